/*
 * Memory cache backed by an LruCacheImpl of Entry-wrapped values, bounded by maxSize.
 */
package com.zenvito.component.cache;

class LruCache<K, V> extends MemoryCacheImpl<K, V> {

    private IMemoryCache<K, Entry<V>> cache;

    public LruCache(int maxSize) {
        super(new LruCacheImpl<K, Entry<V>>(maxSize));
    }
}

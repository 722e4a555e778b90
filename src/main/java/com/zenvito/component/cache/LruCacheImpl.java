/*
 * Adapts android.util.LruCache to IMemoryCache by forwarding every call to the wrapped cache. That
 * cache drops the least recently used entry once more than maxSize entries are held.
 */
package com.zenvito.component.cache;

import java.util.Map;

/**
 * 最近最少使用缓存，最多 maxSize 个条目。过期由 MemoryCacheImpl 处理，这里忽略 expiration
 */
public class LruCacheImpl<K, V> implements IMemoryCache<K, V> {

    private final android.util.LruCache<K, V> cache;

    public LruCacheImpl(int maxSize) {
        cache = new android.util.LruCache<>(maxSize);
    }

    @Override
    public V get(K key) {
        return cache.get(key);
    }

    @Override
    public V put(K key, V value) {
        return cache.put(key, value);
    }

    /**
     * The expiration argument is dropped, so an entry stays until it is evicted or removed;
     * MemoryCacheImpl adds expiry on top.
     */
    @Override
    public V put(K key, V value, long expiration) {
        return cache.put(key, value);
    }

    @Override
    public V remove(K key) {
        return cache.remove(key);
    }

    @Override
    public Map<K, V> snapshot() {
        return cache.snapshot();
    }

    @Override
    public void clear() {
        // evictAll empties the wrapped cache, which is what clear means here.
        cache.evictAll();
    }

    @Override
    public int size() {
        return cache.size();
    }

    @Override
    public int maxSize() {
        return cache.maxSize();
    }
}

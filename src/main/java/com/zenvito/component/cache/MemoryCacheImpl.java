/*
 * Adds per-entry expiry on top of another IMemoryCache. Each value is stored inside an Entry that
 * holds its deadline, and get, put, remove and snapshot unwrap it, treating expired entries as
 * absent. Only get removes an expired entry from the backing cache; the other methods just hide
 * it. So size keeps counting expired entries until they are read or evicted.
 */
package com.zenvito.component.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存：值包装为 Entry 存入给定的缓存，带过期时间的值到期后读取为 null
 */
public class MemoryCacheImpl<K, V> implements IMemoryCache<K, V> {

    /**
     * 缓存值及其到期时刻（毫秒时间戳，0 为永不过期）
     */
    public static class Entry<V> {
        final V value;
        final long expireAt;

        Entry(V value, long expireAt) {
            this.value = value;
            this.expireAt = expireAt;
        }

        boolean isExpired() {
            // With expireAt 0 this is false at any time. Otherwise, an entry put at clock 1000
            // with expiration 500 expires once the clock passes 1500.
            return expireAt > 0 && System.currentTimeMillis() > expireAt;
        }
    }

    private final IMemoryCache<K, Entry<V>> cache;

    public MemoryCacheImpl(IMemoryCache<K, Entry<V>> cache) {
        this.cache = cache;
    }

    @Override
    public V get(K key) {
        Entry<V> entry = cache.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.isExpired()) {
            cache.remove(key);
            return null;
        }
        return entry.value;
    }

    @Override
    public V put(K key, V value) {
        // A previous value that had already expired comes back as null, as if nothing was
        // replaced.
        return valueOf(cache.put(key, new Entry<V>(value, 0)));
    }

    /**
     * @param expiration 有效时长，毫秒；小于等于 0 时永不过期
     */
    @Override
    public V put(K key, V value, long expiration) {
        long expireAt = expiration > 0 ? System.currentTimeMillis() + expiration : 0;
        return valueOf(cache.put(key, new Entry<V>(value, expireAt)));
    }

    @Override
    public V remove(K key) {
        return valueOf(cache.remove(key));
    }

    @Override
    public Map<K, V> snapshot() {
        Map<K, V> map = new HashMap<>();
        for (Map.Entry<K, Entry<V>> item : cache.snapshot().entrySet()) {
            if (!item.getValue().isExpired()) {
                map.put(item.getKey(), item.getValue().value);
            }
        }
        return map;
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public int size() {
        return cache.size();
    }

    @Override
    public int maxSize() {
        return cache.maxSize();
    }

    private V valueOf(Entry<V> entry) {
        return entry == null || entry.isExpired() ? null : entry.value;
    }
}

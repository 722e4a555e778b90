package com.zenvito.component.cache;

import java.util.Map;

/**
 * In-memory key-value cache. The expiration overload of put lets an entry lapse after a period
 * whose unit this interface does not fix.
 */
public interface IMemoryCache<K, V> {
    /**
     * Returns value by key. If there is no value for key then null will be
     * returned.
     *
     * @param key
     * @return value by key
     */
    V get(K key);

    /**
     * Caches <code>value</code> for <code>key</code>.
     *
     * @param key
     * @param value
     * @return
     */
    V put(K key, V value);

    /**
     * Caches <code>value</code> for <code>key</code> on some period of time.
     *
     * @param key
     * @param value
     * @param expiration value expiration period
     * @return
     */
    V put(K key, V value, long expiration);

    V remove(K key);

    /**
     * Returns all entries of cache
     *
     * @return Map of keys and values
     */
    Map<K, V> snapshot();

    /**
     * Removes all keys and values from cache
     */
    void clear();

    int size();

    /**
     * Upper bound for size().
     */
    int maxSize();
}

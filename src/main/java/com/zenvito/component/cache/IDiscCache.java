package com.zenvito.component.cache;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;

/**
 * Key-addressed store on disc with stream, string and byte-array put overloads and matching
 * readers. Per the existing docs, a key names a file under getCacheDir, getFile returns null for
 * an absent key, and delete returns how many files its filter accepted and removed.
 */
public interface IDiscCache {
    /**
     * Returns <i>root</i> directory of current cache
     *
     * @return Cache directory
     */
    File getCacheDir();

    /**
     * Returns file of cached image
     *
     * @param key Key (file name) of cached image
     * @return File of cached image or <b>null</b> if no image is cached
     */
    File getFile(String key);

    /**
     * 根据Key获取字符串
     *
     * @param key
     * @return
     */
    String get(String key);

    /**
     * 根据Key获取字节数组
     *
     * @param key
     * @return
     */
    byte[] getBytes(String key);

    /**
     * Saves image file in cache.
     *
     * @param key         Key (file name) for saved image
     * @param inputStream stream of image data
     */
    void put(String key, InputStream inputStream);

    /**
     * Saves string in cache.
     *
     * @param key   Key  for saved string
     * @param value string
     */
    void put(String key, String value);

    /**
     * 根据Key添加字节数组
     *
     * @param key
     * @param value
     */
    void put(String key, byte[] value);

    /**
     * Removes image file associated with incoming key.
     *
     * @param key Key (file name) of image to remove
     * @return <b>true</b> - if file was deleted successfully; <b>false</b> - otherwise.
     */
    boolean remove(String key);

    /**
     * Removes files that <b>filter</b> accepts (returns <b>true</b>).
     *
     * @return number of deleted files
     */
    int delete(FileFilter filter);

    /**
     * Removes all files from cache.
     */
    void clear();

    /**
     * Returns current cache size in bytes
     *
     * @return cache size in bytes
     */
    long getCacheSize();
}

/*
 * Pairs a column name with the value bound for it in an UPDATE.
 */
package com.zenvito.component.db;

/**
 * 列名和要写入的值
 */
public class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}

/*
 * An immutable pair of a string key and an arbitrary value.
 */
package com.zenvito.component.network.net;

public class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}

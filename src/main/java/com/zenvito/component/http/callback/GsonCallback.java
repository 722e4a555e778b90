/*
 * Abstract HttpCallback that carries the target Type and an optional Gson for turning a response
 * into T. The single-argument constructors store a null Gson.
 */
package com.zenvito.component.http.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 使用Gson自动转换成目标类型
 */
public abstract class GsonCallback<T> implements HttpCallback<T> {

    public final Type type;
    public final Gson gson;

    public GsonCallback(Class<T> type) {
        this(type, null);
    }

    /**
     * A Class<T> is itself a Type, so both constructor pairs fill the same type field.
     */
    public GsonCallback(Class<T> type, Gson gson) {
        this.type = type;
        this.gson = gson;
    }

    public GsonCallback(Type type) {
        this(type, null);
    }

    public GsonCallback(Type type, Gson gson) {
        this.type = type;
        this.gson = gson;
    }
}

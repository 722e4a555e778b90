/*
 * Single-method callback taking one argument of type T that may be null.
 */
package com.zenvito.anypay.merchant.util.callback;

import android.support.annotation.Nullable;

/**
 * 全局Callback
 */
public interface IGlobalCallback<T> {
    void executeCallback(@Nullable T args);
}

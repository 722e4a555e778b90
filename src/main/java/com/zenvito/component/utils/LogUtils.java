package com.zenvito.component.utils;

import android.util.Log;

/**
 * The message is logged as is, so it may contain '%'.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}

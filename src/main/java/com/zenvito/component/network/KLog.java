/*
 * Static logging wrapper over android.util.Log that drops all output unless init enabled debug
 * mode, and then tags entries with the application's package name. Until init runs, logging is off
 * and the tag stays the placeholder "LOG_TAG". Both settings are process-wide statics shared by
 * every caller.
 */
package com.zenvito.component.network;

import android.app.Application;
import android.util.Log;

public class KLog {
    private static String LOG_TAG = "LOG_TAG";
    private static boolean isDebug = false;

    /**
     * Each call overwrites both shared statics, so it changes the tag and switch for all later
     * logging.
     */
    public static void init(Application app, boolean isDebug) {
        KLog.LOG_TAG = app.getPackageName();
        KLog.isDebug = isDebug;
    }

    public static void e(String msg, Throwable throwable) {
        if (isDebug) {
            Log.e(LOG_TAG, msg, throwable);
        }
    }

    public static void e(Throwable throwable, String msg) {
        if (isDebug) {
            Log.e(LOG_TAG, msg, throwable);
        }
    }

    /**
     * Uses the throwable's own message, which may be null, as the log text.
     */
    public static void e(Throwable throwable) {
        if (isDebug) {
            Log.e(LOG_TAG, throwable.getMessage(), throwable);
        }
    }

    /**
     * msg is a String.format pattern, e.g. d("<%s>[%s]", "GET", url) logs "<GET>[url]". Formatting
     * only happens when debug is on.
     */
    public static void d(String msg, Object... args) {
        if (isDebug) {
            Log.d(LOG_TAG, String.format(msg, args));
        }
    }

    public static void d(Throwable throwable, String msg, Object... args) {
        if (isDebug) {
            Log.d(LOG_TAG, String.format(msg, args), throwable);
        }
    }

    public static void i(String msg, Object... args) {
        if (isDebug) {
            Log.i(LOG_TAG, String.format(msg, args));
        }
    }

    public static void i(Throwable throwable, String msg, Object... args) {
        if (isDebug) {
            Log.i(LOG_TAG, String.format(msg, args), throwable);
        }
    }
}

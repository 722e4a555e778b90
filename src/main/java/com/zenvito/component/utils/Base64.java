/*
 * Standard Base64 through android.util.Base64 with NO_WRAP, so encoded output contains no line
 * breaks.
 */
package com.zenvito.component.utils;

/**
 * 标准 Base64，不换行
 */
public class Base64 {

    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String base64) {
        return android.util.Base64.decode(base64, android.util.Base64.NO_WRAP);
    }
}

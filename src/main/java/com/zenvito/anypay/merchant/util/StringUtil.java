package com.zenvito.anypay.merchant.util;

public class StringUtil {

    /**
     * Null, "" and text of spaces only count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}

/*
 * Converts between text and Base64 using the component codec. Both directions use the platform
 * default charset, so a round trip depends on it staying the same.
 */
package com.zenvito.anypay.merchant.util;

import com.zenvito.component.utils.Base64;

public class Base64Util {

    /**
     * base64 解码成 字符串
     */
    public static String base64ToString(String base64) {
        byte[] bytes = Base64.decode(base64);
        String s = new String(bytes);
        return s;
    }


    /**
     * base64加编码
     */
    public static String stringToBase64(String str) {
        byte[] bytes = str.getBytes();
        String encodedString = Base64.encode(bytes);
        return encodedString;
    }

}

package com.zenvito.component.utils;

public class StringUtils {

    /**
     * 把文件系统不允许的字符替换为 '_'，例如 "http://a/b?c" 变为 "http___a_b_c"
     */
    public static String toSafeFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }
}

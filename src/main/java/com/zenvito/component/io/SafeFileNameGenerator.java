/*
 * NameGenerator that delegates entirely to StringUtils.toSafeFileName to turn a key into a file
 * name.
 */
package com.zenvito.component.io;

import com.zenvito.component.utils.StringUtils;

/**
 * 转换KEY为兼容操作系统的文件名
 */
public class SafeFileNameGenerator implements NameGenerator {

    @Override
    public String generate(String key) {
        return StringUtils.toSafeFileName(key);
    }
}

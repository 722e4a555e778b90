/*
 * Maps a cache or storage key to a file name.
 */
package com.zenvito.component.io;

/**
 * 从KEY生成SD卡上的文件名
 */
public interface NameGenerator {

    String generate(String key);
}

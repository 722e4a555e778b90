/*
 * Deletes a whole directory tree, removing each child depth-first before its parent.
 */
package com.zenvito.anypay.merchant.util;

import java.io.File;

/**
 * 删除文件和文件夹
 */
public class DeleteFileUtil {

    /**
     * 删除文件夹及其中的所有文件, 文件夹不存在时什么也不做
     *
     * @return 删除成功返回 true
     */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            // A path that does not exist or is a plain file returns false and nothing is deleted.
            return false;
        }
        return delete(dir);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are ignored. If any child remains, deleting the non-empty parent
                // fails and false is returned.
                delete(child);
            }
        }
        return file.delete();
    }
}

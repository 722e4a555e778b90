/*
 * Photo file paths on external storage: a fixed camera folder made when the class loads, a shared
 * base name set before shooting, and a helper that makes a folder under the storage root and
 * returns a file in it.
 */
package com.zenvito.anypay.merchant.util;

import android.os.Environment;

import java.io.File;

/**
 * 拍照图片文件工具
 */
public class PhotoFileUtil {

    /**
     * 拍照图片所在的文件夹
     */
    public static final String CAMERA_PHOTO_DIR =
            Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

    /**
     * 当前拍照的图片名称,拍照前由调用方设置
     */
    public static String photoName = "photo";

    static {
        // Runs once, on first use of the class; a failed mkdirs is not reported.
        new File(CAMERA_PHOTO_DIR).mkdirs();
    }

    public static String getPhotoName(String suffix) {
        // Example: photoName "photo" with suffix ".jpg" gives "photo.jpg".
        return photoName + suffix;
    }

    public static File createFile(String dirName, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the folder is made; the returned File is not created.
        return new File(dir, fileName);
    }
}

/*
 * Writes a bitmap as a JPEG into the app's cache directory and returns the file path, or null when
 * the bitmap is null or the write fails.
 */
package com.zenvito.anypay.merchant.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具
 */
public class BitmapUtil {

    /**
     * 把图片以jpg格式保存到应用的缓存目录,返回文件路径;保存失败返回null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Each call makes a new file named after the current time in milliseconds.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getPath();
        } catch (IOException e) {
            Logger.e(e, e.getMessage());
            return null;
        } finally {
            // The stream is closed on both success and failure; an error while closing is only
            // logged and does not change the returned value.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        }
    }
}

/*
 * Helpers for camera photos: one picks a fresh file path in the app's cache for the camera to
 * write to, the other decodes a photo shrunk by a power of two so it still covers a requested
 * size.
 */
package com.zenvito.anypay.merchant.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;

import java.io.File;

/**
 * 拍照上传用的图片工具
 */
public class ImageUtil {

    /**
     * 新的缓存图片文件路径, 相机把照片写到这里 (EXTRA_OUTPUT)
     */
    public static String dispatchTakePicture() {
        File dir = AnyPayApplication.getAppContext().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        if (dir == null) {
            dir = AnyPayApplication.getAppContext().getCacheDir();
        }
        // The millisecond timestamp makes names distinct for calls at least a millisecond apart;
        // only the path is built here, the file itself is not created.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 按 reqWidth x reqHeight 缩小解码图片文件 (未布局时宽高为 0, 不缩小)
     */
    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size while the next halving would still cover both requested sides.
        // Example: a 4000x3000 photo for 1000x750 goes 1 to 2 (2000x1500 fits), 2 to 4 (1000x750
        // fits), then stops since 500x375 is too small, decoding at 1000x750.
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // Bounds-only mode must be turned off again or the second decodeFile would return no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}

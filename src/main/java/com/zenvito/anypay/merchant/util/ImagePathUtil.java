/*
 * Decodes the image behind a content Uri into a Bitmap and passes it to BitmapUtil.saveBitmap,
 * returning the path that call gives back.
 */
package com.zenvito.anypay.merchant.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * 图片选则得到路径
 */
public class ImagePathUtil {

    /*
    获取路径
     */

    public static String ObtainPath(Context context, Uri path) {
        Bitmap bitmap;
        String temp = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            InputStream inputStream = resolver.openInputStream(path);
            bitmap = BitmapFactory.decodeStream(inputStream);
            // The stream can be closed here because decodeStream has already read the whole image
            // into the bitmap.
            inputStream.close();
            temp = BitmapUtil.saveBitmap(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If opening, decoding or saving throws, the trace is printed and null is returned.
        return temp;
    }


}

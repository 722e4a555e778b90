/*
 * Decodes a local image file at a reduced size that fits the ImageView, and sets it on the view.
 */
package com.zenvito.component.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageUtils {

    /**
     * 按 ImageView 的大小缩小解码本地图片并显示，未布局时按屏幕宽度
     */
    public static void imageViewSetPic(Context context, ImageView imageView, String path) {
        // A view that hasn't been laid out yet reports a width of 0, so the screen width is used.
        // Its height then falls back to that same width.
        int targetW = imageView.getWidth() > 0 ? imageView.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int targetH = imageView.getHeight() > 0 ? imageView.getHeight() : targetW;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Takes the smaller of the two ratios so neither side drops below the target, with a
        // minimum of 1. Example: 4000x3000 into 1080x1080 gives min(3, 2) = 2.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / targetW, options.outHeight / targetH));
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}

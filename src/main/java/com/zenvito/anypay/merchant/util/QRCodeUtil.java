/*
 * Draws QR codes into bitmaps with zxing. Both public methods go through createBitmap, which
 * encodes the text into a module matrix and paints each pixel in the given colour or white. Empty
 * text or an encoding error returns null, so callers have to check the result.
 */
package com.zenvito.anypay.merchant.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenvito.component.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片生成 (zxing)
 */
public class QRCodeUtil {

    /**
     * 生成正方形二维码
     *
     * @param content 二维码内容
     * @param size    边长 (像素)
     * @param color   二维码颜色, 背景为白色
     */
    public static Bitmap createQRCode(String content, int size, int color) {
        return createBitmap(content, size, size, color);
    }

    /**
     * 生成黑白二维码
     */
    public static Bitmap create2DCoderBitmap(String content, int width, int height) {
        return createBitmap(content, width, height, Color.BLACK);
    }

    private static Bitmap createBitmap(String content, int width, int height, int color) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // UTF-8 lets non-ASCII text such as Chinese be encoded; a margin of 1 keeps a one-module
        // quiet zone instead of zxing's wider default border.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the matrix to the requested width and height, so its coordinates
            // map one to one onto bitmap pixels.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            LogUtils.e("二维码生成失败 " + e.getMessage());
            return null;
        }
        // Pixels are laid out row by row: (x, y) sits at y * width + x, so for width 200 the pixel
        // (3, 1) is index 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A stride of width matches that row-by-row layout of the array.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

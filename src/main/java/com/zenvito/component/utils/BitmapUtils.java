/*
 * Shrinks an image file and re-encodes it as JPEG. First it decodes only the bounds to pick a
 * power-of-two sample size that keeps the longest side within MAX_SIDE. Then it lowers JPEG
 * quality in steps of 10 until the output fits maxSize KB, and writes the result to disk.
 */
package com.zenvito.component.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 图片最长边不超过此像素
     */
    private static final int MAX_SIDE = 1600;

    /**
     * 压缩图片为 JPEG 写入 destPath
     *
     * @param maxSize 最大 KB，超过时每次把 quality 降低 10 再压缩（最低 10）
     * @param quality 起始压缩质量
     */
    public static File compress(String srcPath, String destPath, int maxSize, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Example: 4000x3000 gives 4000/1 and 4000/2 both above 1600, then 4000/4 = 1000, so
        // sampleSize is 4. If the bounds could not be read, outWidth is -1 and the loop doesn't
        // run.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + srcPath);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // maxSize is in KB. Example: starting at 80, quality goes 70, 60 … 10 and then stops, so
        // the file can still be larger than maxSize.
        while (out.size() > maxSize * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The bitmap is no longer needed; the JPEG bytes are already in out.
        bitmap.recycle();
        File destFile = new File(destPath);
        // Creates or overwrites destPath with the buffered JPEG bytes.
        FileOutputStream fos = new FileOutputStream(destFile);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return destFile;
    }

    /**
     * 压缩图片写入 destDir/fileName，目录不存在时创建
     */
    public static File compress(String srcPath, String destDir, int maxSize, int quality, String fileName) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + destDir);
        }
        return compress(srcPath, new File(dir, fileName).getPath(), maxSize, quality);
    }
}

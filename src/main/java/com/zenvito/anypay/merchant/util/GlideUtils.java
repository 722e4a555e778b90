/*
 * Loads images with Glide, either straight into an ImageView or as a downloaded file copied into a
 * chosen folder. The copy runs in Glide's download callback, so loadImgToLocal returns before the
 * file exists and gives the caller no way to wait for it or learn whether it worked.
 */
package com.zenvito.anypay.merchant.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class GlideUtils {

    /**
     * DiskCacheStrategy.SOURCE keeps the downloaded original in Glide's disk cache rather than the
     * resized result, so the same url shown at another size is not fetched again.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    public static void loadImageView(String url, ImageView imageView) {
        // The context is taken from the target view itself.
        loadImageView(imageView.getContext(), url, imageView);
    }

    /**
     * Downloads the image and writes it as dirPath/fileName, replacing a file of that name. A
     * failed download leaves no file.
     */
    public static void loadImgToLocal(Context context, String url, final String fileName, final String dirPath) {
        Glide.with(context)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // The folder is created on demand and the mkdirs result is not checked; a
                        // folder that cannot be made surfaces as the IOException below.
                        File dir = new File(dirPath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // Try-with-resources closes both the sink and the source even when
                        // writeAll throws.
                        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, fileName)));
                             Source source = Okio.source(resource)) {
                            sink.writeAll(source);
                        } catch (IOException e) {
                            // A failed copy is only logged with its file name; nothing is reported
                            // back to the caller.
                            Logger.e(e, "保存图片失败 %s", fileName);
                        }
                    }
                });
    }
}

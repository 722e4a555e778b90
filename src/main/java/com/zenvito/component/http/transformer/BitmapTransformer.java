/*
 * Decodes the response body stream into a Bitmap through BitmapFactory, which returns null rather
 * than throwing when the bytes are not a decodable image.
 */
package com.zenvito.component.http.transformer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenvito.component.http.NextResponse;

import java.io.IOException;

/**
 * 转换为bitmap
 */
public class BitmapTransformer implements HttpTransformer<Bitmap> {

    @Override
    public Bitmap transform(NextResponse response) throws IOException {
        return BitmapFactory.decodeStream(response.stream());
    }
}

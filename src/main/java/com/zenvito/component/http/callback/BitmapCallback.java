package com.zenvito.component.http.callback;

import android.graphics.Bitmap;

/**
 * 返回图片的请求回调
 */
public interface BitmapCallback extends HttpCallback<Bitmap> {

}

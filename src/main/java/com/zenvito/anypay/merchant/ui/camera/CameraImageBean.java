/*
 * Keeps the Uri of the latest photo in one shared instance, created when the class loads; the path
 * is null until setPath runs, and each call overwrites it.
 */
package com.zenvito.anypay.merchant.ui.camera;

import android.net.Uri;

/**
 * <p/>
 * 保存最近一次拍照的图片地址
 */
public final class CameraImageBean {

    private Uri mPath = null;

    private static final CameraImageBean INSTANCE = new CameraImageBean();

    public static CameraImageBean getInstance() {
        return INSTANCE;
    }

    public Uri getPath() {
        return mPath;
    }

    public void setPath(Uri mPath) {
        this.mPath = mPath;
    }
}

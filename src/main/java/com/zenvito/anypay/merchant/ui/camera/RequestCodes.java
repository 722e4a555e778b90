/*
 * Request codes passed to startActivityForResult, kept distinct so a single result handler can
 * tell capture, pick, crop, crop error and scan results apart.
 */
package com.zenvito.anypay.merchant.ui.camera;

/**
 * <p/>
 * 启动相机使用的常量
 */

public class RequestCodes {
    public static final int TAKE_PHOTO = 4;
    public static final int PICK_PHOTO = 5;
    public static final int CROP_PHOTO = 69;
    public static final int CROP_ERROR = 96;
    public static final int SCAN = 7;
}

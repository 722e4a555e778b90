/*
 * Static entry points that build a CameraHandler for a delegate or an activity and show the
 * photo-source dialog that matches it. A helper also creates the output Uri for a crop.
 */
package com.zenvito.anypay.merchant.ui.camera;

import android.net.Uri;

import com.zenvito.anypay.merchant.ui.activity.PermissionCheckerActivity;
import com.zenvito.anypay.merchant.ui.fragment.PermissionCheckerDelegate;
import com.zenvito.anypay.merchant.util.PhotoFileUtil;

/**
 * <p/>
 * 打开相机的封装
 */

public class LatteCamera {

    /**
     * Parses the new file's filesystem path, so the resulting Uri has no scheme; each call uses a
     * .png name from getPhotoName under crop_image.
     */
    public static Uri createCropFile() {
        final Uri uri = Uri.parse(
                PhotoFileUtil.createFile(
                        "crop_image",
                        PhotoFileUtil.getPhotoName(".png")).getPath());
        return uri;
    }

    /**
     * Pairs the delegate constructor with beginCameraDialog, the only dialog method that launches
     * through the delegate.
     */
    public static void start(PermissionCheckerDelegate delegate) {
        new CameraHandler(delegate).beginCameraDialog(delegate.getContext());
    }

    public static void open(PermissionCheckerActivity permissionCheckerActivity) {
        new CameraHandler(permissionCheckerActivity).startCameraDialog(permissionCheckerActivity);
    }
}

/*
 * Lets the user choose between taking a new photo and picking an existing image, then starts the
 * matching activity for a result. An instance is built around either a PermissionCheckerDelegate
 * or a PermissionCheckerActivity, and only that one is set. beginCameraDialog launches through the
 * delegate, while startCameraDialog launches through the activity, so the dialog method must match
 * the constructor. For capture, the output Uri is stored in the CameraImageBean singleton before
 * launch so the result side can find the image.
 */
package com.zenvito.anypay.merchant.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.ui.activity.PermissionCheckerActivity;
import com.zenvito.anypay.merchant.ui.fragment.PermissionCheckerDelegate;
import com.zenvito.anypay.merchant.util.PhotoFileUtil;

import java.io.File;

/**
 * <p/>
 * 相机操作
 */

public class CameraHandler {
    /**
     * Only one of these two fields is non-null, depending on which constructor built the instance.
     */
    private PermissionCheckerDelegate DELEGATE = null;
    private PermissionCheckerActivity mPermissionCheckerActivity = null;

    public CameraHandler(PermissionCheckerDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
    }

    public CameraHandler(PermissionCheckerActivity mPermissionCheckerActivity) {
        this.mPermissionCheckerActivity = mPermissionCheckerActivity;
    }

    /**
     * Needs the delegate constructor, because both item handlers launch through DELEGATE, which is
     * null on an activity-built instance.
     */
    final void beginCameraDialog(final Context context) {
        final MaterialDialog.Builder dialog_builder = new MaterialDialog.Builder(context);

        dialog_builder.title("图片上传")
                .items("拍照", "选择照片")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        // Index 0 is the first listed item, which captures a new photo; any other
                        // index picks from the gallery.
                        if (which == 0) {
                            takePhoto(context);
                        } else {
                            pickPhoto();
                        }
                    }
                }).show();
    }

    /**
     * Same dialog as beginCameraDialog, but its handlers launch through
     * mPermissionCheckerActivity, so it needs the activity constructor.
     */
    public void startCameraDialog(final Context context) {
        final MaterialDialog.Builder dialog_builder = new MaterialDialog.Builder(context);

        dialog_builder.title("图片上传")
                .items("拍照", "选择照片")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {
                            takePhotoA(context);
                        } else {
                            pickPhotoA();
                        }
                    }
                }).show();
    }

    private String getPhotoName() {
        return PhotoFileUtil.getPhotoName(".png");
    }

    /**
     * Points the capture intent's EXTRA_OUTPUT at a new .png file in CAMERA_PHOTO_DIR, records
     * that Uri in CameraImageBean, then starts the camera with TAKE_PHOTO.
     */
    private void takePhoto(Context context) {
        String currentPhotoName = getPhotoName();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //替换intent.putExtra()中的Uri
        File tempFile = new File(PhotoFileUtil.CAMERA_PHOTO_DIR, currentPhotoName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            Uri realUri = FileProvider.getUriForFile(context, "com.zenvito.anypay.merchant.provider", tempFile);
            // Grants the camera app write access so it can save into the content Uri; setFlags
            // replaces any flags set earlier on this intent.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, realUri);
            // The Uri is recorded before launch so the result handler can read it back from the
            // singleton.
            CameraImageBean.getInstance().setPath(realUri);
        } else {
            // Below API 24, a plain file Uri may be passed to another app.
            Uri fileUri = Uri.fromFile(tempFile);
            CameraImageBean.getInstance().setPath(fileUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        // Starts from the delegate's host activity, so the result comes back there with request
        // code TAKE_PHOTO, which is 4.
        DELEGATE.getActivity().startActivityForResult(intent, RequestCodes.TAKE_PHOTO);
    }

    /**
     * Identical to takePhoto except that the launch goes through mPermissionCheckerActivity.
     */
    private void takePhotoA(Context context) {
        String currentPhotoName = getPhotoName();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //替换intent.putExtra()中的Uri
        File tempFile = new File(PhotoFileUtil.CAMERA_PHOTO_DIR, currentPhotoName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            Uri realUri = FileProvider.getUriForFile(context, "com.zenvito.anypay.merchant.provider", tempFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, realUri);
            CameraImageBean.getInstance().setPath(realUri);
        } else {
            Uri fileUri = Uri.fromFile(tempFile);
            CameraImageBean.getInstance().setPath(fileUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        mPermissionCheckerActivity.startActivityForResult(intent, RequestCodes.TAKE_PHOTO);
    }

    /**
     * Opens a chooser over ACTION_PICK for external images, and the picked image comes back with
     * PICK_PHOTO, which is 5. No Uri is stored in CameraImageBean on this path.
     */
    private void pickPhoto() {
        final Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        DELEGATE.getActivity()
                .startActivityForResult(Intent.createChooser(intent, "选择获取图片的方式"),
                        RequestCodes.PICK_PHOTO);
    }

    /**
     * Gallery pick launched through mPermissionCheckerActivity instead of the delegate.
     */
    private void pickPhotoA() {
        final Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mPermissionCheckerActivity.startActivityForResult(Intent.createChooser(intent, "选择获取图片的方式"), RequestCodes.PICK_PHOTO);
    }
}

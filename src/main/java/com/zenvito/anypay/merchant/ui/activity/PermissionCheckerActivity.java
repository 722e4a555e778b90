/*
 * An abstract base activity that asks for camera, external-storage write and external-storage read
 * runtime permissions through PermissionsDispatcher annotations, and that passes camera and
 * gallery results to globally registered callbacks. Subclasses call startCameraWithCheck, which
 * asks the PermissionCheckerActivityPermissionsDispatcher helper to run startCamera, checkWrite
 * and checkRead, each only once its permission is held. When a permission is not yet held, the
 * helper runs the matching rationale, denied or never-ask method instead.
 * onRequestPermissionsResult must forward the user's answers to the helper, or none of the
 * annotated methods runs after the system prompt. onActivityResult picks the TAKE_PHOTO or
 * PICK_PHOTO callback from the CallbackManager singleton by request code and hands it the image
 * Uri.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.camera.CameraImageBean;
import com.zenvito.anypay.merchant.ui.camera.LatteCamera;
import com.zenvito.anypay.merchant.ui.camera.RequestCodes;
import com.zenvito.anypay.merchant.util.callback.CallbackManager;
import com.zenvito.anypay.merchant.util.callback.CallbackType;
import com.zenvito.anypay.merchant.util.callback.IGlobalCallback;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 运行时权限Activity基类,与 PermissionCheckerDelegate 相同:调用 startCameraWithCheck 检查权限后拍照,
 * 拍照和相册的结果通过 CallbackManager 的 TAKE_PHOTO / PICK_PHOTO 回调返回
 */
@RuntimePermissions
public abstract class PermissionCheckerActivity extends AnyPayActivity {

    /**
     * Runs only when CAMERA is granted, either at once or after the user allows it, and hands this
     * activity to LatteCamera.open.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void startCamera() {
        LatteCamera.open(this);
    }

    public void startCameraWithCheck() {
        // Three separate requests start one after another without waiting for each other, so the
        // camera can open before the storage prompts are answered.
        PermissionCheckerActivityPermissionsDispatcher.startCameraWithPermissionCheck(this);
        PermissionCheckerActivityPermissionsDispatcher.checkWriteWithPermissionCheck(this);
        PermissionCheckerActivityPermissionsDispatcher.checkReadWithPermissionCheck(this);
    }

    /**
     * Runs when the user refuses CAMERA, including after pressing the negative button in the
     * rationale dialog.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        Toast.makeText(this, "不允许拍照", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs when CAMERA was refused with "don't ask again"; the system prompt no longer appears, so
     * only this toast shows.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNever() {
        Toast.makeText(this, "永久拒绝权限", Toast.LENGTH_LONG).show();
    }

    /**
     * Shown when the system reports that a rationale is due; the request waits until the dialog
     * button calls proceed or cancel.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void onCameraRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * The body is empty: the annotation exists only to make the helper request
     * WRITE_EXTERNAL_STORAGE.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void checkWrite() {

    }

    /**
     * Empty for the same reason as checkWrite, so that READ_EXTERNAL_STORAGE gets requested.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void checkRead() {

    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWriteaDenied() {
        Toast.makeText(this, "不允许写文件", Toast.LENGTH_LONG).show();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWriteNever() {
        Toast.makeText(this, "永久拒绝写文件", Toast.LENGTH_LONG).show();
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWriteRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadDenied() {
        Toast.makeText(this, "不允读文件", Toast.LENGTH_LONG).show();
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadNever() {
        Toast.makeText(this, "永久拒绝读文件", Toast.LENGTH_LONG).show();
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    // 权限解释AlertDialog
    private void showRationaleDialog(final PermissionRequest request) {
        // The dialog cannot be cancelled, so the user must pick a button. proceed shows the system
        // prompt, and cancel ends the request through the denied handler.
        new AlertDialog.Builder(this)
                .setPositiveButton("同意使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { request.proceed(); }})
                .setNegativeButton("拒绝使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { request.cancel(); }})
                .setCancelable(false).setMessage("权限管理").show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the results on lets the helper choose between the NeedsPermission method and the
        // denied or never-ask handler for this request code.
        PermissionCheckerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled capture or pick never reaches a callback.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodes.TAKE_PHOTO) {
                //拍照回调
                final IGlobalCallback<Uri> callback = CallbackManager.getInstance()
                        .getCallback(CallbackType.TAKE_PHOTO);
                if (callback != null) {
                    // The photo Uri comes from the path stored in CameraImageBean, not from data,
                    // so a null intent still works here.
                    callback.executeCallback(CameraImageBean.getInstance().getPath());
                }
            } else if (requestCode == RequestCodes.PICK_PHOTO && data != null) {
                //选择相册回调
                final IGlobalCallback<Uri> callback = CallbackManager.getInstance()
                        .getCallback(CallbackType.PICK_PHOTO);
                if (callback != null) {
                    // The data != null check in the condition keeps getData from failing; a
                    // callback that was never registered is skipped.
                    callback.executeCallback(data.getData());
                }
            }
        }
    }
}

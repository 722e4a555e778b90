/*
 * Obtains camera, then write-storage, then read-storage runtime permissions in a fixed chain, and
 * hands camera and gallery results to registered callbacks.
 * PermissionCheckerDelegatePermissionsDispatcher drives the annotated methods. Each check runs its
 * @NeedsPermission method, shows the shared rationale dialog, or asks the system, and the system's
 * answer comes back through onRequestPermissionsResult. The grant, deny and never-ask handlers for
 * camera and write all move on to the next check, while the read handlers end the chain.
 * Subclasses get the whole chain through startCameraWithCheck.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.camera.CameraImageBean;
import com.zenvito.anypay.merchant.ui.camera.LatteCamera;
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
 * 类名称：	PermissionCheckerDelegate
 * 类描述：	运行时权限扩展类，以后再运行关键代码前需要判断和请求权限只需要调用startCameraWithCheck(以摄像头为例)
 *          相关权限回调已经在delegate中处理，添加权限后在manifest中添加声明，在class中进行权限注解声明即可
 */
@RuntimePermissions
public abstract class PermissionCheckerDelegate extends AnyPayFragment {

    /********************************* 摄像头权限 **************************************/
    @NeedsPermission(Manifest.permission.CAMERA)
    void startCamera(){
        // Runs only once CAMERA is held. LatteCamera receives this fragment as its host, and the
        // storage chain is continued right after, from this granted path.
        LatteCamera.start(this);
        PermissionCheckerDelegatePermissionsDispatcher.checkWriteWithPermissionCheck(this);
    }

    /**
     * Runs three checks in order: camera, write, read. Each one starts only after the one before
     * has been granted or denied.
     */
    public void startCameraWithCheck(){
        // The dispatcher checks the current grant first, so a repeat call with CAMERA already held
        // goes straight to startCamera with no prompt or dialog.
        PermissionCheckerDelegatePermissionsDispatcher.startCameraWithPermissionCheck(this);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied(){
        Toast.makeText(getActivity(), "不允许拍照", Toast.LENGTH_LONG).show();
        // A camera denial still continues to the write check, so refusing the camera does not stop
        // the storage permissions from being requested.
        PermissionCheckerDelegatePermissionsDispatcher.checkWriteWithPermissionCheck(this);
    }

    /**
     * Reached when the system will no longer show the CAMERA prompt; the chain still continues to
     * the write check, as it does on a plain denial.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNever(){
        Toast.makeText(getActivity(), "永久拒绝权限", Toast.LENGTH_LONG).show();
        PermissionCheckerDelegatePermissionsDispatcher.checkWriteWithPermissionCheck(this);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void onCameraRationale(PermissionRequest request){
        // Camera, write and read rationales share one dialog. Its buttons resolve the
        // PermissionRequest, which either asks the system again or routes to the matching denied
        // handler.
        showRationaleDialog(request);
    }

    /**
     * This only starts the read check and checkRead has an empty body, so their checks only
     * obtain the permission and nothing else runs after the grant.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void checkWrite(){
        PermissionCheckerDelegatePermissionsDispatcher.checkReadWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void checkRead(){

    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWriteaDenied(){
        Toast.makeText(getActivity(), "不允许写文件", Toast.LENGTH_LONG).show();
        // Denying write still moves on to the read check, mirroring the camera handlers.
        PermissionCheckerDelegatePermissionsDispatcher.checkReadWithPermissionCheck(this);
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWriteNever(){
        Toast.makeText(getActivity(), "永久拒绝写文件", Toast.LENGTH_LONG).show();
        PermissionCheckerDelegatePermissionsDispatcher.checkReadWithPermissionCheck(this);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWriteRationale(PermissionRequest request){
        showRationaleDialog(request);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadDenied(){
        // Read is the last step of the chain, so its denied and never-ask handlers only show a
        // message and start nothing further.
        Toast.makeText(getActivity(), "不允读文件", Toast.LENGTH_LONG).show();
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadNever(){
        Toast.makeText(getActivity(), "永久拒绝读文件", Toast.LENGTH_LONG).show();
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadRationale(PermissionRequest request){
        showRationaleDialog(request);
    }

    // 权限解释AlertDialog
    private void showRationaleDialog(final PermissionRequest request){
        // With no attached activity no dialog is built, and because neither proceed nor cancel is
        // then called, the chain stops at this permission.
        if(getActivity() !=null){
            // setCancelable(false) keeps back-press and outside touches from dismissing the
            // dialog. Once shown, it ends only through proceed, which asks the system, or cancel,
            // which runs the denied handler.
            new AlertDialog.Builder(getActivity())
                    .setPositiveButton("同意使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { request.proceed(); }})
                    .setNegativeButton("拒绝使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { request.cancel(); }})
                    .setCancelable(false).setMessage("权限管理").show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it the system's answer never reaches the grant, deny or
        // never-ask handlers and the chain stalls after the first prompt. Only grantResults is
        // passed, because the dispatcher picks its own permission array by request code.
        PermissionCheckerDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or picker, are dropped without
        // calling any callback.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // Code 4 is treated as the take-photo result. These codes arrive through
                // onActivityResult, separate from the dispatcher's permission request codes 4 and
                // 5, so they do not collide. The image Uri comes from the CameraImageBean
                // singleton, and this case never reads the returned Intent.
                case 4:
                    //拍照回调
                    final Uri resultUri = CameraImageBean.getInstance().getPath();
                    final IGlobalCallback<Uri> callback1 = CallbackManager
                            .getInstance()
                            .getCallback(CallbackType.TAKE_PHOTO);
                    // If getCallback returns null, the photo result is dropped.
                    if (callback1 != null){
                        callback1.executeCallback(resultUri);
                    }
                    break;
                // Code 5 is treated as a gallery pick. The chosen Uri is read from the returned
                // Intent, so a null Intent skips the callback entirely, and a null getData is
                // passed on as is.
                case 5:
                    //选择相册回调
                    if (data != null){
                        final Uri pickPath = data.getData();

                        final IGlobalCallback<Uri> callback2 = CallbackManager
                                .getInstance()
                                .getCallback(CallbackType.PICK_PHOTO);

                        if (callback2 != null){
                            callback2.executeCallback(pickPath);
                        }
                    }
                    break;
                    default:
                        break;
            }
        }
    }
}

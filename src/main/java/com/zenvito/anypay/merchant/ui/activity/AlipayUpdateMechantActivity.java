/*
 * Lets a merchant supply five shop pictures (sent as doorImage, storeImage, o2oImage, licenseImage
 * and cashierImage), compresses each into a staging folder and submits them as an upgrade request,
 * while showing the review progress the server reports. onCreate asks for camera and storage
 * permission, empties the staging folders, then QuerryCheckStatus stores merchantStatus. That
 * status decides the step shown, whether the picture tiles stay editable, and which folder is
 * used: download after a failed application ("4"), dest otherwise. A tile click records its index
 * in the static status field, SeletorImage opens camera or gallery, and onActivityResult hands the
 * chosen file to upload. The submit button uploads the whole folder, then passes the server's
 * returned reference to upgradeMerchantInfo.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.DeleteFileUtil;
import com.zenvito.anypay.merchant.util.GlideUtils;
import com.zenvito.anypay.merchant.widget.FlowViewHorizontal;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.net.impl.UploadFile;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.BitmapUtils;
import com.zenvito.component.utils.ImageUtils;
import com.zenvito.component.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(layoutId = R.layout.activity_alipay_update_mechant)
public class AlipayUpdateMechantActivity extends AnyPayActivity {
    private static final String TAG = "AlipayUpdateMechant";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkStepView)
    FlowViewHorizontal checkStepView;

    @BindView(R.id.img_mentou)
    ImageButton img_mentou;
    @BindView(R.id.img_innershop)
    ImageButton img_innershop;
    @BindView(R.id.img_o2o)
    ImageButton img_o2o;
    @BindView(R.id.img_business)
    ImageButton img_business;
    @BindView(R.id.img_cashier)
    ImageButton img_cashier;
    /**
     * ImageButton that receives the preview of the next camera or gallery result. Being static, it
     * belongs to the class, so it is shared by every instance of this activity.
     */
    private static ImageButton default_image;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;
    @BindView(R.id.layout_info)
    LinearLayout layout_info;

    /**
     * Collects one UploadFile per picture slot; removeDuplicate keeps only the newest entry per
     * param key. Within this class the list is read only by the log before submitting, because the
     * upload request itself is given a directory path.
     */
    private static List<UploadFile> tempUploadFiles = new ArrayList<>();
    private List<String> pictures = new ArrayList<>();
    /**
     * Which tile was last clicked, 1 to 5 (door, store, o2o, license, cashier); onActivityResult
     * and upload read it to choose the file name and param key, and 0 maps to no slot.
     */
    private static int status = 0;//初始状态
    /**
     * Labels for the four progress steps; titles2 differs only in its last label, which is shown
     * when the application was rejected.
     */
    private String[] titles1 = new String[]{"提交申请", "初审中", "终审中", "申请成功"};
    private String[] titles2 = new String[]{"提交申请", "初审中", "终审中", "申请失败"};

    /**
     * Staging folder for pictures of a first submission; upload compresses into it and the confirm
     * dialog uploads it.
     */
    private static String dest = Environment.
            getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).
            getPath() + "/temp";

    /**
     * Staging folder used when merchantStatus is "4": DownLoadImage saves the previously submitted
     * pictures here under the same names upload writes, so a resubmission can mix old and newly
     * taken pictures.
     */
    private static String download = Environment.
            getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).
            getPath() + "/download";



    /**
     * Only emptied by deleteDir; nothing else in this class writes to it.
     */
    private static String zipDir = Environment.
            getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).
            getPath() + "/zip";

    /**
     * The submit button, bound to view id img_handle; the status query shows or hides it.
     */
    @BindView(R.id.img_handle)
    Button btn_submit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));

        // Permission is requested before any tile can open the camera or write to the public
        // Pictures folders.
        initPermission();
        // Emptying the staging folders first keeps pictures left from an earlier session out of
        // this submission's folder upload.
        deleteDir();
        // Runs last because its callback sets merchantStatus, which OnClickPhotoHandle and upload
        // depend on.
        QuerryCheckStatus();

    }

    @OnClick(R.id.img_mentou)
    public void OnClickMentou() {
        status = 1;
        // show() on the dialog returns at once, so default_image is assigned below before any
        // camera or gallery result can arrive.
        SeletorImage();
        default_image = img_mentou;

    }

    @OnClick(R.id.img_innershop)
    public void OnClickInnerShop() {
        status = 2;
        default_image = img_innershop;
        SeletorImage();

    }

    @OnClick(R.id.img_o2o)
    public void OnClickO2O() {
        status = 3;
        SeletorImage();
        default_image = img_o2o;

    }

    @OnClick(R.id.img_business)
    public void OnClickBusiness() {
        status = 4;
        SeletorImage();
        default_image = img_business;

    }

    @OnClick(R.id.img_cashier)
    public void OnClickCashier() {
        status = 5;
        SeletorImage();
        default_image = img_cashier;

    }

    HttpTask pictureUpLoadCallBack = null;

    @OnClick(R.id.img_handle)
    public void OnClickPhotoHandle() {
        // After a rejection the download folder already holds the old pictures plus any
        // replacements, so it is uploaded straight away; otherwise the user confirms before the
        // dest folder is sent.
        if ("4".equals(merchantStatus)) {
            pictureUpLoadCallBack = HttpService.getInstance().upLoadMerchantUpgradePic(this, download);
            sendUpgradeReq(pictureUpLoadCallBack);

        } else {
            new InfoDialog(this, "提示", "是否上传图片")
                    .setCancel("取消", new InfoDialog.OnClickListener() {
                        @Override
                        public void onClick(InfoDialog infoDialog, View button) {
                            infoDialog.dismiss();
                        }
                    })
                    .setConfirm("确定", new InfoDialog.OnClickListener() {
                        @Override
                        public void onClick(InfoDialog infoDialog, View button) {
                            pictureUpLoadCallBack = HttpService.getInstance().upLoadMerchantUpgradePic(AlipayUpdateMechantActivity.this, dest);
                            LogUtils.e("uploadFiles " + tempUploadFiles.toString());
                            sendUpgradeReq(pictureUpLoadCallBack);
                            infoDialog.dismiss();
                        }
                    })
                    .show();

        }


    }

    /**
     * Two chained requests: the folder upload returns JSON whose ext.result is forwarded to
     * upgradeMerchantInfo. Only when that second call succeeds are the staging folders emptied and
     * the activity finished; if the first response does not parse to an object, nothing further
     * happens.
     */
    private void sendUpgradeReq(HttpTask pictureUpLoadCallBack) {
        NetTools.excute(pictureUpLoadCallBack, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    LogUtils.e(result);

                    JSONObject jsonObject = JSON.parseObject(result);

                    if (jsonObject != null) {
                        String resultfile = jsonObject.getJSONObject("ext").getString("result");
                        HttpTask httpTask = HttpService.getInstance().upgradeMerchantInfo(resultfile, "LH");
                        NetTools.excute(httpTask, new NetTools.CallBack() {
                            @Override
                            public void onComplete(TaskResult taskResults) {
                                // Re-enabled whether the second request succeeded or failed.
                                btn_submit.setEnabled(true);
                                if (taskResults.isSuccess()) {
                                    String result = (String) taskResults.getResult();
                                    LogUtils.e("upgradeMerchantInfo " + result);
                                    ToastUtils.showToast(AlipayUpdateMechantActivity.this, "提交资料成功");
                                    // Clearing the folders before finishing keeps submitted
                                    // pictures out of the next attempt.
                                    deleteDir();
                                    finish();
                                } else {
                                    ToastUtils.showToast(AlipayUpdateMechantActivity.this, "提交资料失败");
                                }


                            }
                        });

                    }

                } else {


                    showSnackBar("图片上传失败");
                }

            }
        });

    }

    /**
     * Deletes all three staging folders through DeleteFileUtil; called at start-up and after a
     * successful submission.
     */
    private void deleteDir() {
        DeleteFileUtil.deleteDirectory(download);
        DeleteFileUtil.deleteDirectory(dest);
        DeleteFileUtil.deleteDirectory(zipDir);
    }


    private static final int REQUEST_PERMISSIONS = 0x0000044;

    private void initPermission() {
        String[] permissions = {"android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};

        //相机权限未授权时，一次申请多个权限
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // All three permissions are requested together, but only when CAMERA is still missing;
            // if the camera is already granted, the storage permissions are not requested here.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }

    }

    /**
     * Last review status from the server, a string such as "0" to "4"; queryWISRESTUpstreamStatus
     * overwrites it with the upstream value.
     */
    private String merchantStatus;

    /**
     * Fetches the review state and maps it onto the step view: "0" shows step 1 with the submit
     * button, "1" and "2" show steps 2 and 3 read-only with the server pictures, "3" defers to the
     * upstream query, and "4" shows a red failed last step, downloads the old pictures and offers
     * resubmission. Any other value changes nothing but the visibility of the containers.
     */
    private void QuerryCheckStatus() {
        // Blocks the screen until the callback dismisses it; the dismiss runs on both the success
        // and the error path.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "");
        HttpTask httpTask = HttpService.getInstance().queryUpgradeStatus("LH");
        NetTools.excute(httpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                ll_update.setVisibility(View.VISIBLE);

                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    merchantStatus = jsonObject.getString("merchantStatus");
                    String pictureUrl = jsonObject.getString("pictureUrl");
                    switch (merchantStatus) {
                        case "0":
                            checkStepView.setProgress(1, 4, titles1);
                            btn_submit.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            checkStepView.setProgress(2, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(pictureUrl);
                            changeWidgetStatus();
                            break;
                        case "2":
                            checkStepView.setProgress(3, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(pictureUrl);
                            changeWidgetStatus();
                            break;
                        // The step view is not set here; queryWISRESTUpstreamStatus sets it from
                        // the upstream answer and reuses this pictureUrl.
                        case "3"://终审中，查询上游审核状态
                            queryWISRESTUpstreamStatus(pictureUrl);

                            break;
                        case "4"://审核失败，可重新提交
                            checkStepView.setProgress(4, 4, titles2);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(pictureUrl);
                            // Saving the old pictures lets a resubmission that replaces only some
                            // tiles still send all five files from the download folder.
                            DownLoadImage(pictureUrl);
                            Map<String, String> map = new HashMap<>();
                            map.put("申请失败", "#ff0000");
                            // The key matches the last label of titles2, so only the failed step
                            // is drawn in red.
                            checkStepView.setKeyColor(map);
                            btn_submit.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.showToast(AlipayUpdateMechantActivity.this, taskResult.getError());
                }
                progressDialog.dismiss();
                layout_info.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Refines status "3" with the upstream review result: "2" shows step 3, "3" shows all four
     * steps complete, and "4" shows the failed layout as in QuerryCheckStatus. Any other value, or
     * a failed request, leaves the step view as it was.
     */
    private void queryWISRESTUpstreamStatus(final String url) {
        HttpTask httpTask = HttpService.getInstance().queryWISRESTUpstreamStatus("LH");
        NetTools.excute(httpTask, new LoadingDialog(AlipayUpdateMechantActivity.this), new NetTools.CallBack() {

            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    // Overwriting merchantStatus means an upstream "4" also switches later uploads
                    // and submits to the download folder.
                    merchantStatus = jsonObject.getString("merchantStatus");
                    switch (merchantStatus) {
                        case "2"://初审通过
                            checkStepView.setProgress(3, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(url);
                            changeWidgetStatus();
                            break;
                        case "3"://终审通过
                            checkStepView.setProgress(4, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(url);
                            changeWidgetStatus();
                            break;
                        case "4"://终审不通过
                            checkStepView.setProgress(4, 4, titles2);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(url);
                            DownLoadImage(url);
                            Map<String, String> map = new HashMap<>();
                            map.put("申请失败", "#ff0000");
                            checkStepView.setKeyColor(map);
                            btn_submit.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    /**
     * Disables the five tiles so pictures under review cannot be replaced; nothing in this class
     * enables them again.
     */
    private void changeWidgetStatus() {
        img_mentou.setEnabled(false);
        img_innershop.setEnabled(false);
        img_o2o.setEnabled(false);
        img_business.setEnabled(false);
        img_cashier.setEnabled(false);

    }


    /**
     * pictureUrl is used as a prefix with no separator added, so it must already end where a file
     * name can be appended; the names are the same five that upload produces.
     */
    private void showNetImage(String pictureUrl) {
        GlideUtils.loadImageView(this, pictureUrl + "doorImage.png", img_mentou);
        GlideUtils.loadImageView(this, pictureUrl + "storeImage.png", img_innershop);
        GlideUtils.loadImageView(this, pictureUrl + "o2oImage.png", img_o2o);
        GlideUtils.loadImageView(this, pictureUrl + "licenseImage.png", img_business);
        GlideUtils.loadImageView(this, pictureUrl + "cashierImage.png", img_cashier);
    }


    /**
     * Skipped when the server sent no pictureUrl; otherwise each picture is stored in download
     * under the name upload would give its replacement.
     */
    private void DownLoadImage(String pictureUrl) {
        if (pictureUrl != null) {
            GlideUtils.loadImgToLocal(this, pictureUrl + "doorImage.png", "doorImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "storeImage.png", "storeImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "o2oImage.png", "o2oImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "licenseImage.png", "licenseImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "cashierImage.png", "cashierImage.png", download);
        }
    }

    /**
     * The item index decides the source: 0 opens the camera, anything else the gallery.
     */
    private void SeletorImage() {

        new MaterialDialog.Builder(this)
                .title("图片上传")
                .items("拍照", "选择照片")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {
                            takePhoto();
                        } else {
                            takeGallary();
                        }
                    }
                })
                .show();
    }

    private final static int REQUEST_OPEN_GALLERY = 0x00000022;

    //从相册选择图片
    private void takeGallary() {
        // ACTION_PICK on the external images collection returns a content Uri that
        // onActivityResult resolves to a file path.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, REQUEST_OPEN_GALLERY);
    }


    private final static int REQUEST_OPEN_CAMERA = 0x00000011;
    /**
     * Uri given to the camera as EXTRA_OUTPUT; the captured picture is written to the file behind
     * it.
     */
    private Uri imgUriOri;
    /**
     * Absolute path of the file the camera writes to. Static, so it belongs to the class and a new
     * instance of this activity still sees the path set before the camera was launched.
     */
    private static String imgPathOri;

    //打开系统照相机
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File oriPhotoFile = null;

        // If the file cannot be created the exception is only printed and, since oriPhotoFile
        // stays null, the camera is not started.
        try {
            oriPhotoFile = createOriImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (oriPhotoFile != null) {
            if (Build.VERSION.SDK_INT < 24) {
                imgUriOri = Uri.fromFile(oriPhotoFile);
            } else {
                imgUriOri = FileProvider.getUriForFile(this, "com.zenvito.anypay.merchant.provider", oriPhotoFile);
            }

            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);
            startActivityForResult(intent, REQUEST_OPEN_CAMERA);

            // Grants read and write access on the Uri to every app that can handle the capture
            // intent, so the camera app can write the file.
            List<ResolveInfo> resInfoList = getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imgUriOri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            Log.i(TAG, "openCamera_imgPathOri:" + imgPathOri);
            Log.i(TAG, "openCamera_imgUriOri:" + imgUriOri.toString());
        }
    }

    //创建图片文件名
    private File createOriImageFile() throws IOException {
        // Timestamp-based prefix using the pattern yyyyMMdd_HHmmss, so each photo name is distinct
        // per second; createTempFile further appends generated characters before the .png suffix.
        String imgNameOri = "HomePic_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // App-specific external pictures folder, so no storage permission is needed to create the
        // file here.
        File pictureDirOri = new File(getExternalFilesDir(
                Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/OriPicture");

        if (!pictureDirOri.exists()) {
            pictureDirOri.mkdirs();
        }

        File image = File.createTempFile(
                imgNameOri,  /* prefix */
                ".png",         /* suffix */
                pictureDirOri      /* directory */
        );

        // Recorded so onActivityResult can find the photo, since the camera result intent is not
        // read for a path.
        imgPathOri = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the tile and upload list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_OPEN_CAMERA: //打开系统相机的Intent
                    // Broadcasting the path lets the media scanner index the new photo so it
                    // appears in the gallery.
                    addPicToGallery(imgPathOri);
                    ImageUtils.imageViewSetPic(this, default_image, imgPathOri);
                    String fileName = "";
                    // Maps the clicked tile to the server's file name, e.g. status 3 gives
                    // "o2oImage", so upload writes "o2oImage.png"; with status 0 the name stays
                    // empty and becomes ".png".
                    switch (status) {
                        case 1:
                            fileName = "doorImage";
                            break;
                        case 2:
                            fileName = "storeImage";
                            break;
                        case 3:
                            fileName = "o2oImage";
                            break;
                        case 4:
                            fileName = "licenseImage";
                            break;
                        case 5:
                            fileName = "cashierImage";
                            break;

                    }
                    upload(imgPathOri, fileName + ".png");
                    Log.i(TAG, "openCameraResult_imgPathOri:" + imgPathOri);
                    Log.i(TAG, "openCameraResult_imgUriOri:" + imgUriOri);
                    break;
                case REQUEST_OPEN_GALLERY:
                    // Reads the picked image's file path from the DATA column of the returned
                    // content Uri, then previews, names and uploads it as the camera branch does.
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);

                        ImageUtils.imageViewSetPic(this, default_image, picturePath);
                        String fileName1 = "";
                        switch (status) {
                            case 1:
                                fileName1 = "doorImage";
                                break;
                            case 2:
                                fileName1 = "storeImage";
                                break;
                            case 3:
                                fileName1 = "o2oImage";
                                break;
                            case 4:
                                fileName1 = "licenseImage";
                                break;
                            case 5:
                                fileName1 = "cashierImage";
                                break;

                        }
                        upload(picturePath, fileName1 + ".png");
                        // Closed only after upload, which needs the path already copied out of the
                        // cursor.
                        cursor.close();


                    }
                    break;
                default:
                    break;
            }
        }
    }

    //拍完照片后将照片路径加入到相册数据库
    private void addPicToGallery(String imgPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imgPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // Only the first result is checked, which is CAMERA because it is first in the
                // requested array.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "用户授权打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }


    /**
     * Removes earlier entries whose param key reappears later, so the newest pick per slot
     * survives. Example: [door(old), store, door(new)]: i=0, j=2 matches and index 0 is removed,
     * giving [store, door(new)]; j=1 then compares door(new) with store and keeps both.
     */
    public void removeDuplicate(List<UploadFile> list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = list.size() - 1; j > i; j--) {
                    if (list.get(j).getParamKey().equals(list.get(i).getParamKey())) {
                        list.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Latest UploadFile per slot; each pick replaces the field and also appends to
     * tempUploadFiles.
     */
    private UploadFile doorUploadFile = null;
    private UploadFile storeUploadFile = null;
    private UploadFile o2oUploadFile = null;
    private UploadFile licenseUploadFile = null;
    private UploadFile cashUploadFile = null;
    /**
     * Compresses the picture under the slot's fixed name into download when merchantStatus is "4"
     * and into dest otherwise, the same folder OnClickPhotoHandle later uploads, then records it
     * in tempUploadFiles. A compression failure shows a toast asking the user to pick again.
     */
    private void upload(String picturePath, String fileName) {
        try {
            File file = null;
            if ("4".equals(merchantStatus)) {
                file = BitmapUtils.compress(picturePath, download, 400, 100, fileName);
            } else {
                file = BitmapUtils.compress(picturePath, dest, 400, 100, fileName);
            }
            switch (status) {
                case 1:
                    doorUploadFile = new UploadFile();
                    doorUploadFile.setParamKey("doorImage");
                    doorUploadFile.setFileName(file.getName());
                    doorUploadFile.setUploadFile(file);
                    tempUploadFiles.add(doorUploadFile);
                    break;
                case 2:
                    storeUploadFile = new UploadFile();
                    storeUploadFile.setParamKey("storeImage");
                    storeUploadFile.setFileName(file.getName());
                    storeUploadFile.setUploadFile(file);
                    tempUploadFiles.add(storeUploadFile);
                    break;
                case 3:
                    o2oUploadFile = new UploadFile();
                    o2oUploadFile.setParamKey("o2oImage");
                    o2oUploadFile.setFileName(file.getName());
                    o2oUploadFile.setUploadFile(file);
                    tempUploadFiles.add(o2oUploadFile);
                    break;
                case 4:
                    licenseUploadFile = new UploadFile();
                    licenseUploadFile.setParamKey("licenseImage");
                    licenseUploadFile.setFileName(file.getName());
                    licenseUploadFile.setUploadFile(file);
                    tempUploadFiles.add(licenseUploadFile);
                    break;
                case 5:
                    cashUploadFile = new UploadFile();
                    cashUploadFile.setParamKey("cashierImage");
                    cashUploadFile.setFileName(file.getName());
                    cashUploadFile.setUploadFile(file);
                    tempUploadFiles.add(cashUploadFile);
                    break;
            }
            // Called after every add, so the list holds at most one entry per param key.
            removeDuplicate(tempUploadFiles);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(AlipayUpdateMechantActivity.this, "图片保存失败，请重新选择");
        }
    }


}

/*
 * Tracks a merchant upgrade application through review and lets the merchant supply seven shop
 * photos, which are compressed into a local folder, uploaded as a folder, and then submitted by
 * the path the server returns. On creation the screen checks permissions, empties its working
 * folders and queries the status; the status code picks the progress step, whether the submit
 * button shows, and whether the photo buttons stay enabled. Each photo button records a slot
 * number and target view in static fields before the camera or gallery opens, and onActivityResult
 * reads them back to name the compressed file. Status "4" routes both downloads and new picks into
 * the download folder; every other status uses the temp folder.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.Manifest;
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

@Layout(layoutId = R.layout.activity_wx_update_mechant)
public class WxUpdateMechantActivity extends AnyPayActivity {

    private final static String TAG = "WxUpdateMechantActivity";
    @BindView(R.id.checkStepView)
    FlowViewHorizontal checkStepView;
    @BindView(R.id.img_innershop)
    ImageButton img_innershop;
    @BindView(R.id.img_mentou)
    ImageButton img_mentou;
    @BindView(R.id.img_o2o)
    ImageButton img_o2o;
    @BindView(R.id.img_business)
    ImageButton img_business;
    @BindView(R.id.img_cashier)
    ImageButton img_cashier;
    @BindView(R.id.doorHeadGroupPhoto)
    ImageButton doorHeadGroupPhoto;
    @BindView(R.id.materialGroupPhoto)
    ImageButton materialGroupPhoto;
    /**
     * The view with id img_handle is the submit button; it is shown or hidden by the status query
     * and triggers OnClickPhotoHandle.
     */
    @BindView(R.id.img_handle)
    Button btn_submit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_info)
    LinearLayout layout_info;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;

    //当前选择的图片类型和对应的控件
    private static int status = 0;
    /**
     * The slot number in status and the view in default_image are both static, so they are shared
     * by every instance of the screen. onActivityResult reads them after the camera or gallery
     * returns, to know which preview to fill and which file name to use.
     */
    private static ImageButton default_image;
    private String merchantStatus;

    //设置相机标识码
    private static final int REQUEST_OPEN_CAMERA = 0x00000011;
    //设置相册标识码
    private static final int REQUEST_OPEN_GALLERY = 0x00000022;
    //设置权限标识码
    private static final int REQUEST_PERMISSIONS = 0x00000044;
    //原图文件路径和Uri
    private Uri imgUriOri;
    /**
     * Static so the path set in createOriImageFile can still be read in onActivityResult once the
     * camera app returns.
     */
    private static String imgPathOri;

    //储存要压缩文件路径
    private static String dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/temp";
    /**
     * The temp folder (dest) receives compressed picks for a normal submission; download receives
     * server images and new picks when the status is "4"; zipDir is only ever deleted here. All
     * three sit under the shared public Pictures directory.
     */
    private static String download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/download";
    private static String zipDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/zip";

    private List<String> pictures = new ArrayList<>();

    //定义节点进展状态
    private String[] titles1 = {"提交申请", "初审中", "终审中", "申请成功"};
    /**
     * The two label sets differ only in the last step, success or failure; the failure set is used
     * with status "4".
     */
    private String[] titles2 = {"提交申请", "初审中", "终审中", "申请失败"};

    //需要上传的文件
    private static List<UploadFile> tempUploadFiles = new ArrayList<>();
    /**
     * Each slot keeps its latest UploadFile here, and the same object is also appended to
     * tempUploadFiles in upload().
     */
    private UploadFile doorUploadFile = null;
    private UploadFile storeUploadFile = null;
    private UploadFile o2oUploadFile = null;
    private UploadFile licenseUploadFile = null;
    private UploadFile cashUploadFile = null;
    private UploadFile doorHeadUploadFile = null;
    private UploadFile materialUploadFile = null;

    /**
     * 门头照
     */
    @OnClick(R.id.img_mentou)
    public void OnClickMentou() {
        // The slot numbers 1 to 7 set by these handlers must match the cases in onActivityResult
        // and upload(), which map 1 to doorImage, through to 7 for materialGroupPhoto.
        status = 1;
        SeletorImage();
        // Assigning the target view after the chooser is built still works, because the dialog
        // only shows the options and the picture comes back later in onActivityResult.
        default_image = img_mentou;
    }


    /**
     * 店内环境照
     */
    @OnClick(R.id.img_innershop)
    public void OnClickInnerShop() {
        status = 2;
        default_image = img_innershop;
        SeletorImage();
    }

    /**
     * O2O照片
     */
    @OnClick(R.id.img_o2o)
    public void OnClickO2O() {
        status = 3;
        SeletorImage();
        default_image = img_o2o;
    }

    /**
     * 营业照照
     */
    @OnClick(R.id.img_business)
    public void OnClickBusiness() {
        status = 4;
        SeletorImage();
        default_image = img_business;
    }

    /**
     * 收银台照片
     */
    @OnClick(R.id.img_cashier)
    public void OnClickCashier() {
        status = 5;
        SeletorImage();
        default_image = img_cashier;
    }

    /**
     * 门头全景
     */
    @OnClick(R.id.doorHeadGroupPhoto)
    public void OnClickDoorHeadGroup() {
        status = 6;
        SeletorImage();
        default_image = doorHeadGroupPhoto;
    }

    /**
     * 物料和员工合影
     */
    @OnClick(R.id.materialGroupPhoto)
    public void OnClickMaterialGroup() {
        status = 7;
        SeletorImage();
        default_image = materialGroupPhoto;
    }

    /**
     * 处理上传的照片
     */
    HttpTask pictureUpLoadCallBack = null;

    @OnClick(R.id.img_handle)
    public void OnClickPhotoHandle() {
        // Status "4" means the server images were already downloaded into download and any new
        // picks were compressed there too, so that folder is uploaded at once. Any other status
        // uses the temp folder and asks for confirmation first.
        if ("4".equals(merchantStatus)) { //申请失败，上传下载目录中的图片
            pictureUpLoadCallBack = HttpService.getInstance().upLoadMerchantUpgradePic(this, download);
            sendUpgradeReq(pictureUpLoadCallBack);
        } else {
            new InfoDialog(WxUpdateMechantActivity.this, "提示", "是否上传图片")
                    .setCancel("取消", new InfoDialog.OnClickListener() {
                        @Override
                        public void onClick(InfoDialog infoDialog, View button) {
                            infoDialog.dismiss();
                        }
                    })
                    .setConfirm("确定", new InfoDialog.OnClickListener() {
                        @Override
                        public void onClick(InfoDialog infoDialog, View button) {
                            // The whole folder path is passed, not the list of files, so a slot
                            // picked twice is covered by its file of the same name in that folder.
                            pictureUpLoadCallBack = HttpService.getInstance().upLoadMerchantUpgradePic(WxUpdateMechantActivity.this, dest);
                            LogUtils.e("uploadFiles " + tempUploadFiles.toString());
                            sendUpgradeReq(pictureUpLoadCallBack);
                            infoDialog.dismiss();
                        }
                    }).show();
        }
    }


    /**
     * Submission runs in two chained requests: the folder is uploaded first, then the path from
     * the reply is saved with upgradeMerchantInfo. The second request starts only after the first
     * succeeds and its reply parses.
     */
    private void sendUpgradeReq(HttpTask pictureUpLoadCallBack) {
        NetTools.excute(pictureUpLoadCallBack, new LoadingDialog(WxUpdateMechantActivity.this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    LogUtils.e(result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject != null) {
                        // The upload reply must contain an "ext" object with a "result" string;
                        // that string is passed on unchanged as the stored file location.
                        String resultfile = jsonObject.getJSONObject("ext").getString("result");
                        //图片上传成功，将文件路径保存到后台
                        HttpTask httpTask = HttpService.getInstance().upgradeMerchantInfo(resultfile, "LZ");
                        NetTools.excute(httpTask, new NetTools.CallBack() {
                            @Override
                            public void onComplete(TaskResult taskResults) {
                                btn_submit.setEnabled(true);
                                if (taskResults.isSuccess()) {
                                    String result = (String) taskResults.getResult();
                                    LogUtils.e("upgradeMerchantInfo " + result);
                                    ToastUtils.showToast(WxUpdateMechantActivity.this, "提交资料成功");
                                    // Local copies are removed only after the info request
                                    // succeeds; on failure the folders are kept, so the merchant
                                    // can submit again without choosing the photos a second time.
                                    deleteDir();
                                    finish();
                                } else {
                                    ToastUtils.showToast(WxUpdateMechantActivity.this, "提交资料失败");
                                }
                            }
                        });
                    }
                } else {
                    // Failure of the first upload stops the chain, and upgradeMerchantInfo is
                    // never called.
                    showSnackBar("图片上传失败");
                }
            }
        });
    }


    private void deleteDir() {
        DeleteFileUtil.deleteDirectory(download);
        DeleteFileUtil.deleteDirectory(dest);
        DeleteFileUtil.deleteDirectory(zipDir);
    }


    /**
     * The camera and storage permissions are checked, and all three are requested together if
     * either is missing.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with the request code
            // REQUEST_PERMISSIONS.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
        // The request for permissions does not wait for the answer; the status query starts right
        // away.
        initPermission();//权限初始化
        // The working folders are emptied before the status query, so a status "4" download starts
        // from an empty download folder and no earlier picks get uploaded.
        deleteDir();//删除文件夹
        QuerryCheckStatus(); //查询商户进展状态
    }


    /**
     * @function查询商户上传图片状态
     */
    private void QuerryCheckStatus() {
        // The dialog is dismissed inside the callback after both the success and the failure
        // branch, so it stays up until the status reply arrives.
        final ProgressDialog progressDialog;
        progressDialog = ProgressDialog.show(this, "", "");
        HttpTask httpTask = HttpService.getInstance().queryUpgradeStatus("LZ");
        NetTools.excute(httpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                // The update area is made visible before the reply is checked, so it shows even
                // when the query fails.
                ll_update.setVisibility(View.VISIBLE);
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    // merchantStatus is kept in a field because OnClickPhotoHandle and upload()
                    // read it later to pick the folder.
                    merchantStatus = jsonObject.getString("merchantStatus");
                    String pictureUrl = jsonObject.getString("pictureUrl");
                    // A code outside "0" to "4" matches no case, which leaves the step view and
                    // the buttons as the layout set them.
                    switch (merchantStatus) {
                        case "0": //申请提交
                            // setProgress takes the current step out of four steps; for example
                            // "2" maps to step 3 of 4, labelled 终审中. Only status "0" leaves the
                            // photo buttons enabled without loading server images.
                            checkStepView.setProgress(1, 4, titles1);
                            btn_submit.setVisibility(View.VISIBLE);
                            break;
                        case "1": //初审中
                            checkStepView.setProgress(2, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(pictureUrl);
                            changeWidgetStatus();
                            break;
                        case "2":  //终审中
                            checkStepView.setProgress(3, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(pictureUrl);
                            changeWidgetStatus();
                            break;
                        case "3": //申请成功
                            // Status "3" is not shown directly: a second query decides the final
                            // step, and it is given the picture URL prefix.
                            queryWISRESTUpstreamStatus(pictureUrl);
                            break;
                        case "4": //申请失败
                            checkStepView.setProgress(4, 4, titles2);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(pictureUrl);
                            // For a failed application the server images are shown and also saved
                            // into download, so a resubmission can reuse them and the merchant
                            // only replaces the photos that need changing.
                            DownLoadImage(pictureUrl);
                            Map<String, String> map = new HashMap<>();
                            // Maps the failure label to red so the step view draws that node in
                            // that colour.
                            map.put("申请失败", "#ff0000");
                            checkStepView.setKeyColor(map);
                            // The button is first hidden and then shown again in this branch, so
                            // it ends up visible.
                            btn_submit.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    ToastUtils.showToast(WxUpdateMechantActivity.this, taskResult.getError());
                }
                progressDialog.dismiss();
                layout_info.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * The second status query overwrites merchantStatus with its own code, which the submit and
     * upload steps then use. Only "2", "3" and "4" are handled; any other code leaves the step
     * view unset.
     */
    private void queryWISRESTUpstreamStatus(final String url) {
        HttpTask httpTask = HttpService.getInstance().queryWISRESTUpstreamStatus("LZ");
        NetTools.excute(httpTask, new LoadingDialog(WxUpdateMechantActivity.this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    merchantStatus = jsonObject.getString("merchantStatus");
                    switch (merchantStatus) {
                        case "2":  //终审中
                            checkStepView.setProgress(3, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(url);
                            changeWidgetStatus();
                            break;
                        case "3": //申请成功
                            // Step 4 of 4 with the success labels is reached only when both
                            // queries report "3".
                            checkStepView.setProgress(4, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(url);
                            changeWidgetStatus();
                            break;
                        case "4": //申请失败
                            checkStepView.setProgress(4, 4, titles2);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(url);
                            DownLoadImage(url);
                            Map<String, String> map = new HashMap<>();
                            map.put("申请失败", "#ff0000");
                            checkStepView.setKeyColor(map);
                            btn_submit.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Locks all seven photo buttons, so while the application is in review or finished the server
     * images cannot be replaced.
     */
    private void changeWidgetStatus() {
        img_mentou.setEnabled(false);
        img_innershop.setEnabled(false);
        img_o2o.setEnabled(false);
        img_business.setEnabled(false);
        img_cashier.setEnabled(false);
        doorHeadGroupPhoto.setEnabled(false);
        materialGroupPhoto.setEnabled(false);
    }

    /**
     * Each URL is the server prefix with a fixed file name added, e.g. a prefix P gives P +
     * "doorImage.png". The seven names are the ones upload() uses, so the server and local files
     * match slot for slot.
     */
    private void showNetImage(String pictureUrl) {
        GlideUtils.loadImageView(this, pictureUrl + "doorImage.png", img_mentou);
        GlideUtils.loadImageView(this, pictureUrl + "storeImage.png", img_innershop);
        GlideUtils.loadImageView(this, pictureUrl + "o2oImage.png", img_o2o);
        GlideUtils.loadImageView(this, pictureUrl + "licenseImage.png", img_business);
        GlideUtils.loadImageView(this, pictureUrl + "cashierImage.png", img_cashier);
        GlideUtils.loadImageView(this, pictureUrl + "doorHeadGroupPhoto.png", doorHeadGroupPhoto);
        GlideUtils.loadImageView(this, pictureUrl + "materialGroupPhoto.png", materialGroupPhoto);
    }

    /**
     * Saves each server image under the same name into download, which is the folder uploaded for
     * status "4"; a null prefix skips all downloads.
     */
    private void DownLoadImage(String pictureUrl) {
        if (pictureUrl != null) {
            GlideUtils.loadImgToLocal(this, pictureUrl + "doorImage.png", "doorImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "storeImage.png", "storeImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "o2oImage.png", "o2oImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "licenseImage.png", "licenseImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "cashierImage.png", "cashierImage.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "doorHeadGroupPhoto.png", "doorHeadGroupPhoto.png", download);
            GlideUtils.loadImgToLocal(this, pictureUrl + "materialGroupPhoto.png", "materialGroupPhoto.png", download);
        }
    }

    /**
     * 上传图片界面
     */
    private void SeletorImage() {
        // The first item (which == 0) opens the camera; any other item opens the gallery.
        new MaterialDialog.Builder(this)
                .title("图片上传")
                .items("拍照", "选择照片")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {
                            takePhoto();
                        } else
                            takeGallary();

                    }
                })
                .show();
    }

    /**
     * 打开系统相册
     */
    private void takeGallary() {
        // ACTION_PICK on the external images URI returns a content Uri in onActivityResult; the
        // file path is then read from the DATA column.
        Intent i = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(i, REQUEST_OPEN_GALLERY);
    }


    /**
     * 调用相机拍照功能
     */
    private void takePhoto() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File oriPhotoFile = null;
        try {
            // If the file cannot be created, the exception is printed and no camera intent is
            // started, so tapping the button does nothing visible.
            oriPhotoFile = createOriImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (oriPhotoFile != null) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imgUriOri = Uri.fromFile(oriPhotoFile);
            } else {
                imgUriOri = FileProvider.getUriForFile(WxUpdateMechantActivity.this
                        , "com.zenvito.anypay.merchant.provider", oriPhotoFile);
            }

            //申请临时权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The camera writes the full image to this Uri, which is why onActivityResult reads
            // imgPathOri and not the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);

            startActivityForResult(intent, REQUEST_OPEN_CAMERA);

            //对所有照相机进行临时授权
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent
                    , PackageManager.MATCH_DEFAULT_ONLY);
            // Every activity that can handle the capture intent gets read and write access to the
            // Uri, so whichever camera app the user picks can write the file.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imgUriOri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            //测试图片路径（可删除）
            Log.i(TAG, "openCamera_imgPathOri:" + imgPathOri);
            Log.i(TAG, "openCamera_imgUriOri:" + imgUriOri.toString());
        }
    }

    /**
     * 拍照后的存储位置
     */
    private File createOriImageFile() throws IOException {

        //设置照片名字
        String imgNameOri = "HomePic_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        //设置照片存储路径到APP外部文件目录的OriPicture文件夹中
        File pictureDirOri = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!pictureDirOri.exists()) {
            pictureDirOri.mkdirs();
        }

        // createTempFile adds a unique part between the timestamp prefix and ".png", so two shots
        // in the same second still get different files.
        File image = File.createTempFile(imgNameOri, ".png", pictureDirOri);
        // The path is saved for onActivityResult, which reads it back once the camera returns.
        imgPathOri = image.getAbsolutePath();
        return image;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or gallery returns a result other than RESULT_OK and is ignored,
        // which leaves the preview and upload list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //相机
                case REQUEST_OPEN_CAMERA:
                    //添加照片到系统相册（可删除）
                    addPicToGallery(imgPathOri);
                    //设置imageView
                    ImageUtils.imageViewSetPic(WxUpdateMechantActivity.this, default_image, imgPathOri);
                    // The slot number set by the tapped button picks the file name; an unknown
                    // slot leaves it empty, so the compressed file is named just ".png".
                    String fileName = "";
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
                        case 6:
                            fileName = "doorHeadGroupPhoto";
                            break;
                        case 7:
                            fileName = "materialGroupPhoto";
                            break;
                    }
                    // The original photo is compressed into the working folder under the slot
                    // name, e.g. slot 4 gives licenseImage.png.
                    upload(imgPathOri, fileName + ".png");

                    //测试Log
                    Log.i(TAG, "openCameraResult_imgPathOri:" + imgPathOri);
                    Log.i(TAG, "openCameraResult_imgUriOri:" + imgUriOri);

                    break;
                //从相册导入操作
                case REQUEST_OPEN_GALLERY:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // The DATA column holds a file system path, which the preview and the
                        // compressor both need in place of the content Uri.
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();
                        ImageUtils.imageViewSetPic(WxUpdateMechantActivity.this, default_image, picturePath);
                        // Same slot to name table as the camera branch; both must be kept in step
                        // with upload() and showNetImage.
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
                            case 6:
                                fileName1 = "doorHeadGroupPhoto";
                                break;
                            case 7:
                                fileName1 = "materialGroupPhoto";
                                break;
                        }
                        // The cursor is closed as soon as the path is read, before the upload step.
                        upload(picturePath, fileName1 + ".png");
                    }
                    break;
            }
        }
    }

    /**
     * 添加照片到系统相册（可删除）
     */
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
            case REQUEST_PERMISSIONS:
                // Only the first result is checked, which is the camera permission in the order
                // initPermission requests them; a denial shows nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "用户授权打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 去除文件类集合中重复的文件
     */
    public void removeDuplicate(List<UploadFile> list) {
        // Compares keys from the end of the list towards each index i; when a later entry has the
        // same key, the entry at i is removed, so the newer pick wins. Example: [doorImage(old),
        // storeImage, doorImage(new)] becomes [storeImage, doorImage(new)].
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
     * 压缩图片保存必要数据到文件实体中
     */
    private void upload(String picturePath, String fileName) {
        try {
            File file;
            // Must use the same folder rule as OnClickPhotoHandle, or the new pick would land in a
            // folder that is not uploaded.
            if ("4".equals(merchantStatus)) {
                // The arguments 400 and 100 are passed unchanged to BitmapUtils.compress together
                // with the target folder and the slot file name.
                file = BitmapUtils.compress(picturePath, download, 400, 100, fileName);
            } else {
                file = BitmapUtils.compress(picturePath, dest, 400, 100, fileName);
            }
            // Each case builds a fresh UploadFile with the slot key and the compressed file and
            // appends it; older entries with the same key are then dropped by removeDuplicate.
            switch (status) {
                case 1: //门庭照
                    doorUploadFile = new UploadFile();
                    doorUploadFile.setParamKey("doorImage");
                    doorUploadFile.setFileName(file.getName());
                    doorUploadFile.setUploadFile(file);
                    tempUploadFiles.add(doorUploadFile);
                    break;
                case 2: //店内环境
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
                case 6:
                    doorHeadUploadFile = new UploadFile();
                    doorHeadUploadFile.setParamKey("doorHeadGroupPhoto ");
                    doorHeadUploadFile.setFileName(file.getName());
                    doorHeadUploadFile.setUploadFile(file);
                    tempUploadFiles.add(doorHeadUploadFile);
                    break;
                case 7:
                    materialUploadFile = new UploadFile();
                    materialUploadFile.setParamKey("materialGroupPhoto ");
                    materialUploadFile.setFileName(file.getName());
                    materialUploadFile.setUploadFile(file);
                    tempUploadFiles.add(materialUploadFile);
                    break;
                default:
                    break;
            }
            // Runs after every append, so the shared static list holds at most one entry per key,
            // keeping the latest.
            removeDuplicate(tempUploadFiles);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed compression leaves the preview showing the new picture, but no file is
            // written for the slot, and the snackbar reports it.
            showSnackBar("图片压缩失败");
        }
    }

}

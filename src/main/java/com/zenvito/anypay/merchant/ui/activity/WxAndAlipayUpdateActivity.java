/*
 * Runs a merchant's upgrade application for two channels, labelled LZ and LH. On start it queries
 * the LZ status and, unless LZ has never been applied for, the LH status as well; it then shows a
 * four-step progress bar and the server's pictures for whichever channel the rules pick. The user
 * fills up to seven photo slots by camera or gallery, and each picture is compressed into a
 * directory (dest normally, download after a rejection). Submitting uploads that directory, then
 * sends the returned reference together with a channel string of LZ, LH or LH|LZ, chosen from the
 * static TAG_CHANNEL flags and the two statuses. The static status field links the slot click
 * handlers to onActivityResult and upload, and merchantStatus links the status queries to upload
 * and submit.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.Manifest;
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
public class WxAndAlipayUpdateActivity extends AnyPayActivity {
    private static final String TAG = "WxAndAlipayActivity";
    private List<String> pictures = new ArrayList<>();
    /**
     * Set to 1 only when the LZ query returns status "0", which marks LZ for submission. The field
     * is static and outlives the activity, so onCreate resets both flags before the queries run
     * again.
     */
    private static int TAG_CHANNEL_1 = 0;
    /**
     * Set to 1 when the LH query returns "0", or returns "4" while LZ is not "4". This marks LH
     * for submission.
     */
    private static int TAG_CHANNEL_2 = 0;
    private static String PICTURE_URL = null;
    /**
     * Raw LZ status from queryUpgradeStatus. The LH query and the submit branch both read it.
     */
    private String merchantStatus1;
    /**
     * Raw LH status. It is only set when the LZ status is something other than "0".
     */
    private String merchantStatus2;
    private static final int REQUEST_OPEN_GALLERY = 34;
    private static final int REQUEST_OPEN_CAMERA = 17;
    private static final int REQUEST_PERMISSIONS = 68;
    /**
     * Number of the photo slot last clicked, from 1 to 7. It is static and kept across the camera
     * or gallery round trip, and it selects the target button, the file name and the param key. It
     * is 0 before any click; in that case slotImage falls back to default_image and the file name
     * part is empty.
     */
    private static int status = 0;
    private Uri imgUriOri;
    /**
     * Absolute path of the file the camera writes into. createOriImageFile sets it before launch,
     * and onActivityResult reads it back when REQUEST_OPEN_CAMERA returns.
     */
    private static String imgPathOri;
    private String mPictureUrl1;
    private String mPictureUrl2;
    @BindView(R.id.img_mentou)
    ImageButton img_mentou; //门头照
    @BindView(R.id.img_innershop)
    ImageButton img_innershop;//内景照
    @BindView(R.id.img_o2o)
    ImageButton img_o2o;//经营场所照
    @BindView(R.id.img_business)
    ImageButton img_business;//营业执照
    @BindView(R.id.img_cashier)
    ImageButton img_cashier;//收银台照
    @BindView(R.id.doorHeadGroupPhoto)
    ImageButton doorHeadGroupPhoto;//大门半身照
    @BindView(R.id.materialGroupPhoto)
    ImageButton materialGroupPhoto;//物料半身照
    /**
     * Submit button. displayProgress shows or hides it by status, and the second request callback
     * in sendUpgradeReq re-enables it.
     */
    @BindView(R.id.img_handle)
    Button btn_submit;

    @BindView(R.id.checkStepView)
    FlowViewHorizontal checkStepView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.layout_info)
    LinearLayout layout_info;
    @BindView(R.id.ll_doorHeadGroupPhoto)
    LinearLayout ll_doorHeadGroupPhoto;
    @BindView(R.id.ll_materialGroupPhoto)
    LinearLayout ll_materialGroupPhoto;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;

    /**
     * Resolved once when the class loads. It holds compressed pictures while merchantStatus is not
     * "4", and its path is what the confirmation dialog passes to upLoadMerchantUpgradePic.
     */
    private static String dest = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getPath() + "/temp";
    /**
     * After a rejection it receives the server's pictures from DownLoadImage plus any replacements
     * written by upload. Its path is what the rejected-submit branch uploads.
     */
    private static String download = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getPath() + "/download";

    /**
     * deleteDir clears it together with the other two directories.
     */
    private static String zipDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getPath() + "/zip";

    private ImageButton default_image;
    /**
     * Step labels for a running or successful application. titles2 differs only in its last label,
     * which displayProgress colours red.
     */
    private String[] titles1 = {"提交申请", "初审中", "终审中", "申请成功"};
    private String[] titles2 = {"提交申请", "初审中", "终审中", "申请失败"};
    /**
     * Status that drives the page: "4" sends pictures to download and makes the submit button skip
     * the confirmation dialog. It is set by the LH query or by the upstream query, and stays null
     * when LZ is "0".
     */
    private String merchantStatus;

    private UploadFile doorUploadFile = null;
    private UploadFile storeUploadFile = null;
    private UploadFile o2oUploadFile = null;
    private UploadFile licenseUploadFile = null;
    private UploadFile cashUploadFile = null;
    private UploadFile doorHeadUploadFile = null;
    private UploadFile materialUploadFile = null;
    HttpTask pictureUpLoadCallBack = null;

    /**
     * Static list shared across instances. Because removeDuplicate runs after every add, it holds
     * at most one entry per param key.
     */
    private static List<UploadFile> tempUploadFiles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
        initPermission();
        // Clears leftovers from an earlier visit out of the directories whose paths are later
        // handed to upLoadMerchantUpgradePic.
        deleteDir();
        TAG_CHANNEL_1 = TAG_CHANNEL_2 = 0;
        // Starts the query chain. The LZ callback either renders LZ or goes on to
        // QuerryCheckLhStatus, which renders one of the two channels.
        QuerryCheckLzStatus();
    }

    /**
     * 门头照
     */
    @OnClick(R.id.img_mentou)
    public void OnClickMentou() {
        // The slot number must be set before the picker returns, because onActivityResult maps it
        // to the target button and file name. The dialog only shows here, so default_image is
        // assigned before any result can arrive.
        status = 1;
        SeletorImage();
        default_image = img_mentou;
    }

    /**
     * 内景照
     */
    @OnClick(R.id.img_innershop)
    public void OnClickInnerShop() {
        status = 2;
        default_image = img_innershop;
        SeletorImage();
    }

    /**
     * 经营场所照
     */
    @OnClick(R.id.img_o2o)
    public void OnClickO2O() {
        status = 3;
        SeletorImage();
        default_image = img_o2o;
    }

    /**
     * 营业执照
     */
    @OnClick(R.id.img_business)
    public void OnClickBusiness() {
        status = 4;
        SeletorImage();
        default_image = img_business;
    }

    /**
     * 收银台照
     */
    @OnClick(R.id.img_cashier)
    public void OnClickCashier() {
        status = 5;
        SeletorImage();
        default_image = img_cashier;
    }

    /**
     * 大门半身照
     */
    @OnClick(R.id.doorHeadGroupPhoto)
    public void OnClickDoorHeadGroup() {
        status = 6;
        SeletorImage();
        default_image = doorHeadGroupPhoto;
    }

    /**
     * 物料半身照
     */
    @OnClick(R.id.materialGroupPhoto)
    public void OnClickMaterialGroup() {
        status = 7;
        SeletorImage();
        default_image = materialGroupPhoto;
    }


    @OnClick(R.id.img_handle)
    public void OnClickPhotoHandle() {
        // A rejected application resubmits straight away, with no confirmation, from the download
        // directory, which already holds the server copies plus any replaced slots.
        if ("4".equals(merchantStatus)) {
            pictureUpLoadCallBack = HttpService.getInstance().upLoadMerchantUpgradePic(this,download);

            boolean tag = false;
            // tag is true only when both channels were rejected.
            if ("4".equals(merchantStatus1) && "4".equals(merchantStatus2)) {
                tag = true;
            }else {
                tag = false;
            }
            boolean suceess1 = false;
            // suceess1 means LZ is neither flagged for submission nor rejected; suceess2 means the
            // same for LH.
            if (TAG_CHANNEL_1 == 0 && !"4".equals(merchantStatus1)) {
                suceess1 = true;
            }
            boolean suceess2 = false;
            if (TAG_CHANNEL_2 == 0 && !"4".equals(merchantStatus2)) {
                suceess2 = true;
            }
            // When no flag is set, a request goes out only if both are rejected or LZ alone
            // was rejected.
            if (TAG_CHANNEL_1 != 0 || TAG_CHANNEL_2 != 0 || tag || ("4".equals(merchantStatus1) && suceess2)) {
                // Send LZ alone when only LZ is flagged, or LZ was rejected and LH is neither
                // flagged nor rejected. Example: LZ "4" with LH "1" sends LZ.
                if ((TAG_CHANNEL_1 == 1 && TAG_CHANNEL_2 == 0) || ("4".equals(merchantStatus1) && suceess2)) {
                    sendUpgradeReq(pictureUpLoadCallBack, "LZ");
                } else if ((TAG_CHANNEL_1 == 0 && TAG_CHANNEL_2 == 1) || ("4".equals(merchantStatus2) && suceess1)) {
                    sendUpgradeReq(pictureUpLoadCallBack, "LH");
                } else {
                    sendUpgradeReq(pictureUpLoadCallBack, "LH|LZ");
                }
            }
        } else {
            // Any status other than "4" (including null when LZ was never applied for) asks for
            // confirmation and uploads from dest.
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
                            pictureUpLoadCallBack = HttpService.getInstance().upLoadMerchantUpgradePic(WxAndAlipayUpdateActivity.this,dest);
                            LogUtils.e("uploadFiles " + tempUploadFiles.toString());
                            // The channel comes from the flags alone. When both are 0, no request
                            // is sent and the dialog simply closes.
                            if (TAG_CHANNEL_1 != 0 || TAG_CHANNEL_2 != 0) {
                                // Example: LZ "0" sets TAG_CHANNEL_1 to 1 and skips the LH query,
                                // so only "LZ" is sent.
                                if (TAG_CHANNEL_1 == 1 && TAG_CHANNEL_2 == 0) {
                                    sendUpgradeReq(pictureUpLoadCallBack, "LZ");
                                } else if (TAG_CHANNEL_1 == 0 && TAG_CHANNEL_2 == 1) {
                                    sendUpgradeReq(pictureUpLoadCallBack, "LH");
                                } else {
                                    sendUpgradeReq(pictureUpLoadCallBack, "LH|LZ");
                                }
                            }
                            infoDialog.dismiss();
                        }
                    }).show();
        }

    }

    private void sendUpgradeReq(HttpTask pictureUpLoadCallBack, final String channel) {
        // Two chained requests: the picture upload runs behind a LoadingDialog, and only its
        // success starts upgradeMerchantInfo. A failed upload shows a snackbar and stops there.
        NetTools.excute(pictureUpLoadCallBack, new LoadingDialog(WxAndAlipayUpdateActivity.this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    LogUtils.e(result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // If the body parses to null, neither a message nor a second request follows.
                    if (jsonObject != null) {
                        // ext.result from the upload response is the reference that
                        // upgradeMerchantInfo receives together with the channel string.
                        String resultfile = jsonObject.getJSONObject("ext").getString("result");
                        HttpTask httpTask = HttpService.getInstance().upgradeMerchantInfo(resultfile, channel);

                        NetTools.excute(httpTask, new NetTools.CallBack() {
                            @Override
                            public void onComplete(TaskResult taskResults) {
                                // Runs whether the second request succeeded or failed.
                                btn_submit.setEnabled(true);
                                if (taskResults.isSuccess()) {
                                    String result = (String) taskResults.getResult();
                                    LogUtils.e("upgradeMerchantInfo " + result);
                                    ToastUtils.showToast(WxAndAlipayUpdateActivity.this, "提交资料成功");
                                    // The local picture directories are cleared only after the
                                    // server accepts the data, so a failed attempt keeps them for
                                    // another try.
                                    deleteDir();
                                    finish();
                                } else {
                                    ToastUtils.showToast(WxAndAlipayUpdateActivity.this, "提交资料失败");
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

    private void deleteDir() {
        DeleteFileUtil.deleteDirectory(download);
        DeleteFileUtil.deleteDirectory(dest);
        DeleteFileUtil.deleteDirectory(zipDir);
    }

    /**
     * The camera and storage grants are checked, and all three permissions are requested together
     * when either is missing.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSIONS.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }

    private void QuerryCheckLzStatus() {
        // Blocking dialog with empty title and message. The callback dismisses it whether or not
        // the query succeeded.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "");
        HttpTask httpTask = HttpService.getInstance().queryUpgradeStatus("LZ");
        NetTools.excute(httpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    merchantStatus1 = jsonObject.getString("merchantStatus");
                    mPictureUrl1 = jsonObject.getString("pictureUrl");
                    // With LZ at "0" the LH query is skipped and merchantStatus stays null.
                    // Submitting then goes through the confirmation dialog and sends "LZ".
                    if (merchantStatus1.equals("0")) {//未申请过
                        TAG_CHANNEL_1 = 1;
                        ll_update.setVisibility(View.VISIBLE);
                        displayProgress(merchantStatus1, mPictureUrl1, "LZ");
                    } else {
                        // Any other LZ status hands over to the LH query, which decides which
                        // channel is rendered.
                        QuerryCheckLhStatus();
                    }
                } else {
                    ToastUtils.showToast(WxAndAlipayUpdateActivity.this, taskResult.getError());
                }
                progressDialog.dismiss();
                // The info layout is revealed after either outcome, including a failed query.
                layout_info.setVisibility(View.VISIBLE);
            }
        });
    }

    private void QuerryCheckLhStatus() {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "");
        HttpTask httpTask = HttpService.getInstance().queryUpgradeStatus("LH");
        NetTools.excute(httpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    merchantStatus2 = jsonObject.getString("merchantStatus");
                    mPictureUrl2 = jsonObject.getString("pictureUrl");
                    boolean tag = false;
                    // tag picks out an LH rejection while LZ is not rejected; such an LH
                    // application is resubmitted alone.
                    if(!merchantStatus1.equals("4") && merchantStatus2.equals("4")){
                        tag = true;
                    }
                    // Example: LZ "1" and LH "4" give tag true, so TAG_CHANNEL_2 becomes 1 and the
                    // rejected LH page is shown. The two group-photo rows are hidden for LH, which
                    // leaves five slots.
                    if (merchantStatus2.equals("0") || tag) {
                        TAG_CHANNEL_2 = 1;
                        ll_update.setVisibility(View.VISIBLE);
                        ll_doorHeadGroupPhoto.setVisibility(View.GONE);
                        ll_materialGroupPhoto.setVisibility(View.GONE);
                        displayProgress(merchantStatus2, mPictureUrl2, "LH");
                        merchantStatus = merchantStatus2;
                    } else {
                        ll_update.setVisibility(View.VISIBLE);
                        displayProgress(merchantStatus1, mPictureUrl1, "LZ");
                        merchantStatus = merchantStatus1;
                    }
                } else {
                    ToastUtils.showToast(WxAndAlipayUpdateActivity.this, taskResult.getError());
                }
                progressDialog.dismiss();
                layout_info.setVisibility(View.VISIBLE);
            }
        });
    }

    private void displayProgress(String merchantStatus, String mPictureUrl, String channel) {
        // Maps a status to a step of the four-step bar. Statuses "1" and "2" show the server
        // pictures read-only, and "3" defers to the upstream query. Values outside "0" to "4"
        // leave the view unchanged.
        switch (merchantStatus) {
            case "0":
                checkStepView.setProgress(1, 4, titles1);
                btn_submit.setVisibility(View.VISIBLE);
                break;
            case "1":
                checkStepView.setProgress(2, 4, titles1);
                btn_submit.setVisibility(View.GONE);
                showNetImage(mPictureUrl);
                changeWidgetStatus();
                break;
            case "2":
                checkStepView.setProgress(3, 4, titles1);
                btn_submit.setVisibility(View.GONE);
                showNetImage(mPictureUrl);
                changeWidgetStatus();
                break;
            case "3":
                // The final step depends on the upstream result, so it is resolved by a further
                // request rather than here.
                queryWISRESTUpstreamStatus(mPictureUrl, channel);
                break;
            case "4":
                // A rejection shows step 4 with the failure labels and keeps the slots editable.
                // The pictures are also downloaded so that resubmission has a full set, and the
                // submit button ends up visible.
                checkStepView.setProgress(4, 4, titles2);
                btn_submit.setVisibility(View.GONE);
                showNetImage(mPictureUrl);
                DownLoadImage(mPictureUrl);
                Map<String, String> map = new HashMap<>();
                map.put("申请失败", "#ff0000");
                checkStepView.setKeyColor(map);
                btn_submit.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Asks the upstream status for the given channel and overwrites merchantStatus with the
     * answer. An upstream "4" therefore switches both upload and submit to the rejected path. On
     * failure, or for any other value, the callback leaves the view as it is.
     */
    private void queryWISRESTUpstreamStatus(final String url, final String channel) {
        HttpService httpService = HttpService.getInstance();
        HttpTask httpTask = httpService.queryWISRESTUpstreamStatus(channel);
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    merchantStatus = jsonObject.getString("merchantStatus");
                    switch (merchantStatus) {
                        case "2":
                            checkStepView.setProgress(3, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(url);
                            changeWidgetStatus();
                            break;
                        case "3":
                            // An upstream "3" ends the flow successfully: step 4 with the normal
                            // labels, and no further submission.
                            checkStepView.setProgress(4, 4, titles1);
                            btn_submit.setVisibility(View.GONE);
                            showNetImage(url);
                            changeWidgetStatus();
                            break;
                        case "4":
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
     * Locks all seven slots while an application is under review, so the pictures loaded from the
     * server cannot be replaced.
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
     * pictureUrl is used as a prefix with each fixed file name appended directly; a prefix P
     * yields P + "doorImage.png". These are the same names that upload gives to new pictures.
     */
    private void showNetImage(String pictureUrl) {
        GlideUtils.loadImageView(WxAndAlipayUpdateActivity.this, pictureUrl + "doorImage.png", img_mentou);
        GlideUtils.loadImageView(WxAndAlipayUpdateActivity.this, pictureUrl + "storeImage.png", img_innershop);
        GlideUtils.loadImageView(WxAndAlipayUpdateActivity.this, pictureUrl + "o2oImage.png", img_o2o);
        GlideUtils.loadImageView(WxAndAlipayUpdateActivity.this, pictureUrl + "licenseImage.png", img_business);
        GlideUtils.loadImageView(WxAndAlipayUpdateActivity.this, pictureUrl + "cashierImage.png", img_cashier);
        GlideUtils.loadImageView(WxAndAlipayUpdateActivity.this, pictureUrl + "doorHeadGroupPhoto.png", doorHeadGroupPhoto);
        GlideUtils.loadImageView(WxAndAlipayUpdateActivity.this, pictureUrl + "materialGroupPhoto.png", materialGroupPhoto);
    }

    /**
     * Saves the server's seven pictures into download under their fixed names, the same names
     * upload uses there. Replaced slots and unchanged slots therefore sit together in the
     * directory that resubmission uploads. A null url skips all seven saves.
     */
    private void DownLoadImage(String pictureUrl) {
        if (pictureUrl != null) {
            GlideUtils.loadImgToLocal(WxAndAlipayUpdateActivity.this, pictureUrl + "doorImage.png", "doorImage.png", download);
            GlideUtils.loadImgToLocal(WxAndAlipayUpdateActivity.this, pictureUrl + "storeImage.png", "storeImage.png", download);
            GlideUtils.loadImgToLocal(WxAndAlipayUpdateActivity.this, pictureUrl + "o2oImage.png", "o2oImage.png", download);
            GlideUtils.loadImgToLocal(WxAndAlipayUpdateActivity.this, pictureUrl + "licenseImage.png", "licenseImage.png", download);
            GlideUtils.loadImgToLocal(WxAndAlipayUpdateActivity.this, pictureUrl + "cashierImage.png", "cashierImage.png", download);
            GlideUtils.loadImgToLocal(WxAndAlipayUpdateActivity.this, pictureUrl + "doorHeadGroupPhoto.png", "doorHeadGroupPhoto.png", download);
            GlideUtils.loadImgToLocal(WxAndAlipayUpdateActivity.this, pictureUrl + "materialGroupPhoto.png", "materialGroupPhoto.png", download);
        }

    }

    /**
     * Item 0 opens the camera, and any other item opens the gallery. Both report back through
     * onActivityResult.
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
                }).show();
    }

    //打开相册
    private void takeGallary() {
        // The picked image comes back as a content Uri, which onActivityResult resolves to a file
        // path through the DATA column.
        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, REQUEST_OPEN_GALLERY);
    }

    //打开相机
    private void takePhoto() {
        // The camera writes the full image to a file that is created first. If file creation
        // throws, nothing is launched.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File oriPhotoFile = null;
        try {
            oriPhotoFile = createOriImageFile();

        } catch (IOException e) {
            e.printStackTrace();
        }
        if (oriPhotoFile != null) {
            // Below Android N a file Uri is passed. From N on, a FileProvider content Uri under
            // the app's provider authority is used, because exposing file Uris across apps is
            // refused there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imgUriOri = Uri.fromFile(oriPhotoFile);
            } else {
                imgUriOri = FileProvider.getUriForFile(this, "com.zenvito.anypay.merchant.provider", oriPhotoFile);
            }
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);
            startActivityForResult(intent, REQUEST_OPEN_CAMERA);
            // grant every camera app access to the output uri
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Each package that can handle the capture intent is granted read and write access to
            // the output Uri.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imgUriOri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            Log.i(TAG, "openCamera_imgPathOri:" + imgPathOri);
            Log.i(TAG, "openCamera_imgUriOri:" + imgUriOri.toString());
        }
    }

    private File createOriImageFile() throws IOException {
        // The name is "HomePic_" followed by the timestamp. createTempFile adds a generated suffix
        // before ".png", so two shots in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imgNameOri = "HomePic_" + timeStamp;
        // The original lands in the app's own external Pictures/OriPicture folder; only the
        // compressed copy goes into dest or download.
        File pictureDirOri = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!pictureDirOri.exists()) {
            pictureDirOri.mkdirs();
        }
        File image = File.createTempFile(imgNameOri, ".png", pictureDirOri);
        // Stored in the static field, because the camera result carries no path and
        // onActivityResult needs it.
        imgPathOri = image.getAbsolutePath();
        return image;
    }

    /**
     * Turns the static slot number back into its button. Any other value returns whatever
     * default_image already holds.
     */
    private ImageButton slotImage() {
        switch (status) {
            case 1:
                return img_mentou;
            case 2:
                return img_innershop;
            case 3:
                return img_o2o;
            case 4:
                return img_business;
            case 5:
                return img_cashier;
            case 6:
                return doorHeadGroupPhoto;
            case 7:
                return materialGroupPhoto;
            default:
                return default_image;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous picture and
        // upload entry.
        if (resultCode == RESULT_OK) {
            default_image = slotImage();
            switch (requestCode) {
                case REQUEST_OPEN_CAMERA:
                    // The camera file is announced to the media scanner, shown in its slot, then
                    // compressed under the slot's fixed name.
                    addPicToGallery(imgPathOri);
                    ImageUtils.imageViewSetPic(this, default_image, imgPathOri);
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
                    upload(imgPathOri, fileName + ".png");
                    Log.i(TAG, "openCameraResult_imgPathOri:" + imgPathOri);
                    Log.i(TAG, "openCameraResult_imgUriOri:" + imgUriOri);
                    break;
                case REQUEST_OPEN_GALLERY:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath = null;
                        // When the cursor is missing or empty, or has no DATA column, picturePath
                        // stays null and the user is told the image cannot be read.
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
                        }
                        if (picturePath == null) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            ToastUtils.showToast(this, "无法读取所选图片");
                            break;
                        }

                        // Past the null check the cursor must exist, since a path can only come
                        // from it, so the close after upload is always reached on this path.
                        ImageUtils.imageViewSetPic(this, default_image, picturePath);
                        String fileName_g = "";
                        switch (status) {
                            case 1:
                                fileName_g = "doorImage";
                                break;
                            case 2:
                                fileName_g = "storeImage";
                                break;
                            case 3:
                                fileName_g = "o2oImage";
                                break;
                            case 4:
                                fileName_g = "licenseImage";
                                break;
                            case 5:
                                fileName_g = "cashierImage";
                                break;
                            case 6:
                                fileName_g = "doorHeadGroupPhoto";
                                break;
                            case 7:
                                fileName_g = "materialGroupPhoto";
                                break;
                        }
                        upload(picturePath, fileName_g + ".png");
                        cursor.close();
                    }
                    break;
            }
        }
    }

    /**
     * Uses the media scanner broadcast so that the captured file appears in the device gallery.
     */
    private void addPicToGallery(String imgPath) {
        Intent mediaScanIntent = new Intent(
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(imgPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // Only the first result, CAMERA in the requested order, is checked. A denial shows
                // nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "用户授权打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * For each index i, scans from the end down to i+1 and, when a later entry has the same param
     * key, removes the earlier one at i, so the newest picture for a slot wins. Example:
     * [door(old), store, door(new)] at i=0, j=2 matches and removes index 0, leaving [store,
     * door(new)].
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

    private void upload(String picturePath, String fileName) {
        File file;
        try {
            // The target directory follows merchantStatus, so a replacement during a resubmission
            // joins the downloaded server copies instead of going into dest.
            if ("4".equals(merchantStatus)) {
                file = BitmapUtils.compress(picturePath, download, 400, 100, fileName);
            } else {
                file = BitmapUtils.compress(picturePath, dest, 400, 100, fileName);
            }

            // Each slot gets a fresh UploadFile whose param key names the slot, and the compressed
            // file is attached to it.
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
            }
            // Runs after every add, which keeps at most one entry per param key in the shared
            // list.
            removeDuplicate(tempUploadFiles);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "图片保存失败，请重新选择");
        }
    }
}

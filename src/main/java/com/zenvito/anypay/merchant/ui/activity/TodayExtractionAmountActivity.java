/*
 * Lets the user photograph a document with the device camera app, previews the shot in the
 * upload_photo image and uploads the file as JPEG; other buttons open POS selection and move on to
 * VerifyStatusActivity. uploadPhoto picks a fresh file path in cacheImagePath and hands it to the
 * camera, and onActivityResult later reads that same path to decode and upload the image. The
 * activity can be recreated while the camera app is in front, so the path is written in
 * onSaveInstanceState and read back in onCreate under the key "cacheImagePath". The upload runs
 * through NetTools with a loading dialog and reports to uploadImageCallBack.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.ImageUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

import java.io.File;

@Layout(layoutId = R.layout.activity_today_extraction_amount)
public class TodayExtractionAmountActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.upload_photo)
    ImageView uploadPic;


    /**
     * Path of the current capture target; it is set just before each camera launch and read when
     * the result returns, so it must survive recreation.
     */
    private String cacheImagePath;
    private HttpService httpService;
    private HttpTask uploadImageTask;

    /**
     * Request code for the camera capture; onActivityResult acts only on this code, so results for
     * REQUEST_SELECT_POS pass through with no handling here.
     */
    final private int RESULT_LOAD_IMAGE = 10001;
    final private int REQUEST_SELECT_POS = 10002;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending capture path; without it a result arriving after recreation would
        // decode and upload from a null path.
        if (savedInstanceState != null) {
            cacheImagePath = savedInstanceState.getString("cacheImagePath");
        }
        httpService = HttpService.getInstance();
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
    }

    @OnClick(R.id.upload_photo)
    public void uploadPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new path is taken on every tap, so once the user retakes, the earlier capture's file
        // is no longer referenced here.
        cacheImagePath = ImageUtil.dispatchTakePicture();
        // With EXTRA_OUTPUT the camera writes the full image to this file instead of returning it
        // in the result intent, which is why onActivityResult never reads data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cacheImagePath)));
        // When no app can handle the capture intent nothing is launched, yet cacheImagePath has
        // already moved to the new path.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, RESULT_LOAD_IMAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cacheImagePath", cacheImagePath);
    }

    @OnClick(R.id.select_pos)
    public void selectPos(){
        forwardForResult(SelectPOSActivity.class, REQUEST_SELECT_POS);
    }


    @OnClick(R.id.btn_register)
    public void goNextStep() {
        forward(VerifyStatusActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
            // Decodes a sample sized to the view's current width and height for the preview only;
            // the upload below sends the full file.
            Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(cacheImagePath, uploadPic.getWidth(), uploadPic.getHeight());
            uploadPic.setImageBitmap(bitmap);
            // The task is kept in a field so the running upload stays reachable from this
            // activity.
            uploadImageTask = httpService.uploadFile("image/jpeg", new File(cacheImagePath));
            NetTools.excute(uploadImageCallBack, new LoadingDialog(this), uploadImageTask);
        }
    }

    private NetTools.CallBack uploadImageCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            // A null result is ignored silently; a failed one is passed to RequestFailedHandler
            // together with the root view.
            if (taskResult != null) {
                if (taskResult.isSuccess()) {
                    showSnackBar("上传成功");
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        }
    };
}

/*
 * Lets the user photograph the front and back of an ID card and a photo of the person with the
 * camera app, uploads each capture as JPEG, and offers buttons to open POS selection and to
 * continue to VerifyStatusActivity. Each capture method stores a new file path in cacheImagePath
 * and launches the camera with its own request code; onActivityResult uses that code to decide
 * whether to preview, then uploads the file at the stored path. The path survives recreation
 * through onSaveInstanceState and onCreate. Uploads run through NetTools with a loading dialog,
 * and uploadImageCallBack picks its result out of a map by the tag of uploadImageTask.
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
import java.util.Map;

/**
 * Every capture here writes to one cache path; only the front ID card photo is shown in the one bound ImageView.
 */
@Layout(layoutId = R.layout.activity_upload_identification)
public class UploadIdentificationActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.upload_id_card_up)
    ImageView imgIDCardUp;

    /**
     * Shared by all three captures; whichever capture was launched last owns it, so a returning
     * result always refers to the most recently chosen path.
     */
    private String cacheImagePath;
    private HttpService httpService;
    private HttpTask uploadImageTask;

    /**
     * The three request codes tell onActivityResult which photo came back, so they must stay
     * distinct from each other.
     */
    final private int REQUEST_ID_CARD_UP = 10001;
    final private int REQUEST_ID_CARD_DOWN = 10002;
    final private int REQUEST_ID_PERSON_PHOTO = 10003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending path so a result delivered after recreation still finds the
        // captured file.
        if (savedInstanceState != null) {
            cacheImagePath = savedInstanceState.getString("cacheImagePath");
        }
        httpService = HttpService.getInstance();
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cacheImagePath", cacheImagePath);
    }

    @OnClick(R.id.select_pos)
    public void selectPos() {
        // Plain forward: this screen expects no result back from SelectPOSActivity.
        forward(SelectPOSActivity.class);
    }

    @OnClick(R.id.upload_id_card_up)
    public void uploadIDCardUp() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each tap takes a fresh path; with EXTRA_OUTPUT the camera writes the full image there,
        // so the result intent's data is never read.
        cacheImagePath = ImageUtil.dispatchTakePicture();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cacheImagePath)));
        // When no camera app resolves, nothing is launched although cacheImagePath already points
        // at the new path.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_ID_CARD_UP);
        }
    }

    @OnClick(R.id.upload_id_card_down)
    public void uploadIDCardDown() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Same sequence as the front capture, differing only in the request code.
        cacheImagePath = ImageUtil.dispatchTakePicture();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cacheImagePath)));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_ID_CARD_DOWN);
        }
    }

    @OnClick(R.id.upload_id_person)
    public void uploadIDPersonPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Same sequence again, with REQUEST_ID_PERSON_PHOTO as the request code.
        cacheImagePath = ImageUtil.dispatchTakePicture();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cacheImagePath)));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_ID_PERSON_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful capture with one of the three request codes is uploaded; only the front
        // ID card photo is decoded into imgIDCardUp. Any other result is ignored.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_ID_CARD_UP || requestCode == REQUEST_ID_CARD_DOWN
                || requestCode == REQUEST_ID_PERSON_PHOTO)) {
            if (requestCode == REQUEST_ID_CARD_UP) {
                // The sample is sized to the view's current width and height, which keeps the
                // preview bitmap small; the file uploaded below stays full size.
                Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(cacheImagePath, imgIDCardUp.getWidth(), imgIDCardUp.getHeight());
                imgIDCardUp.setImageBitmap(bitmap);
            }
            // Overwrites uploadImageTask, so the callback looks up the tag of the latest upload.
            uploadImageTask = httpService.uploadFile("image/jpeg", new File(cacheImagePath));
            NetTools.excute(uploadImageCallBack, new LoadingDialog(this), uploadImageTask);
        }
    }

    @OnClick(R.id.btn_register)
    public void goNextStep() {
        forward(VerifyStatusActivity.class);
    }

    private NetTools.CallBack uploadImageCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(Map<String, TaskResult> taskResults) {
            // The parent onComplete runs before this class looks up its own result.
            super.onComplete(taskResults);
            // A missing entry for the tag gives null, which the check below ignores.
            TaskResult taskResult = taskResults.get(uploadImageTask.getTAG());
            if (taskResult != null) {
                if (taskResult.isSuccess()) {
                    showSnackBar("上传成功");
                } else {
                    // Failure display is delegated to RequestFailedHandler with the root view.
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        }
    };
}

/*
 * Screen where the merchant picks a start and end date, takes a photo to upload, and moves on to
 * the POS selection or verification screens. Tapping the photo view starts the camera, which
 * writes to the file at cacheImagePath; onActivityResult then previews that file in the same view
 * and uploads it, reporting back through uploadImageCallBack. Both date rows open a
 * DatePickerDialog with this activity as the listener, and onDateSet tells them apart by the
 * fragment tag given to show. The image path is kept in the saved-instance Bundle so the camera
 * result can still find the file if the activity is recreated meanwhile.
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
import com.zenvito.anypay.merchant.widget.MenuItemView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.TimeZone;

@Layout(layoutId = R.layout.activity_date_extraction_amount)
public class DateExtractionAmountActivity extends AnyPayActivity implements DatePickerDialog.OnDateSetListener {

  @BindView(R.id.select_start_date) MenuItemView selectStartdate;
  @BindView(R.id.select_end_date) MenuItemView selectEnddate;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.upload_photo) ImageView uploadPhoto;
  /**
   * nowDate is taken once in initViews and seeds both pickers; endDate starts equal to it, while
   * startDate stays null until a start date is picked.
   */
  private DateTime nowDate;
  private DateTime startDate;
  private DateTime endDate;

  private HttpService httpService;
  private HttpTask uploadImageTask;
  /**
   * Request code that ties the camera launch in uploadPhoto to its result in onActivityResult.
   */
  private final int RESULT_LOAD_IMAGE = 10001;
  /**
   * Path of the file the camera writes to; it is set before the camera starts and read after it
   * returns.
   */
  private String cacheImagePath;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the path saved in onSaveInstanceState so a result arriving after recreation still
    // decodes and uploads the right file.
    if (savedInstanceState != null) {
      cacheImagePath = savedInstanceState.getString("cacheImagePath");
    }
    initToolbar(toolbar);
    toolbar.setBackgroundColor(Color.WHITE);
    title.setTextColor(getResources().getColor(R.color.alpha_70_black));
    initViews();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("cacheImagePath", cacheImagePath);
  }

  private void initViews() {
   nowDate =  DateTime.now(TimeZone.getDefault());
    endDate =  nowDate;
    httpService = HttpService.getInstance();
  }

  private final NetTools.CallBack uploadImageCallBack = new NetTools.CallBack() {

    // A null result is ignored; failures are handed to RequestFailedHandler with the toolbar as
    // the view to report on.
    @Override public void onComplete(TaskResult taskResult) {
      if (taskResult != null) {
        if (taskResult.isSuccess()) {
          showSnackBar("上传成功");
        } else {
          RequestFailedHandler.handleFailed(toolbar, taskResult);
        }
      }
    }
  };

  @OnClick(R.id.upload_photo) public void uploadPhoto() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The target file path is fixed before the camera starts, because the full-size image is
    // written to that file rather than returned in the result Intent.
    cacheImagePath = ImageUtil.dispatchTakePicture();
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cacheImagePath)));
    // If no app can handle the capture intent, nothing is launched, though cacheImagePath already
    // holds the new path.
    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
      startActivityForResult(takePictureIntent, RESULT_LOAD_IMAGE);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful capture for this request code is handled; a cancelled capture leaves the
    // current preview and uploads nothing.
    if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
      // The file is decoded at a sample size based on the view's current width and height, so the
      // preview bitmap is not decoded at full camera size.
      Bitmap bitmap =
          ImageUtil.decodeSampledBitmapFromResource(cacheImagePath, uploadPhoto.getWidth(),
              uploadPhoto.getHeight());
      uploadPhoto.setImageBitmap(bitmap);
      // The whole file on disk is uploaded as image/jpeg, not the scaled preview bitmap.
      uploadImageTask = httpService.uploadFile("image/jpeg", new File(cacheImagePath));
      NetTools.excute(uploadImageCallBack, new LoadingDialog(this), uploadImageTask);
    }
  }

  @OnClick(R.id.btn_register) public void goNextStep() {
    forward(VerifyStatusActivity.class);
  }

  @OnClick(R.id.select_pos) public void selectPos() {
    forward(SelectPOSActivity.class);
  }

  @OnClick(R.id.select_start_date) public void clickSelectStartDate() {

    // The picker takes zero-based months while DateTime months are one-based: for March,
    // getMonth() gives 3 and the dialog opens on month 2.
    DatePickerDialog dpd =
        DatePickerDialog.newInstance(this, nowDate.getYear(), nowDate.getMonth() - 1,
            nowDate.getDay());
    dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
    dpd.show(getFragmentManager(), "startDate");
  }

  @OnClick(R.id.select_end_date) public void clickSelectEndDate() {
    DatePickerDialog dpd =
        DatePickerDialog.newInstance(this, nowDate.getYear(), nowDate.getMonth() - 1,
            nowDate.getDay());
    dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
    dpd.show(getFragmentManager(), "endDate");
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    Logger.d("Date Pick==>year(%s)monthOfYear(%s)dayOfMonth(%s)", year, monthOfYear, dayOfMonth);
    // Converts back to one-based: picking March delivers monthOfYear 2, so the date is built as
    // (year, 3, day).
    DateTime dateTime = DateTime.forDateOnly(year, monthOfYear + 1, dayOfMonth);
    Logger.d("tag==>%s", view.getTag());
    // Any tag other than "startDate" is treated as the end date.
    if ("startDate".equals(view.getTag())) {
      startDate = dateTime;
      selectStartdate.setLabelText(dateTime.format("YYYY年MM月DD日"));
    } else {
      endDate = dateTime;
      selectEnddate.setLabelText(dateTime.format("YYYY年MM月DD日"));
    }
  }
}

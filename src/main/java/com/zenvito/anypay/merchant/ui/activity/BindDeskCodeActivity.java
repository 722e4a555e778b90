/*
 * Scans a QR code and sends it to the server, either to bind an empty code or to query a desk
 * code's binding status. onCreate sets up the scanner view and reads the mode from the
 * "empty_code" extra. When a scan completes, OnScannerCompletion shows a progress dialog and,
 * after 2000 ms, turns the scanned text into a code and calls one of the two query methods
 * according to that mode. Each query runs through NetTools with a loading dialog and shows the
 * server's text in a toast. A "绑定成功" result closes the activity, and on the desk-code path the
 * user is asked first.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.Base64Util;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.LogUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

@Layout(layoutId = R.layout.activity_scan_desk_code)
public class BindDeskCodeActivity extends AnyPayActivity implements OnScannerCompletionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    /**
     * Holds the dialog from the latest scan; the delayed task dismisses whichever dialog this
     * field refers to when the task runs.
     */
    private ProgressDialog progressDialog;
    /**
     * Mode from the launching intent: "1" selects the empty-code binding request, and any other
     * value, including this "0" default, selects the desk-code status query.
     */
    String value = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        mScannerView.setScanMode("QR_CODE");//二维码模式
        mScannerView.setOnScannerCompletionListener(this);//设置扫描监听
        mScannerView.setLaserGridLineResId(R.mipmap.zfb_grid_scan_line);//设置网格的样式
        mScannerView.setLaserFrameBoundColor(0xFF26CEFF); //设置边框颜色
        Intent intent = getIntent();
        // The intent must carry extras whose "empty_code" entry is a String, because the cast
        // throws on any other type; the value read here replaces the default.
        value = (String) intent.getExtras().get("empty_code");
    }

    @Override
    public void onResume() {
        // Resume and pause are forwarded to the scanner view, so its lifecycle calls stay paired
        // with the activity's.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d("TAG", "onPause");
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void OnScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // A null result means no code was read, so the user sees a toast and the activity closes
        // without sending a request.
        if (rawResult == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The dialog has an empty title and message and stays up for the 2000 ms delay that
            // follows; the Handler posts to the looper of the thread that calls this method.
            progressDialog = ProgressDialog.show(
                    this,
                    "",
                   ""
            );
            //延时后处理扫描结果
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    // rawResult is read inside the delayed task, after the dialog is dismissed, so
                    // the request starts only once the 2000 ms have passed.
                    String scanUrl = rawResult.getText();
                    LogUtils.e(scanUrl);
                    // Both queries send the string returned by Base64Util.stringToBase64 for the
                    // scanned text, not the raw text.
                    String code = Base64Util.stringToBase64(scanUrl);
                    Log.d("TAG", "code" + code);
                    // Only the exact string "1" takes the empty-code branch; "0" or any other
                    // value queries the desk-code status.
                    if (value.equals("1")) {
                        //空码
                        QueryEmptyCodeInfo(code);
                    } else {
                        //实码
                        QueryBindCodeInfo(code);
                    }
                }
            }, 2000);
            Log.d("TAG", "rawResult " + rawResult.getText());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void QueryEmptyCodeInfo(String code) {
        HttpService httpService = HttpService.getInstance();
        // bindQrCodeByScan builds the request task; NetTools.excute runs it with a LoadingDialog
        // and passes the outcome to onComplete, whose result must be a String for the cast below.
        HttpTask httpTask = httpService.bindQrCodeByScan(code);
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                Log.d("TAG", taskResult.toString());
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    // The result text is shown on every successful response, but the activity
                    // closes only when the result text is exactly "绑定成功".
                    ToastUtils.showToast(BindDeskCodeActivity.this, result);
                    if (result.equals("绑定成功")) {
                        finish();
                    }
                } else {
                    // On failure only the error text is shown, and the activity stays open for
                    // another scan attempt.
                    ToastUtils.showToast(BindDeskCodeActivity.this, taskResult.getError());
                }
            }
        });
    }

    private void QueryBindCodeInfo(String code) {
        HttpService httpService = HttpService.getInstance();
        HttpTask httpTask = httpService.queryDeskCodeStatus(code);
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    Log.d("TAG", "SCAN " + result);
                    // The success body must be a JSON object; its "resultMsg" text is both shown
                    // in the toast and compared below.
                    JSONObject jsonObject = JSON.parseObject(result);
                    String bindStatusInfo = jsonObject.getString("resultMsg");
                    ToastUtils.showToast(BindDeskCodeActivity.this, bindStatusInfo);
                    // Only a "绑定成功" message opens the dialog; any other message leaves just the
                    // toast and keeps the activity open.
                    if (bindStatusInfo.equals("绑定成功")) {

                        new InfoDialog(BindDeskCodeActivity.this, "提示", bindStatusInfo + "，是否继续绑定")
                                .setConfirm("是", new InfoDialog.OnClickListener() {
                                    @Override
                                    public void onClick(InfoDialog infoDialog, View button) {
                                        // "是" only closes the dialog, so this activity stays open.
                                        infoDialog.dismiss();
                                    }
                                })
                                .setCancel("否", new InfoDialog.OnClickListener() {
                                    @Override
                                    public void onClick(InfoDialog infoDialog, View button) {
                                        // "否" closes the dialog and then finishes the activity.
                                        infoDialog.dismiss();
                                        finish();
                                    }
                                }).show();
                    }
                } else {
                    // The error text is shown and the activity is not finished.
                    ToastUtils.showToast(BindDeskCodeActivity.this, taskResult.getError());
                }
            }
        });
    }

}

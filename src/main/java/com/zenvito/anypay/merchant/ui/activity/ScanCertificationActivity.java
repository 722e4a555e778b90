/*
 * Scans a QR code with a ScannerView limited to QR format, and the scanner follows the activity
 * lifecycle through onResume and onPause. When a code is read, the text after its last slash is
 * taken as a code and the server is asked for its status. A result of "S" opens a two-item dialog
 * whose choice stores the code under the "QCCode" preference key and forwards to NewImportActivity
 * with an isMerchant flag; any other status shows the server message and closes the screen. An
 * empty scan closes the screen at once, and a failed request is reported through
 * RequestFailedHandler.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.ProgressDialog;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

@Layout(layoutId = R.layout.activity_scan_certification)
public class ScanCertificationActivity extends AnyPayActivity implements OnScannerCompletionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;

    private final static String BASE_URL = "http://pay.example/middlepayfront/app/qr/";

    /**
     * Shown with an empty title and message between a successful scan and the delayed status
     * request, and dismissed at the start of that delayed task.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        //要支持的类型
        mScannerView.setScanMode("QR_CODE");

        // Decode results come back to this activity in OnScannerCompletion.
        mScannerView.setOnScannerCompletionListener(this);

        //网格
        mScannerView.setLaserGridLineResId(R.mipmap.zfb_grid_scan_line);
        // Frame bound color given as ARGB with full opacity.
        mScannerView.setLaserFrameBoundColor(0xFF26CEFF);
    }


    @Override
    public void onResume() {
        // The scanner is resumed before super.onResume and paused before super.onPause, which
        // keeps it in step with the activity.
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
        // A null result means nothing was decoded. The user gets a toast saying no QR code was
        // found, and the activity finishes without sending a request.
        if (rawResult == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            finish();
        } else {

            progressDialog = ProgressDialog.show(ScanCertificationActivity.this, "", "");

            // The request starts 2000 ms after the scan, on the thread this Handler is bound to,
            // while the progress dialog stays up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    String scanUrl = rawResult.getText();
                    // Everything after the last slash becomes the code, e.g. text ending in
                    // "/qr/AB12" yields "AB12". With no slash, lastIndexOf returns -1 and
                    // substring(0) keeps the whole text.
                    int index = scanUrl.lastIndexOf("/");
                    final String code = scanUrl.substring(index + 1, scanUrl.length());
                    Log.d("TAG", "code " + code);

                    HttpTask httpTask = HttpService.getInstance().checkQcCodeStatus(code);
                    NetTools.excute(httpTask, new NetTools.CallBack() {
                        @Override
                        public void onComplete(TaskResult result) {
                            if (result.isSuccess()) {
                                String s = (String) result.getResult();
                                Log.d("TAG", "SCAN " + s);
                                JSONObject json = JSON.parseObject(s);
                                // The reply is a JSON object in which only a "result" equal to "S"
                                // counts as success; otherwise the "returnMsg" value is shown.
                                String resultStatus = json.getString("result");//S 正常  其它 失败
                                String resultMsg = json.getString("returnMsg");
                                if ("S".equals(resultStatus)) {
                                    new MaterialDialog.Builder(ScanCertificationActivity.this)
                                            .title("商户选择")
                                            .items(
                                                    "正常商户",
                                                    "小微商户")
                                            .itemsCallback(new MaterialDialog.ListCallback() {
                                                @Override
                                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                    dialog.dismiss();
                                                    // Item 0 (正常商户, normal merchant) forwards with
                                                    // isMerchant false, and item 1 (小微商户, small and
                                                    // micro merchant) forwards with isMerchant true.
                                                    // Both save the code under "QCCode" before
                                                    // forwarding and then finish this screen.
                                                    switch (which) {
                                                        case 0:
                                                            SharedPrefUtil.getInstance().save("QCCode", code);
                                                            Bundle bundle1 = new Bundle();
                                                            bundle1.putBoolean("isMerchant", false);
                                                            forward(NewImportActivity.class, bundle1);
                                                            finish();
                                                            break;
                                                        case 1:
                                                            SharedPrefUtil.getInstance().save("QCCode", code);
                                                            Bundle bundle2 = new Bundle();
                                                            bundle2.putBoolean("isMerchant", true);
                                                            forward(NewImportActivity.class, bundle2);
                                                            finish();
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            })
                                            .show();
                                } else {
                                    ToastUtils.showToast(ScanCertificationActivity.this, resultMsg);
                                    finish();
                                }
                            } else {
                                // Failures are reported against the scanner view, and the activity
                                // stays open.
                                RequestFailedHandler.handleFailed(mScannerView, result);
                            }
                        }
                    });
                }
            }, 2000);
            // Logged right away, before the delayed task runs.
            Log.d("TAG", "rawResult " + rawResult.getText());
        }
    }
}

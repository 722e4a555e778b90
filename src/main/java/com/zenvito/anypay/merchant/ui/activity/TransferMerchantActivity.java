/*
 * Checks a merchant number typed into transfer_no, asks the server for that merchant, and on
 * success stores the number in shared preferences under "chantNo", saves the parsed
 * OriginalMerchant, opens ShowMechantInfoActivity and closes this screen. Validation runs in
 * order: empty, "KY" prefix, then length 12, stopping at the first failing check with a toast. A
 * failed request shows the error text and also hands the result to RequestFailedHandler.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.anypay.merchant.widget.DelEditText;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

@Layout(layoutId = R.layout.activity_transfer_merchant)
public class TransferMerchantActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_confim)
    Button btn_confim;
    @BindView(R.id.transfer_no)
    DelEditText transfer_no;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(mToolbar);
    }

    @OnClick(R.id.btn_confim)
    public void btn_confim() {
        // trim removes surrounding spaces before any check, so " KY1234567890 " passes as
        // KY1234567890.
        final String chantNo = transfer_no.getText().toString().trim();
        if (TextUtils.isEmpty(chantNo)) {
            ToastUtils.showToast(this, "商户号不能为空");
            return;
        }
        // startsWith is case-sensitive: "ky1234567890" is rejected here.
        if (!chantNo.startsWith("KY")) {
            ToastUtils.showToast(this, "商户号必须以KY开头");
            return;
        }
        // The length includes the prefix: "KY" plus ten characters, e.g. KY1234567890, is
        // accepted; KY123 is rejected.
        if (chantNo.length() != 12) {
            ToastUtils.showToast(this, "商户号必须有12位");
            return;
        }
        HttpService mHttpService = HttpService.getInstance();
        HttpTask mHttpTask = mHttpService.getMerchantInfo(chantNo);
        // This call passes no loading dialog, unlike the upload screens.
        NetTools.excute(mHttpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                // The raw result is read as a JSON string and parsed only on success.
                String result = (String) taskResult.getResult();
                //逻辑跳转处理
                if (taskResult.isSuccess()) {
                    OriginalMerchant merchant = JSON.parseObject(result, OriginalMerchant.class);
                    Log.d("TAG", merchant.toString());
                    // The callback captures the final chantNo, so the saved number is the trimmed
                    // value that passed validation.
                    SharedPrefUtil.getInstance().save("chantNo", chantNo);
                    merchant.save();
                    //跳转到下一个页面 显示商户信息
                    forward(ShowMechantInfoActivity.class);
                    // finish removes this screen, so going back from the merchant info screen does
                    // not return here.
                    finish();
                } else {
                    ToastUtils.showToast(TransferMerchantActivity.this, taskResult.getError());
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }
}

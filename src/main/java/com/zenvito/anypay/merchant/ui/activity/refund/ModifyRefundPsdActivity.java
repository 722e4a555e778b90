/*
 * Lets the user change the refund password. A watcher enables the submit button only while the
 * new-password field holds exactly six characters. On click, both fields are checked locally, then
 * MD5 hashes of the new and old passwords go to HttpService with a loading dialog. The "result"
 * code in the JSON reply decides the outcome: S confirms and closes, A shows returnMsg and clears
 * both fields, and Z shows returnMsg and moves to SetUpRefundPsdActivity. A failed task or any
 * other code leaves the screen as it is.
 */
package com.zenvito.anypay.merchant.ui.activity.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.MD5;

@Layout(layoutId = R.layout.activity_modify_refund_psd)
public class ModifyRefundPsdActivity extends AnyPayActivity {


    @BindView(R.id.refund_modify_old_psd)
     EditText refundModifyOldPsd;
    @BindView(R.id.refund_modify_psd_confirm)
     EditText refundModifyPsdConfirm;
    @BindView(R.id.refund_modify_btn_revoke)
     Button refundModifyBtnRevoke;
    @BindView(R.id.toolbar)
     Toolbar toolbar;
    @BindView(R.id.title)
     TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // The navigation icon closes the screen without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refundModifyPsdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of six enables the button, so 5 or 7 characters disable it;
                // the old-password field has no length rule.
                if (s.length() == 6) {
                    refundModifyBtnRevoke.setEnabled(true);
                } else {
                    refundModifyBtnRevoke.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.refund_modify_btn_revoke)
    public void setUpPsd() {
        String oldPsd = refundModifyOldPsd.getText().toString();
        final String newPsd = refundModifyPsdConfirm.getText().toString();

        // Checks run in order: empty old, empty new, then equality of the raw strings, so "123456"
        // in both fields is rejected before any request.
        if (TextUtils.isEmpty(oldPsd)) {
            ToastUtils.showToast(this, "旧退款密码不能为空");
        } else if (TextUtils.isEmpty(newPsd)) {
            ToastUtils.showToast(this, "新退款密码不能为空");
        } else if (oldPsd.equals(newPsd)) {
            ToastUtils.showToast(this, "两次输入不能相同");
        } else {


            // The new hash comes first and the old hash second in this call; neither raw password
            // is passed to HttpService.
            HttpTask httpTask = HttpService.getInstance().modifyReFundPsd(MD5.encryptMD5(newPsd), MD5.encryptMD5(oldPsd));
            NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResults) {
                    // The result is read as a JSON string only when the task succeeded.
                    if (taskResults.isSuccess()) {
                        String result = (String) taskResults.getResult();
                        JSONObject jsonObject = JSON.parseObject(result);
                        String resultStatus = jsonObject.getString("result");
                        String resultMsg = jsonObject.getString("returnMsg");
                        if (resultStatus.equals("S")) {//成功
                            ToastUtils.showToast(ModifyRefundPsdActivity.this, "修改退款密码成功");
                            finish();
                        } else if (resultStatus.equals("A")) {
                            ToastUtils.showToast(ModifyRefundPsdActivity.this, resultMsg);
                            // Clearing the new-password field fires the watcher with length 0,
                            // which disables the button until six characters are typed again.
                            refundModifyOldPsd.setText("");
                            refundModifyPsdConfirm.setText("");

                        } else if ("Z".equals(resultStatus)) {
                            ToastUtils.showToast(ModifyRefundPsdActivity.this, resultMsg);
                            // The setup screen is opened and this one finished, so Back does not
                            // return here.
                            forward(SetUpRefundPsdActivity.class);
                            finish();
                        }
                    }
                }
            });
        }
    }
}

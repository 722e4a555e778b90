/*
 * Lets a merchant create the refund password that the refund screen asks for. The button is
 * enabled only while the confirmation field holds at least six characters. On click, setUpPsd
 * checks that both entries are non-empty and equal, then sends the MD5.encryptMD5 result of the
 * password to the server. A reply of "S" closes the screen. Any other status clears both fields so
 * the user can start again.
 */
package com.zenvito.anypay.merchant.ui.activity.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.MD5;

@Layout(layoutId = R.layout.activity_setup_refund_psd)
public class SetUpRefundPsdActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refund_set_up_psd)
    EditText refundSetUpPsd;
    @BindView(R.id.refund_btn_revoke)
    Button refundRevoke;
    @BindView(R.id.refund_set_up_psd_confirm)
    EditText refundSetUpPsdConfirm;

    private SharedPrefUtil sharedPrefUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // Only the confirmation field's length gates the button, e.g. five characters keep it
        // disabled and a sixth enables it. The first field's length is not checked here.
        refundSetUpPsdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("TAG","onTextChanged "+s.length());
                if (s.length()>=6){
                    refundRevoke.setEnabled(true);
                }else {
                    refundRevoke.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /*从新设置密码 提交到服务器*/
    @OnClick(R.id.refund_btn_revoke)
    public void setUpPsd() {
        // Text is not trimmed, so leading or trailing spaces become part of the password and take
        // part in the equality check.
        final String psd = refundSetUpPsd.getText().toString();
        final String confirmPsd = refundSetUpPsdConfirm.getText().toString();

        // Checks run in a fixed order (password empty, confirmation empty, mismatch), and only the
        // first failure is shown.
        if (TextUtils.isEmpty(psd)) {
            ToastUtils.showToast(SetUpRefundPsdActivity.this, "退款密码不能为空");
        } else {
            if (TextUtils.isEmpty(confirmPsd)) {
                ToastUtils.showToast(SetUpRefundPsdActivity.this, "确认密码不能为空");
            } else {
                if (!psd.equals(confirmPsd)) {
                    ToastUtils.showToast(SetUpRefundPsdActivity.this, "两次输入不一致");
                } else {
                     /*到这里只是在本地相等 将数据发送到服务器进行*/
                    HttpTask httpTask = HttpService.getInstance().setUpReFundPsd(MD5.encryptMD5(psd));
                    // Only the digest of the password leaves the device; the equality check above
                    // was local, and the server still decides the outcome.
                    NetTools.excute(httpTask, new LoadingDialog(SetUpRefundPsdActivity.this), new NetTools.CallBack() {
                        @Override
                        public void onComplete(TaskResult taskResults) {
                            if (taskResults.isSuccess()) {
                                String result = (String) taskResults.getResult();
                                JSONObject jsonObject = JSON.parseObject(result);
                                String resultStatus = jsonObject.getString("result");
                                String resultMsg = jsonObject.getString("returnMsg");

                                Log.d("TAG", "setUpReFundPsd " + result);
                                // Finishing returns to the screen underneath, which does not
                                // resume its own password check until the user taps refund again.
                                if (resultStatus.equals("S")) {
                                    ToastUtils.showToast(SetUpRefundPsdActivity.this, "设置退款密码成功");
                                    SetUpRefundPsdActivity.this.finish();
                                } else {
                                    ToastUtils.showToast(SetUpRefundPsdActivity.this, "设置退款密码失败");
                                    // Both fields are cleared together, which also disables the
                                    // button through the watcher because the confirmation length
                                    // drops to zero.
                                    refundSetUpPsd.setText("");
                                    refundSetUpPsdConfirm.setText("");
                                }
                            } else {
                                // A failed task keeps the typed text, so the user can retry
                                // without retyping.
                                ToastUtils.showToast(SetUpRefundPsdActivity.this, "设置退款密码失败");
                            }
                        }
                    });
                }
            }
        }

    }

}

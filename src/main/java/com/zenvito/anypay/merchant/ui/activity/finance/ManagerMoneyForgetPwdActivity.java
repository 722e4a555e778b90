/*
 * Resets the payment password in two steps: the user requests a verification code for the account
 * number shown, enters it, and is sent to SetPayPasswordActivity for the new password. When that
 * screen returns RESULT_OK, its extras (both password entries and a pinKey) go with the code to
 * FIN001_0021 under a loading dialog. Success shows a toast and closes; failure is passed to
 * RequestFailedHandler. Before the second step the code field is checked only for being non-empty.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.GetCodeButton;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;

/**
 * 忘记支付密码: 向理财账户手机号获取验证码, 在 SetPayPasswordActivity 输入两次新密码后重置 (FIN001_0021)
 */
@Layout(layoutId = R.layout.activity_manager_money_forget_pwd)
public class ManagerMoneyForgetPwdActivity extends AnyPayActivity {
    /**
     * Request code that ties the SetPayPasswordActivity result back to onActivityResult.
     */
    private static final int REQUEST_PASSWORD = 10013;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.eidt_code)
    EditText eidtCode;
    @BindView(R.id.getcodebutton)
    GetCodeButton getcodebutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // The phone view shows the session account, and every later step reads the number from
        // this view.
        TextHelper.setText(phone, Session.load().getAccount());
    }

    @OnClick(R.id.getcodebutton)
    public void getcodebutton() {
        getcodebutton.start(phone.getText().toString(), "", 4);
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Only emptiness is checked here; whether the code is right is decided by the server when
        // FIN001_0021 runs.
        if (TextUtils.isEmpty(eidtCode.getText().toString().trim())) {
            showSnackBar(eidtCode, "请填写验证码");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "设置新支付密码");
        // The title extra relabels the shared password screen for this reset flow.
        forwardForResult(SetPayPasswordActivity.class, bundle, REQUEST_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled password screen or any other request code leaves the form as it was, so the
        // user can try again.
        if (requestCode != REQUEST_PASSWORD || resultCode != RESULT_OK) {
            return;
        }
        String pinKey = data.getStringExtra("pinKey");
        // The same pinKey goes with each of the two password entries, and the account number is
        // sent twice, once from the session and once from the phone view.
        HttpTask httpTask = HttpService.getInstance().FIN001_0021(Session.load().getAccount(), phone.getText().toString(),
                eidtCode.getText().toString().trim(), data.getStringExtra("step1Passwd"), pinKey,
                data.getStringExtra("step2Passwd"), pinKey);
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    Toast.makeText(ManagerMoneyForgetPwdActivity.this, "支付密码重置成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Failure handling is anchored to the code field, and the activity stays open
                    // for another attempt.
                    RequestFailedHandler.handleFailed(eidtCode, taskResult);
                }
            }
        });
    }
}

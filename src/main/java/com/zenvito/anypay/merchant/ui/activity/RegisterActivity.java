/*
 * A registration screen. The user enters an 11-digit phone number, asks GetCodeButton for an SMS
 * code, then submits phone, code and password. getPhone strips spaces, so "138 0013 8000" counts
 * as 11 characters. checkRegister tests the phone, then the code, then the password, and shows
 * only the first failure. submit gets a register task from HttpService and runs it through
 * NetTools with a LoadingDialog. On success it shows a toast and finishes; on failure it passes
 * the result to RequestFailedHandler.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.GetCodeButton;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

/**
 * Description: 注册
 */
@Layout(layoutId = R.layout.activity_register)
public class RegisterActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.getcodebutton)
    GetCodeButton getcodebutton;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Holds the task from the latest submit; each valid submit replaces it.
     */
    private HttpTask register;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
    }

    private String getPhone() {
        // Only plain spaces are removed; dashes or other whitespace stay and break the
        // 11-character check.
        return etPhone.getText().toString().replaceAll(" ", "");
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.getcodebutton)
    public void getCode() {
        // Length is the only phone check; the characters are not tested to be digits.
        if (getPhone().length() != 11) {
            showSnackBar(getcodebutton, "请输入11位手机号码");
        } else {
            //1 注册
            getcodebutton.start(getPhone(), "", 1);
        }
    }

    /**
     * 检查输入信息
     */
    private boolean checkRegister() {
        // Stays false unless every check passes, and each branch shows one message, so the user
        // sees one problem at a time.
        boolean valid = false;
        String pwd = etPwd.getText().toString();
        if (getPhone().length() != 11) {
            showSnackBar("请输入11位手机号码");
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            showSnackBar("请输入短信验证码");
        } else if (pwd.length() < 6) {
            showSnackBar("密码长度最少6位");
        } else {
            valid = true;
        }
        return valid;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (checkRegister()) {
            // The code is trimmed but the password is sent exactly as typed, matching how
            // checkRegister measured it.
            register = HttpService.getInstance().register(getPhone(), etCode.getText().toString().trim(), etPwd.getText().toString());
            NetTools.excute(register, new LoadingDialog(this), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    // Called with the task outcome after NetTools runs the task; the LoadingDialog
                    // is passed in with it.
                    if (taskResult.isSuccess()) {
                        ToastUtils.showToast(RegisterActivity.this, "注册成功，请登录");
                        //回到登录页
                        finish();
                    } else {
                        RequestFailedHandler.handleFailed(getRootView(), taskResult);
                    }
                }
            });
        }
    }
}

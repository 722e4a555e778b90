package com.zenvito.anypay.merchant.ui.activity.passwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
 * Description: 忘记登录密码，短信验证码重置
 */
@Layout(layoutId = R.layout.activity_forget_pwd)
public class ForgetPwdActitivy extends AnyPayActivity {

    @BindView(R.id.eidt_phone)
    EditText eidtPhone;
    @BindView(R.id.getcodebutton)
    GetCodeButton getcodebutton;
    @BindView(R.id.eidt_code)
    EditText eidtCode;
    @BindView(R.id.eidt_pwd)
    EditText eidtPwd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private HttpTask resetPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
    }

    private String getPhone() {
        return eidtPhone.getText().toString().replaceAll(" ", "");
    }

    @OnClick(R.id.getcodebutton)
    public void getCode() {
        if (getPhone().length() != 11) {
            showSnackBar(getcodebutton, "请输入11位手机号码");
        } else {
            //2 找回登录密码
            getcodebutton.start(getPhone(), "", 2);
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String pwd = eidtPwd.getText().toString();
        if (getPhone().length() != 11) {
            showSnackBar("请输入11位手机号码");
        } else if (TextUtils.isEmpty(eidtCode.getText().toString().trim())) {
            showSnackBar("请输入短信验证码");
        } else if (pwd.length() < 6) {
            showSnackBar("密码长度最少6位");
        } else {
            resetPwd = HttpService.getInstance().resetLoginPwd(getPhone(), eidtCode.getText().toString().trim(), pwd);
            NetTools.excute(resetPwd, new LoadingDialog(this), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    if (taskResult.isSuccess()) {
                        ToastUtils.showToast(ForgetPwdActitivy.this, "密码已重置，请重新登录");
                        finish();
                    } else {
                        RequestFailedHandler.handleFailed(getRootView(), taskResult);
                    }
                }
            });
        }
    }

    /**
     * 显示/隐藏新密码
     */
    @OnClick(R.id.test)
    public void test() {
        if (eidtPwd.getTransformationMethod() instanceof PasswordTransformationMethod) {
            eidtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            eidtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        eidtPwd.setSelection(eidtPwd.getText().length());
    }

    /**
     * 清空手机号
     */
    @OnClick(R.id.test2)
    public void test2() {
        eidtPhone.setText("");
    }
}

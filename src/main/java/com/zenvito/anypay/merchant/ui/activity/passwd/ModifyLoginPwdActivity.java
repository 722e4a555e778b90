package com.zenvito.anypay.merchant.ui.activity.passwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 修改登录密码
 */
@Layout(layoutId = R.layout.activity_modify_login_pwd)
public class ModifyLoginPwdActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkedGroup)
    CheckTextGroup checkedGroup;
    @BindView(R.id.originPwd)
    EditText originPwd;
    @BindView(R.id.newPwd)
    EditText newPwd;
    @BindView(R.id.showEye1)
    ImageView showEye1;
    @BindView(R.id.showEye2)
    ImageView showEye2;

    private Map<Integer, String> emptyMessage = new HashMap<>();

    private HttpTask modifyPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        emptyMessage.put(R.id.originPwd, "请输入原登录密码");
        emptyMessage.put(R.id.newPwd, "请输入新登录密码");
    }

    @OnClick(R.id.showEye1)
    public void showEye1() {
        toggle(originPwd, showEye1);
    }

    @OnClick(R.id.showEye2)
    public void showEye2() {
        toggle(newPwd, showEye2);
    }

    /**
     * 切换明文/密文显示
     */
    private void toggle(EditText editText, ImageView eye) {
        eye.setSelected(!eye.isSelected());
        if (eye.isSelected()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().length());
    }

    @OnClick(R.id.commit)
    public void commit() {
        if (!checkedGroup.checkEmpty(emptyMessage, null)) {
            return;
        }
        if (newPwd.getText().toString().length() < 6) {
            showSnackBar(newPwd, "密码长度最少6位");
            return;
        }
        modifyPwd = HttpService.getInstance().modifyLoginPwd(originPwd.getText().toString(), newPwd.getText().toString());
        NetTools.excute(modifyPwd, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    ToastUtils.showToast(ModifyLoginPwdActivity.this, "登录密码修改成功");
                    finish();
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }
}

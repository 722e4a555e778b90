/*
 * Login screen that validates phone and password, then queues a challenge request followed by the
 * session request through NetTools, with a cancellable loading dialog. A successful session
 * response is saved. Bound accounts have their merchant and operator records written, the
 * first-launch flag cleared and a status broadcast sent before the index screen opens; unbound
 * accounts pick a new or old merchant type instead. The phone entered is stored in shared
 * preferences and prefilled next time. Back needs a second press within two seconds to exit,
 * except for the first key event after a login starts.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.passwd.ForgetPwdActitivy;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.anypay.merchant.ui.bean.db.MCCs;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.db.DBUtil;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.ThreadPoolTool;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 登录
 */
@Layout(layoutId = R.layout.activity_login)
public class LoginActivity extends AnyPayActivity {

    /**
     * Preference key for the phone text, written after a successful login response and read in
     * onCreate to prefill etPhone.
     */
    private static final String LOGIN_NAME = "login_name";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    private HttpService httpService;

    /**
     * Tasks kept as fields so the dialog's cancel listener can cancel them and loginCallback can
     * tell results apart; getMCCs is null-checked before each use.
     */
    private HttpTask getMCCs,login,getChanglle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //防止之前的缓存干扰
        AnyPayApplication.getAppContext().clearCache();
        httpService = HttpService.getInstance();
        // The saved login name is restored only when non-empty; otherwise the field is left
        // untouched.
        String loginName = SharedPrefUtil.getInstance().load(LOGIN_NAME);
        if (!TextUtils.isEmpty(loginName)) {
            etPhone.setText(loginName);
        }
    }

    /**
     * 检查输入信息
     */
    private boolean checkLogin() {
        // Checks run in order and show only the first failing message. The phone must have exactly
        // 11 characters once spaces are removed, and the password must be non-empty and at least 6
        // characters. Example: "138 0000 0000" strips to 11 characters and passes, while a
        // 5-character password fails on length.
        boolean valid = false;
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();

        if (TextUtils.isEmpty(phone)||phone.replaceAll(" ","").length() != 11) {
            showSnackBar("请输入11位手机号码");
        } else if (TextUtils.isEmpty(pwd)) {
            showSnackBar("请输入登录密码");
        } else if (pwd.length() < 6) {
            showSnackBar("密码长度最少6位");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 登录
     */
    @OnClick(R.id.btn_submit)
    public void login() {
        MobclickAgent.onEvent(LoginActivity.this, "LoginButton");// 统计友盟 登录按钮

        if (checkLogin()) {
            // Spaces are stripped again so the request uses the same 11-character phone that
            // passed checkLogin. The stored session is cleared before the new credentials are
            // sent.
            String phone = etPhone.getText().toString().replaceAll(" ","");
            String pwd = etPwd.getText().toString();
            Session.clear();

            getChanglle = httpService.getChallenge(phone);

            login = httpService.postSessions(phone, pwd);

            LoadingDialog loadingDialog = new LoadingDialog(LoginActivity.this);

            // Both tasks go to excuteQueue in challenge-then-login order. loginCallback handles
            // single results in onComplete(TaskResult), and its Map overload clears
            // isOpenUpdateDialog.
            NetTools.excuteQueue(loginCallback, loadingDialog, getChanglle,login);

            // With isOpenUpdateDialog set, the next key event takes the default dispatch, so a
            // back press after starting login reaches the loading dialog instead of the
            // double-press exit logic.
            isOpenUpdateDialog = true;

            // Cancelling the dialog cancels all thread-pool work and each task explicitly,
            // including getMCCs when it exists.
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    ThreadPoolTool.getInstance().cancelAll();
                    getChanglle.cancel();
                    login.cancel();
                    if (getMCCs != null){
                        getMCCs.cancel();
                    }
                }
            });
        }
    }



    /**
     * Routes each result by the task that produced it. The login result drives session setup, and
     * a getMCCs result stores the code list. Any other failure that was not cancelled, such as
     * from the challenge, is reported on etPwd.
     */
    private NetTools.CallBack loginCallback = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            if (taskResult != null) {
                if (taskResult.isTaskResult(login)) {
                    // the session body carries the access token, so it is only logged on failure
                    Log.d("TAG","error "+(taskResult.isSuccess() ? "" : (String)taskResult.getResult()));
                    if (taskResult.isSuccess()) {
                        Log.e("TAG", "login result");
                        // The session is cleared again and replaced by the parsed response, which
                        // is saved before its binding fields are read.
                        Session.clear();
                        final Session session = JSON.parseObject((String) taskResult.getResult(), Session.class);
                        session.save();

                        String originalMerchant = session.getOriginalMerchant();
                        String originalMerchantInfo = session.getOriginalMerchantInfo();

                        if (session.isHasBind()) {
                            // Bound account with originalMerchant "1": originalMerchantInfo is
                            // parsed into OriginalMerchant, Basic and Statements. An Operators and
                            // a Merchant with state "3" are built from them and saved. Unlike
                            // LoadingActivity, the session's operator list and merchant info are
                            // not replaced here.
                            if ("1".equals(originalMerchant)) {
                                Log.d("TAG", originalMerchant);
                                OriginalMerchant object = JSON.parseObject(originalMerchantInfo, OriginalMerchant.class);
                                object.save();
                                Basic basic = JSON.parseObject(originalMerchantInfo, Basic.class);
                                Statements statements = JSON.parseObject(originalMerchantInfo, Statements.class);
                                basic.save();
                                statements.save();
                                Operators operators = new Operators();
                                operators.setState("3");
                                operators.setName(basic.getName());
                                operators.setShortName(basic.getShortName());
                                operators.save();
                                Merchant merchant = new Merchant();
                                merchant.setState("3");
                                merchant.setId(object.getId());
                                merchant.setBasic(basic);
                                merchant.setStatements(statements);
                                merchant.save();
                            } else {
                                // Otherwise the default settle operator is saved and, when its
                                // state is non-empty, that state is copied onto the settle
                                // merchant.
                                Operators operators = session.getDefaultSettle();
                                if (operators != null) {
                                    operators.save();
                                }
                                if (operators != null && !TextUtils.isEmpty(operators.getState())) {
                                    Merchant merchant = session.getSettle();
                                    if (merchant != null) {
                                        merchant.setState(operators.getState());
                                        merchant.save();
                                    }
                                }
                            }
                            MobclickAgent.onEvent(LoginActivity.this, "LoginSuccess");// 登录成功

                            // The first-launch flag is set to false only on a bound login.
                            SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
                            Boolean isFirstIn = preferences.getBoolean("isFirstIn", true);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("isFirstIn", false);
                            editor.apply();

                            //登录成功后， 发送广播
                            String token = SharedPrefUtil.getInstance().load("token");
                            // The stored "token" preference value is sent as deviceToken in the
                            // UPDATE_STATUS broadcast.
                            Intent intent = new Intent("com.zenvito.anypay.merchant.action.UPDATE_STATUS");
                            intent.putExtra("deviceToken", token);
                            sendBroadcast(intent);

                            forward(NewIndexActivity.class);
                            LoginActivity.this.finish();
                        } else {
                            // For unbound accounts the user chooses new (type "0") or old (type
                            // "1") merchant, and the parsed session's account is sent with the
                            // choice.
                            Session.load();
                            new MaterialDialog.Builder(LoginActivity.this)
                                    .title("商户选择")
                                    .items("新商户","老商户")
                                    .itemsCallback(new MaterialDialog.ListCallback() {
                                        @Override
                                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                            dialog.dismiss();
                                            switch (which) {
                                                case 0:
                                                    ChangeMerchantType("0",session.getAccount());
                                                    break;
                                                case 1:
                                                    ChangeMerchantType("1",session.getAccount());
                                                    break;
                                            }
                                        }
                                    }).show();
                        }

                        //保存登陆名
                        SharedPrefUtil.getInstance().save(LOGIN_NAME, etPhone.getText().toString());
                    } else {
                        // A failed login is reported through RequestFailedHandler, anchored to the
                        // password field.
                        RequestFailedHandler.handleFailed(etPwd, taskResult);
                    }
                } else if (getMCCs != null && taskResult.isTaskResult(getMCCs)) {
                    if (taskResult.isSuccess()) {
                        // The MCC list is parsed with a Gson TypeToken and saved or updated only
                        // when non-empty.
                        List<MCCs> mcCses = JSON.parseArray((String) taskResult.getResult(), new TypeToken<List<MCCs>>() {
                        });
                        if (mcCses != null && mcCses.size()>0){
                            DBUtil.getInstance().saveOrUpdate(mcCses);
                        }
                    }
                } else if (!taskResult.isCancel() && !taskResult.isSuccess()) {
                    RequestFailedHandler.handleFailed(etPwd, taskResult);
                }
            }

        }

        @Override
        public void onComplete(Map<String, TaskResult> taskResults) {
            // Receives the collected results and only resets isOpenUpdateDialog, so back presses
            // go to the double-press exit again.
            isOpenUpdateDialog = false;
        }
    };

    /**
     * 发起切换商户类型
     */
    private void ChangeMerchantType(final String type,String accountPhone) {
        // Same flow as in LoadingActivity: type "0" forwards to SplashActivity without finishing,
        // while type "1" forwards to TransferMerchantActivity and finishes. Failures are reported
        // with RequestFailedHandler and a toast.
        HttpService mHttpService = HttpService.getInstance();
        HttpTask mHttpTask = mHttpService.ChangeMerchantType(type,accountPhone);
        NetTools.excute(mHttpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                String result = taskResult.toString();
                Log.d("TAG", result);
                if (taskResult.isSuccess()) {
                    if(type.equals("0")){
                        forward(SplashActivity.class);
                    }else{
                        forward(TransferMerchantActivity.class);
                        finish();
                    }
                }else{
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                    ToastUtils.showToast(LoginActivity.this,"商户类型选择失败");
                }
            }
        });
    }



    /**
     * 注册
     */
    @OnClick(R.id.tv_regist)
    public void register() {
        MobclickAgent.onEvent(LoginActivity.this, "RegisterButton");//"注册"按钮
        forward(RegisterActivity.class);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forget)
    public void forgetPwd() {
        MobclickAgent.onEvent(LoginActivity.this, "ForgetLoginpwdButton");// "忘记登录密码"按钮
        forward(ForgetPwdActitivy.class);
    }

    /**
     * Set when a login starts. It is cleared by the queued callbacks' Map overload or by the first
     * key event that dispatchKeyEvent passes through.
     */
    private boolean isOpenUpdateDialog;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While isOpenUpdateDialog is set, exactly one key event passes to default handling and
        // clears the flag. Otherwise only a back-key ACTION_DOWN with zero repeat count triggers
        // exitBy2Click and is consumed; repeats and other events are passed on.
        boolean flag = false;
        if (isOpenUpdateDialog) {
            isOpenUpdateDialog = false;
            flag = super.dispatchKeyEvent(event);
        } else {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0
                    && event.getAction() == KeyEvent.ACTION_DOWN) {//防止双击
                exitBy2Click();
                flag = true;
            } else {
                flag = super.dispatchKeyEvent(event);
            }
        }
        return flag;
    }

    /**
     * Set by the first back press and reset by a timer after 2000 ms; a second back press while it
     * is true exits the app.
     */
    private boolean isExit;

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            showSnackBar("再按一次退出程序");
            // A new Timer is created for each first press. It resets isExit after two seconds and
            // then cancels itself.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有再次点击返回，则取消退出

        } else {
            getApp().exitApp();
        }
    }
}

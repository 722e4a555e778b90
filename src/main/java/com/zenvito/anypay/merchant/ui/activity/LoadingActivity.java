/*
 * Launch screen that prepares local data and decides where the user goes next. On create it
 * records a launch analytics event and loads the bundled province/city JSON into the app cache and
 * the city database. On Android M and later that loading runs either at once or later from the
 * permission callbacks. It then checks the stored Session: with no access token it routes to
 * login, otherwise it fetches merchant info from the server. The merchant-info callback updates
 * and saves the Session and bound-merchant records, then opens the index screen, opens login, or
 * asks the user to pick a new or old merchant type. Moves to login or index are delayed by one
 * second and finish this activity.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.ViewProgress;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.db.CitysManager;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.TempMerchant;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.db.DbManager;
import com.zenvito.component.db.DbManagerImpl;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;

import okio.BufferedSource;
import okio.Okio;

/**
 * description: 欢迎
 */
@Layout(layoutId = R.layout.activity_loading)
public class LoadingActivity extends AnyPayActivity {
    @BindView(R.id.loadingView)
    ViewProgress loadingView;

    /**
     * Read from the "first_pref" preferences in initStart, defaulting to true when the key was
     * never written; LoginActivity writes false there after a bound login.
     */
    private boolean isFirstIn = true;

    /**
     * Merchant lookup task built in queryMerchantInfo and handed to NetTools together with
     * loadingView, which shows its progress.
     */
    private HttpTask settles;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window manager is stored on the application before any other work. initStart is
        // called in every branch, so the merchant request does not wait for the storage permission
        // answer.
        super.onCreate(savedInstanceState);
        WindowManager windowManager = this.getWindowManager();
        getApp().setWindowManager(windowManager);
        MobclickAgent.enableEncrypt(true);

        MobclickAgent.onEvent(LoadingActivity.this, "ClientLaunch");// 统计客户端启动

        // On Android 6.0 and later storage access is a runtime permission: a true return from
        // requestStoragePermission means it is already held, otherwise initDatabase runs later
        // from onStorageGranted or onStorageDenied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestStoragePermission()) {
                //拥有权限后执行
                initDatabase();
            }
        } else {
            initDatabase();
        }
        initStart();
    }

    @Override
    public void onStorageGranted() {
        Logger.d("onStorageGranted获得授权");
        initDatabase();
    }

    @Override
    public void onStorageDenied() {
        // Database loading goes ahead even when permission is refused, so the city data is loaded
        // either way.
        Logger.d("onStorageDenied授权拒绝");
        initDatabase();
    }

    /**
     * 加载数据库数据
     */
    private void initDatabase() {
        DbManager dbManager = DbManagerImpl.getInstance();
        // DbManagerImpl is initialised with the application's DAO config only when no instance
        // exists yet, so a repeated call reuses the existing manager.
        if (dbManager == null) {
            DbManagerImpl.init(this, AnyPayApplication.getAppContext().getDaoConfig());

        }
        // The asset JSON is cached first, then CitysManager loads the database data; any exception
        // is logged and swallowed so launch continues.
        try {
            loadCitysData();
            CitysManager.loadDBData();
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }
    }

    public void initStart() {
            SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
            isFirstIn = preferences.getBoolean("isFirstIn", true);
            queryMerchantInfo();
    }


    /**
     * Handles the merchant-info response. On success the TempMerchant JSON updates the loaded
     * Session: merchant info is copied when present, and operator relations are copied only when
     * the list is non-empty, so an empty list keeps the cached one. Any exception while parsing or
     * saving shows a server-error toast and finishes the activity.
     */
    private NetTools.CallBack getMerchantInfoCallback = new NetTools.CallBack() {
        @Override
        public void onComplete(final TaskResult taskResult) {
            try {
                if (taskResult.isSuccess()) {

                    try {
                        TempMerchant merchant = JSON.parseObject((String) taskResult.getResult(), TempMerchant.class);
                        Log.d("TAG", (String) taskResult.getResult());
                        final Session session = Session.load();
                        if (merchant.getMerchantInfo() != null) {
                            session.setMerchantInfo(merchant.getMerchantInfo());
                        }
                        if (merchant.getOperatorRelas() != null && merchant.getOperatorRelas().size() > 0) {
                            session.setOperatorRelas(merchant.getOperatorRelas());
                        }


                        String originalMerchant = merchant.getOriginalMerchant();
                        String originalMerchantInfo = merchant.getOriginalMerchantInfo();

                        // A bound account with originalMerchant "1" has its merchant rebuilt from
                        // originalMerchantInfo. The same JSON string is parsed three times, into
                        // OriginalMerchant, Basic and Statements. A single Operators entry with
                        // state "3", named after the basic record, then replaces the session's
                        // operator list.
                        if (merchant.isHasBind()) {
                            if ("1".equals(originalMerchant)) {
                                Log.d("TAG", originalMerchant);
                                OriginalMerchant object = com.zenvito.component.utils.JSON.parseObject(originalMerchantInfo,OriginalMerchant.class);
                                object.save();
                                Basic basic = com.zenvito.component.utils.JSON.parseObject(originalMerchantInfo, Basic.class);
                                Statements statements = com.zenvito.component.utils.JSON.parseObject(originalMerchantInfo, Statements.class);
                                basic.save();
                                statements.save();
                                Operators operators = new Operators();
                                operators.setState("3");
                                operators.setName(basic.getName());
                                operators.setShortName(basic.getShortName());
                                operators.save();
                                ArrayList<Operators> operatorsArrayList =new ArrayList<Operators>();
                                operatorsArrayList.add(operators);
                                session.setOperatorRelas(operatorsArrayList);
                                // The built Merchant takes its id from the parsed OriginalMerchant
                                // and gets state "3" to match the operator. It becomes the
                                // session's merchant info before both are saved, and then the
                                // index opens.
                                Merchant tem_merchant = new Merchant();
                                tem_merchant.setState("3");
                                tem_merchant.setId(object.getId());
                                tem_merchant.setBasic(basic);
                                tem_merchant.setStatements(statements);
                                session.setMechantInfo(tem_merchant);
                                tem_merchant.save();
                                session.save();
                                toIndex();
                            } else {
                                // Other bound accounts keep the session's default settle operator.
                                // A non-empty operator state is copied onto the session's settle
                                // merchant before saving, so the two records agree.
                                Operators operators = session.getDefaultSettle();
                                if (operators != null) {
                                    operators.save();
                                }
                                if (operators != null && !TextUtils.isEmpty(operators.getState())) {
                                    Merchant merchant1 = session.getSettle();
                                    if (merchant1 != null) {
                                        merchant1.setState(operators.getState());
                                        merchant1.save();
                                    }
                                }
                                session.save();
                                toIndex();
                            }
                        }else {
                            // Unbound account: the session is saved first, then a dialog asks for
                            // new (index 0, type "0") or old (index 1, type "1") merchant. The
                            // choice and the session account go to ChangeMerchantType.
                            session.save();
                            new MaterialDialog.Builder(LoadingActivity.this)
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
                    } catch (Exception e) {
                        ToastUtils.showToast(LoadingActivity.this,"服务器出现了问题，请稍后重试(JSON)");
                        LoadingActivity.this.finish();
                    }
                } else {

                    // On failure, an empty-data result with a stored session goes straight to the
                    // index. Otherwise a non-empty error message is reported through
                    // RequestFailedHandler and the user is sent to login; empty data without a
                    // session also ends at login.
                    Session session = Session.load();
                    if(taskResult.isEmptyData()){
                        if(session != null){
                            //直接进入首页
                            toIndex();
                            return;
                        }
                    }else{
                        if (!TextUtils.isEmpty(taskResult.getError())) {
                            RequestFailedHandler.handleFailed(getRootView(), taskResult);
                        }
                    }

                    toLogin();
                }
            } catch (Exception e) {
                ToastUtils.showToast(LoadingActivity.this,"服务器出现了问题，请稍后重试(JSON)");
                LoadingActivity.this.finish();
            }
        }
    };

    public void queryMerchantInfo() {
        // A missing session or an empty access token means the user is not logged in, so login
        // opens without any request; otherwise the merchant lookup runs with loadingView as its
        // progress view.
        Session session = Session.load();
        if (session == null || TextUtils.isEmpty(session.getAccessToken())) {
            //到登录
            toLogin();
        } else {
            settles = HttpService.getInstance().getMerchantByRunningNo("");
            NetTools.excute(getMerchantInfoCallback, loadingView, settles);
        }
    }

    /**
     * 发起切换商户类型
     */
    private void ChangeMerchantType(final String type,String accountPhone) {
        // Posts the chosen merchant type for the account. On success, type "0" opens
        // SplashActivity without finishing this activity, while type "1" opens
        // TransferMerchantActivity and finishes. A failure is reported through
        // RequestFailedHandler plus a toast.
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
                    ToastUtils.showToast(LoadingActivity.this,"商户类型选择失败");
                }
            }
        });
    }

    //前往登陆页面
    private void toLogin() {
        // The Handler is bound to the calling thread's looper and delays the switch by 1000 ms so
        // the loading screen stays visible. The activity finishes after forwarding, so back does
        // not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                forward(LoginActivity.class);
                LoadingActivity.this.finish();
            }
        }, 1000);
    }

    //前往index页面
    private void toIndex(){
        // Same one-second delay as toLogin, leading to NewIndexActivity instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                forward(NewIndexActivity.class);
                LoadingActivity.this.finish();
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // Back on the launch screen runs the default handling, then exits the whole app through
        // the application.
        super.onBackPressed();
        getApp().exitApp();
    }

    private void loadCitysData(){
        // Reads the bundled provs_citys_new.json asset as UTF-8 and parses it with fastjson. The
        // object is stored in the app cache under "provs_citys_new". Try-with-resources closes the
        // source, and an IO failure only prints the stack trace and skips the cache write.
        try (BufferedSource source= Okio.buffer(Okio.source(getAssets().open("provs_citys_new.json")))) {
            String json= source.readUtf8();
            JSONObject jsonObject=JSON.parseObject(json);
            getApp().saveCache("provs_citys_new",jsonObject);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}

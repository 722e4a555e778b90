/*
 * Runs a merchant onboarding screen that first asks the server for the merchant's record, then
 * shows one of two fragment flows in the single container. The request callback stores the
 * official merchant data in the Session and picks a flow: a two-page read-only view of data
 * already submitted, or a four-step entry wizard. Fragments move between pages through the
 * next/previous methods, which share one position index; isImportSuccess tells onBackPressed which
 * array that index points into. The wizard also starts a one-shot location request whose fixes the
 * first step can read through getLocation.
 */
package com.zenvito.anypay.merchant.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.ScanCertificationActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.TempMerchant;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.ui.fragment.ImportAccountFragment;
import com.zenvito.anypay.merchant.ui.fragment.ImportAccountPersonFragment;
import com.zenvito.anypay.merchant.ui.fragment.ImportAccountShowFragment;
import com.zenvito.anypay.merchant.ui.fragment.ImportBaseInfoFragment;
import com.zenvito.anypay.merchant.ui.fragment.ImportBaseInfoShowFragment;
import com.zenvito.anypay.merchant.ui.fragment.ImportBasePersonInfoShowFragment;
import com.zenvito.anypay.merchant.ui.fragment.ImportCheckFragment;
import com.zenvito.anypay.merchant.ui.fragment.ImportCreateAccountFragment;
import com.zenvito.anypay.merchant.ui.fragment.ImportPersonBaseInfoFragment;
import com.zenvito.anypay.merchant.util.AppUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

@Layout(layoutId = R.layout.activity_new_import)
public class NewImportActivity extends AnyPayActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Read from the launching intent's "isMerchant" extra; stays false when the intent carries no
     * extras.
     */
    public boolean isMerchant;
    private HttpTask getMerchantInfo;

    private ImportBaseInfoFragment baseInfoFragment = null; //公司基本信息
    private ImportPersonBaseInfoFragment basePersonInfoFragment = null;//个体基本信息
    private ImportAccountFragment accountFragment = null;//结算账户
    private ImportAccountPersonFragment importAccountPersonFragment = null;//个体结算账户
    private ImportCreateAccountFragment createAccountFragment = null;//开户信息
    private ImportCheckFragment checkFragment = null;//审核类型

    private ImportBaseInfoShowFragment baseInfoShowFragment = null; //公司基本信息回显
    private ImportBasePersonInfoShowFragment basePersonInfoShowFragment = null;//个体基本信息回显
    private ImportAccountShowFragment accountShowFragment = null;//结算账户回显

    /**
     * Request code that goToScan passes when starting the scan screen; the answer returns through
     * onActivityResult, which hands it to every fragment.
     */
    public static final int SCAN_REQUEST = 17;


    /**
     * Wizard steps in display order, filled by initNewImoport; position indexes it from 0 to 3,
     * and index 3 is the final check step.
     */
    private AnyPayFragment[] newImportFragments = new AnyPayFragment[4];//标准化商户
    /**
     * Read-only pages filled by initShowImport; position indexes it from 0 to 1 when
     * isImportSuccess is true.
     */
    private AnyPayFragment[] ImportSuccessFragments = new AnyPayFragment[2];//上传成功回显

    /**
     * Assigned only when a flow is built, so the next/previous methods must not run before the
     * server response has chosen a flow.
     */
    private FragmentManager fragmentManager;
    /**
     * Shared by both flows; which array it indexes depends on isImportSuccess.
     */
    private int position = 0;//当前步骤下标
    private LocationClient mLocationClient;
    private LocationListener myListener = new LocationListener();
    /**
     * Grows by one entry for each successful fix; getLocation reads only the newest.
     */
    private LinkedList<BDLocation> myLocations = new LinkedList<>();


    /**
     * Cache keys under which initNewImoport stores parsed asset JSON; BANKNAMES_JSON is filled
     * from the cardbin_2.json asset, not from a file of that name.
     */
    public static final String BANKNAMES_JSON = "bankNames.json";
    public static final String BASE_PROVS_CITYS_JSON = "provs_citys_1.json";
    public static final String PROVS_CITYS_JSON = "new_provs_citys.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);

        // getExtras() is null when the intent has no extras, so the check keeps isMerchant at
        // false rather than crashing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isMerchant = extras.getBoolean("isMerchant");
        }
        //判断变更是否已经上传
        getMerchantInfo = HttpService.getInstance().getMerchantByRunningNo("");
        // The loading dialog covers the screen until the callback runs, and no fragment is placed
        // until then.
        NetTools.excute(getMerchantInfo, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    // The raw result string is parsed once into TempMerchant, which carries the
                    // official record, the operator links and the fields that decide the flow.
                    TempMerchant merchant = JSON.parseObject((String) taskResult.getResult(), TempMerchant.class);
                    Log.e("TAG", "merchant " + merchant.toString());
                    Log.d("TAG", "(String) taskResult.getResult() " + (String) taskResult.getResult());
                    //商户正式数据
                    Session session = Session.load();
                    Merchant realMerchantInfo = merchant.getRealMerchantInfo();
                    session.setSettle(realMerchantInfo);
                    session.setOperatorRelaList(merchant.getOperatorRelas());
                    session.save();
                    //判断变更是否已经上传过了
                    String originalMerchant = merchant.getOriginalMerchant();
                    boolean hasBind = merchant.isHasBind();
                    String originalMerchantInfo = merchant.getOriginalMerchantInfo();
                    // Decision tree: bound and originalMerchant "1" rebuilds local records from
                    // originalMerchantInfo and shows the read-only flow; bound with a stored
                    // default operator in state "3" also shows it; every other bound case, and an
                    // unbound merchant, opens the wizard.
                    if (hasBind) {
                        if ("1".equals(originalMerchant)) {
                            Log.d("TAG", originalMerchant);
                            // The same originalMerchantInfo string is parsed three times, once per
                            // bean type, and each bean is saved on its own.
                            OriginalMerchant originalMerchantInfo1 = com.zenvito.component.utils.JSON.parseObject(originalMerchantInfo, OriginalMerchant.class);
                            originalMerchantInfo1.save();
                            Basic basic = com.zenvito.component.utils.JSON.parseObject(originalMerchantInfo, Basic.class);
                            Statements statements = com.zenvito.component.utils.JSON.parseObject(originalMerchantInfo, Statements.class);
                            basic.save();
                            statements.save();
                            // State "3" here matches the state that the else branch checks to
                            // choose the read-only flow.
                            Operators operators = new Operators();
                            operators.setState("3");
                            operators.setName(basic.getName());
                            operators.setShortName(basic.getShortName());
                            operators.save();
                            Merchant new_merchant = new Merchant();
                            new_merchant.setState("3");
                            new_merchant.setId(originalMerchantInfo1.getId());
                            new_merchant.setBasic(basic);
                            new_merchant.setStatements(statements);
                            new_merchant.save();
                            // Set before initShowImport so that back presses already follow the
                            // read-only rules when the first page appears.
                            isImportSuccess = true;
                            initShowImport();


                        } else {
                            Operators operators = Session.load().getDefaultSettle();
                            if (operators != null) {
                                if ("3".equals(operators.getState())) {
                                    isImportSuccess = true;
                                    initShowImport();

                                    // Returning here skips the initNewImoport call at the end of
                                    // the branch, so only the read-only flow is built.
                                    return;
                                } else {
                                    operators.save();
                                }
                            }
                            // The operator's state is copied onto the merchant saved in the
                            // Session only when that state is non-empty; a null operator or an
                            // empty state leaves the merchant as it is.
                            if (operators != null && !TextUtils.isEmpty(operators.getState())) {
                                Merchant old_merchant = session.getSettle();
                                if (old_merchant != null) {
                                    old_merchant.setState(operators.getState());
                                    old_merchant.save();
                                }
                            }

                            initNewImoport();
                        }

                    } else {
                        initNewImoport();
                    }
                } else {
                    // An empty-data response counts as "nothing submitted yet" and opens the
                    // wizard. Any other failure goes to RequestFailedHandler and no fragment is
                    // shown.
                    if (taskResult.isEmptyData()) {
                        isImportSuccess = false;
                        initNewImoport();
                    } else {
                        RequestFailedHandler.handleFailed(container, taskResult);
                    }
                }
            }
        });
        //判断是否是2g环境
        if (AppUtil.is2GNetwork(this)) {
            new InfoDialog(this, "提示", "您使用的是2G网络，上传可能失败")
                    .setConfirm("确定", new InfoDialog.OnClickListener() {
                        @Override
                        public void onClick(InfoDialog infoDialog, View button) {
                            infoDialog.dismiss();
                        }
                    }).show();

        }

    }

    /**
     * Starts the scan screen for a result; the result is not handled here but forwarded to the
     * fragments by onActivityResult.
     */
    private void goToScan() {
        forwardForResult(ScanCertificationActivity.class, SCAN_REQUEST);

    }

    //上传成功回显界面
    private void initShowImport() {
        // Both read-only pages are created now but only the first is placed; importSuccessNext
        // swaps in the second.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ImportSuccessFragments[0] = baseInfoShowFragment = new ImportBaseInfoShowFragment();
        ImportSuccessFragments[1] = accountShowFragment = new ImportAccountShowFragment();
        transaction.replace(R.id.container, baseInfoShowFragment, baseInfoShowFragment.getTAG());
        transaction.addToBackStack(null);
        transaction.commit();

    }

    /**
     * 标准化开户界面
     **/
    private void initNewImoport() {
        setOpenFragmentPermissionGranted(false);

        // Three bundled JSON assets are read as UTF-8 and cached under the key constants. An
        // IOException stops the remaining reads, but the wizard below is still built; the finally
        // block closes whichever source the variable holds at that point.
        BufferedSource bufferedSource = null;
        try {
            bufferedSource = Okio.buffer(Okio.source(getAssets().open("cardbin_2.json")));
            JSONObject jsonObject = JSON.parseObject(bufferedSource.readString(Charset.forName("utf-8")));
            getApp().saveCache(BANKNAMES_JSON, jsonObject);
            bufferedSource.close();
            bufferedSource = Okio.buffer(Okio.source(getAssets().open("new_provs_citys.json")));
            jsonObject = JSON.parseObject(bufferedSource.readString(Charset.forName("utf-8")));
            getApp().saveCache(PROVS_CITYS_JSON, jsonObject);
            bufferedSource.close();
            bufferedSource = Okio.buffer(Okio.source(getAssets().open("provs_citys_1.json")));
            jsonObject = JSON.parseObject(bufferedSource.readString(Charset.forName("utf-8")));
            getApp().saveCache(BASE_PROVS_CITYS_JSON, jsonObject);
        } catch (IOException e) {
            Logger.e(e, e.getMessage());
        } finally {
            if (bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (IOException ignored) {
                }
            }
        }

        // All four steps are created at once so that the same instances, and the data entered in
        // them, are reused when the user moves back and forth.
        newImportFragments[0] = baseInfoFragment = new ImportBaseInfoFragment();
        newImportFragments[1] = accountFragment = new ImportAccountFragment();
        newImportFragments[2] = createAccountFragment = new ImportCreateAccountFragment();
        newImportFragments[3] = checkFragment = new ImportCheckFragment();

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, baseInfoFragment, baseInfoFragment.getTAG());
        transaction.addToBackStack(null);
        transaction.commit();
        // When requestLocationPermission returns true, location starts here; otherwise
        // onLocationGranted starts it once the permission callback arrives.
        if (requestLocationPermission()) {
            initLocation();
        }

    }

    /**
     * super is not called; every fragment receives every result, so each one has to check
     * requestCode itself to pick out its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将结果分发给当前的各个Fragment
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // getFragments() can hold null slots. Null slots are skipped, so every other fragment
        // gets the result.
        for (Fragment fragment : fragmentList) {
            if (fragment == null)
                continue;
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the client, then asks the current step to fetch a location only if it is the
     * base-info fragment. In the read-only flow the wizard slots are null, and instanceof is false
     * for null, so nothing more happens.
     */
    @Override
    public void onLocationGranted() {
        initLocation();
        if (newImportFragments[position] instanceof ImportBaseInfoFragment) {
            ImportBaseInfoFragment fragment = (ImportBaseInfoFragment) newImportFragments[position];
            fragment.getLocation();
        }
    }

    @Override
    public void onLocationDenied() {
        baseInfoFragment.stopLocation();
    }

    /**
     * Builds a new client on each call, configured for a single high-accuracy fix with GPS on, in
     * bd09ll coordinates. The options are applied and the listener registered before start(), so
     * the first fix reaches myListener.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setWifiCacheTimeOut(5 * 60 * 1000);//可选
//如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mLocationClient.start();
    }


    /**
     * Sorts each callback by location type. GPS, network and offline fixes are appended to
     * myLocations. Server errors, network exceptions and criteria exceptions stop the client and
     * add a description to the log text. Any other type is only logged.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            float radius = location.getRadius();    //获取定位精度，默认值为0.0f

            String coorType = location.getCoorType();
            //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准

            int errorCode = location.getLocType();
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明


            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());    //获取定位时间
            sb.append("\nerror code : ");
            sb.append(location.getLocType());    //获取定位类型
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());    //获取纬度信息
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());    //获取经度信息
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
                myLocations.add(location);
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                mLocationClient.stop();
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                mLocationClient.stop();
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                mLocationClient.stop();
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");

            }

            Log.i("BaiduLocationApiDem", sb.toString());
        }
    }

    /**
     * Returns the newest successful fix, or null if none has arrived yet, for example before the
     * client starts, after a denied permission, or when only errors were reported.
     */
    public BDLocation getLocation() {
        return myLocations.size() > 0 ? myLocations.getLast() : null;
    }


    /**
     * 标准化开户下一步
     */
    public void newImportNext() {
        // The bound is length minus one, so from step 2 this moves to step 3, and at step 3 it
        // does nothing.
        if (position < (newImportFragments.length - 1)) {
            position++;
            AnyPayFragment anyPayFragment = newImportFragments[position];
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Animations have to be set before replace() for this transaction to use them; forward
            // moves slide in from the right.
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
            transaction.replace(R.id.container, anyPayFragment, anyPayFragment.getTAG());
            transaction.addToBackStack(null);
            transaction.commit();

            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                // On the final check step the toolbar up button is hidden, and onBackPressed also
                // ignores back there, so the user cannot leave that step backwards.
                if (position == 3) {
                    supportActionBar.setDisplayHomeAsUpEnabled(false);
                    supportActionBar.setHomeButtonEnabled(false);
                    supportActionBar.setDisplayShowHomeEnabled(false);
                } else {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setHomeButtonEnabled(true);
                    supportActionBar.setDisplayShowHomeEnabled(true);
                }
            }
        }
    }


    /**
     * 标准化开户上一步
     */
    public void newImportPrevious() {
        // Mirror of newImportNext with the slide direction reversed; at position 0 it does
        // nothing, and onBackPressed finishes the activity instead.
        if (position > 0) {
            position--;
            AnyPayFragment anyPayFragment = newImportFragments[position];
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
            transaction.replace(R.id.container, anyPayFragment, anyPayFragment.getTAG());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    /**
     * 上传成功界面下一步
     */
    public void importSuccessNext() {
        // With two read-only pages, this moves from 0 to 1, and at 1 it does nothing.
        if (position != 1) {
            position++;
            AnyPayFragment anyPayFragment = ImportSuccessFragments[position];
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
            transaction.replace(R.id.container, anyPayFragment, anyPayFragment.getTAG());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * 上传成功界面上一步
     */
    public void importSuccessPrevious() {
        // Moves from page 1 back to page 0; at 0 it does nothing, and onBackPressed finishes the
        // activity instead.
        if (position != 0) {
            position--;
            AnyPayFragment anyPayFragment = ImportSuccessFragments[position];
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
            transaction.replace(R.id.container, anyPayFragment, anyPayFragment.getTAG());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow goes through onBackPressed so that it follows the same step rules
        // as the back key; every item reports as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and drops the "newImportMerchant" cache entry, so a later visit
        // starts without that cached data.
        super.onDestroy();
        stopLocation();
        getApp().clearCache("newImportMerchant");
    }

    /**
     * The client is stopped only if it exists and is running, so this can be called before
     * location was ever set up.
     */
    public void stopLocation() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        if (baseInfoFragment != null) {
            baseInfoFragment.stopLocation();
        }
    }

    /**
     * 是否查询结果,如果为true则显示以提交信息，如果为false则显示新开户的信息
     */
    private boolean isImportSuccess = false;

    @Override
    public void onBackPressed() {
        // Wizard: back at step 0 finishes, at steps 1 and 2 it goes one step back, and at step 3
        // it is ignored. Read-only: back at page 0 finishes, otherwise it goes one page back.
        // super is not called, so the fragment back stack is never popped by the back key.
        if (!isImportSuccess) {
            if (position == 0) {
                finish();
            } else if (position < 3) {
                newImportPrevious();
            }
        } else {
            if (position == 0) {
                finish();
            } else {
                importSuccessPrevious();
            }
        }

    }

    public int getPosition() {
        return position;
    }

    /**
     * Changes only the index; it does not swap the displayed fragment, so the caller must keep the
     * index matching what is on screen.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics resume and pause calls are paired with the activity lifecycle so that session
        // time is measured per screen.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public static final int RESETFINANCEREQUEST_CODE = 501;
}

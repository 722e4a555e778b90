/*
 * Runs the merchant app's main screen, where three tab views swap a home, an order and a mine
 * fragment into one container, with `position` tracking the shown tab so each switch can pick its
 * slide direction. On create it may offer to open notification settings, registers with the
 * default EventBus, prepares the speech helper, and fetches merchant data. That data's JSON is
 * merged into the stored Session in one of three ways, depending on the bind flag and the
 * original-merchant value. Posts tagged COLLECTION_MESSAGE are spoken aloud, and a broadcast
 * receiver refreshes the home fragment's menu data. onDestroy undoes the receiver, speech and
 * EventBus setup, and the back key needs two presses within two seconds to exit.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.ui.fragment.MineFragment;
import com.zenvito.anypay.merchant.ui.fragment.NewIndexFragment;
import com.zenvito.anypay.merchant.ui.fragment.OrderFragment;
import com.zenvito.anypay.merchant.util.BaiDuSpeechUtil;
import com.zenvito.anypay.merchant.util.NotificationHelper;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.uicomponet.changeicontext.ChangeColorIconWithTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主界面
 */
@Layout(layoutId = R.layout.activity_new_index)
public class NewIndexActivity extends AnyPayActivity implements View.OnClickListener, SpeechSynthesizerListener {
    /**
     * Static copy of this activity's getTAG() value, set in onCreate; it stays an empty string
     * until an instance is created, and each newer instance overwrites it.
     */
    public static String INDEX_TAG = "";

    /**
     * The three tab views and the container are filled by the binding class; initTabIndicator
     * dereferences the tabs, so binding must have happened before onCreate reaches it.
     */
    @BindView(R.id.homeTab)
    ChangeColorIconWithTextView homeTab;
    @BindView(R.id.orderTab)
    ChangeColorIconWithTextView orderTab;
    @BindView(R.id.mineTab)
    ChangeColorIconWithTextView mineTab;

    /**
     * Shared by the UI thread, which reads and sets it on a back press, and the exit Timer thread,
     * which clears it after 2000 ms.
     */
    private boolean isExit = false;

    @BindView(R.id.container)
    FrameLayout container;

    private FragmentManager fragmentManager;
    /**
     * Each fragment is created once with the activity and reused on every tab switch; replace()
     * puts the same instances back, so they live as long as the activity.
     */
    private NewIndexFragment newIndexFragment = new NewIndexFragment();
    private OrderFragment orderFragment = new OrderFragment();
    private MineFragment mineFragment = new MineFragment();
    /**
     * Indexed by position, with 0 for home, 1 for orders and 2 for mine; the load methods and the
     * mTabIndicator indices in onClick rely on this same order.
     */
    private AnyPayFragment[] fragments = {newIndexFragment, orderFragment, mineFragment};
    //指示器
    private List<ChangeColorIconWithTextView> mTabIndicator = new ArrayList<>();

    /**
     * 记录当前fragmeng index
     */
    private int position = 0;
    //是否显示 认证成功的dialog
    private boolean isShowFinianceDialog = true;

    /**
     * Kept in a field so onDestroy can unregister the receiver that onCreate registers.
     */
    private BroadcastReceiver newMessageReveiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INDEX_TAG = getTAG();
        NotificationHelper notificationHelper = new NotificationHelper(this);
        // The dialog appears only when notifications are disabled; confirming opens this app's
        // system settings page, and both buttons dismiss it.
        if (!notificationHelper.isNotificationEnabled()) {
            new InfoDialog(this, "提示", "检测到您没有打开通知权限，是否去打开")
                    .setConfirm("是", new InfoDialog.OnClickListener() {
                        @Override
                        public void onClick(InfoDialog infoDialog, View button) {
                            toSetting();
                            infoDialog.dismiss();
                        }
                    }).setCancel("否", new InfoDialog.OnClickListener() {
                @Override
                public void onClick(InfoDialog infoDialog, View button) {
                    infoDialog.dismiss();
                }
            }).show();
        }
        //注册eventbus
        EventBus.getDefault().register(this);


        // The helper comes from getInstance and gets this activity as its listener in
        // setInitialTts, so the SpeechSynthesizerListener methods below receive its events.
        mBaiDuSpeechUtil = BaiDuSpeechUtil.getInstance();
        mBaiDuSpeechUtil.setInitialEnv(this);
        mBaiDuSpeechUtil.setInitialTts(this, this);


        // The order fragment is configured here, before loadOrderPage ever shows it.
        orderFragment.setShowBack(false);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The home fragment is placed without an animation, and position is set to 0 so that the
        // first tab switch picks the right slide direction.
        transaction.replace(R.id.container, newIndexFragment, newIndexFragment.getTAG());
        transaction.commit();
        position = 0;
        // Also highlights the home icon so that the tab bar matches the fragment just committed.
        initTabIndicator();

        //获取商户的信息

        getMerchantInfo = HttpService.getInstance().getMerchantByRunningNo("");
        // getMerchantInfo holds the task so that the per-task callback can recognise its own
        // result with isTaskResult.
        NetTools.excute(new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                // A failed result is ignored, so the stored Session keeps what it already had.
                if (taskResult.isSuccess()) {
                    Log.d("TAG ", "NewIndexActivity " + taskResult.getResult().toString());
                    if (taskResult.isTaskResult(getMerchantInfo)) {
                        String result = (String) taskResult.getResult();
                        // The response is used two ways: parsed as a Session for the "0" branch,
                        // and kept as the raw string that the other bound branch re-parses.
                        Session merchant = JSON.parseObject((String) taskResult.getResult(), Session.class);
                        Session session = Session.load();
                        // 判断是否完成过绑定
                        boolean hasBind = session.isHasBind();
                        // Three outcomes. Unbound sessions get one Operators entry with state "1".
                        // Bound sessions whose original-merchant value is "0" take merchantReq and
                        // operatorRelas from the response. Any other bound session has its
                        // merchant objects rebuilt from the same JSON.
                        if (hasBind) {
                            if (session.getOriginalMerchant().equals("0")) {
                                session.getSettle();
                                session.setSettle(merchant.getMerchantReq());
                                session.setOperatorRelaList(merchant.getOperatorRelas());
                                Log.e("TAG", "getMerchantInfo session " + session.toString());
                                session.save();
                            } else {
                                Log.e("TAG", "xwa");
                                Log.e("TAG", "xwa getMerchantInfo session " + session.toString());
                                // The same JSON string is parsed separately into OriginalMerchant,
                                // Basic and Statements, each of which is saved on its own.
                                OriginalMerchant originalMerchant = com.zenvito.component.utils.JSON.parseObject(result, OriginalMerchant.class);
                                originalMerchant.save();
                                Basic basic = com.zenvito.component.utils.JSON.parseObject(result, Basic.class);
                                Statements statements = com.zenvito.component.utils.JSON.parseObject(result, Statements.class);
                                basic.save();
                                statements.save();
                                // A single Operators entry with state "3" carries the name and
                                // short name from Basic, and it becomes the session's only
                                // operator relation.
                                Operators operators = new Operators();
                                operators.setState("3");
                                operators.setName(basic.getName());
                                operators.setShortName(basic.getShortName());
                                operators.save();
                                // The combined Merchant takes state "3" and the id of the
                                // OriginalMerchant, and it links the Basic and Statements parsed
                                // above.
                                Merchant merchantInfo = new Merchant();
                                merchantInfo.setState("3");
                                merchantInfo.setId(originalMerchant.getId());
                                merchantInfo.setBasic(basic);
                                merchantInfo.setStatements(statements);
                                merchantInfo.save();
                                ArrayList<Operators> operatorsArrayList = new ArrayList<>();
                                operatorsArrayList.add(operators);
                                session.setOperatorRelas(operatorsArrayList);
                                session.setMechantInfo(merchantInfo);
                                // The session is saved last, after every object it now references
                                // has been saved.
                                session.save();
                            }

                        } else {
                            // For an unbound session the operator list is replaced by one unnamed
                            // Operators entry with state "1".
                            Operators operators = new Operators();
                            operators.setState("1");
                            operators.save();
                            ArrayList<Operators> operatorsArrayList = new ArrayList<>();
                            operatorsArrayList.add(operators);
                            session.setOperatorRelas(operatorsArrayList);
                            session.save();
                        }
                    }
                }
            }

            @Override
            public void onComplete(Map<String, TaskResult> tasks) {
                Merchant merchant = Session.load().getSettle();
                if (merchant != null && !"3".equals(merchant.getState()) &&
                        !"2".equals(merchant.getState()) &&
                        !"1".equals(merchant.getState()) &&
                        !"4".equals(merchant.getState())) {
                }

            }
        }, getMerchantInfo);

        // Any broadcast with this action refreshes the home fragment's menu data, even while
        // another tab is shown; the intent's contents are not read.
        newMessageReveiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                newIndexFragment.notifyMenuItemData();
            }
        };

        // Registered here and unregistered in onDestroy, so it receives only while the activity
        // exists.
        registerReceiver(newMessageReveiver, new IntentFilter("com.zenvito.anypay.merchant.HAVE_NEW_MESSAGE"));

    }

    /**
     * Assigned in onCreate before the task runs; the callback compares results against it.
     */
    private HttpTask getMerchantInfo;

    /**
     * 进入手机设置界面
     */
    private void toSetting() {
        // Targets the system application details page, using a package URI built from this app's
        // package name, so the user can enable notifications there.
        Intent localIntent = new Intent();
        localIntent.addFlags(268435456);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    /**
     * 加载HomePage
     */
    public void loadHomePage() {
        // Logs an analytics event, then slides the page in from the left in every case, as home is
        // the leftmost tab; position is set first because fragments[position] is read.
        MobclickAgent.onEvent(this, "IndexButton");
        position = 0;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
        transaction.replace(R.id.container, fragments[position], fragments[position].getTAG());
        transaction.commit();
    }

    /**
     * Set in onCreate; speakText checks it for null before use.
     */
    private BaiDuSpeechUtil mBaiDuSpeechUtil;

    private void speakText(String content) {
        if (mBaiDuSpeechUtil != null) {
            mBaiDuSpeechUtil.speakText(content);
        }
    }


    /**
     * Called by the default EventBus for String posts tagged COLLECTION_MESSAGE, between the
     * register in onCreate and the unregister in onDestroy; the text is spoken unchanged.
     */
    @Subscriber(tag = "COLLECTION_MESSAGE")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRecevierCollection(String str) {
        Log.d("TAG", "onRecevierCollection " + str);
        speakText(str);
    }

    /**
     * 加载OrderPage
     */
    public void loadOrderPage() {
        // The direction depends on the previous tab. From home (0) the page enters from the right,
        // and from mine (2) it enters from the left. From 1 no custom animation is set. position
        // must be read before it is overwritten with 1.
        MobclickAgent.onEvent(this, "OrderButton");


        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (position == 0) {
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        }
        if (position == 2) {
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
        }
        position = 1;
        transaction.replace(R.id.container, fragments[position], fragments[position].getTAG());
        transaction.commit();
    }


    /**
     * 加载MinePage
     */
    public void loadMinePage() {
        // Mine is the rightmost tab, so it enters from the right; it also sets the title to 我的,
        // which none of the other load methods in this class resets.
        MobclickAgent.onEvent(this, "ConfigurationButton");
        position = 2;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        transaction.replace(R.id.container, fragments[position], fragments[position].getTAG());
        transaction.commit();
        setActTitle("我的");
    }


    /**
     * 初始化tab的图标
     */
    private void initTabIndicator() {
        // The order of adding matters, because onClick picks icons by indices 0, 1 and 2 for home,
        // order and mine.
        mTabIndicator.add(homeTab);
        mTabIndicator.add(orderTab);
        mTabIndicator.add(mineTab);

        homeTab.setOnClickListener(this);
        orderTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);

        homeTab.setIconAlpha(1.0f);
    }

    @Override
    public void onClick(View v) {
        // All icons are dimmed to alpha 0 and then the tapped one is set to 1.0, so one tab stays
        // highlighted; tapping the current tab still logs the event and replaces its fragment
        // again.
        resetOtherTabs();
        switch (v.getId()) {
            case R.id.homeTab:
                mTabIndicator.get(0).setIconAlpha(1.0f);
                loadHomePage();
                break;
            case R.id.orderTab:
                mTabIndicator.get(1).setIconAlpha(1.0f);
                loadOrderPage();
                break;

            case R.id.mineTab:
                mTabIndicator.get(2).setIconAlpha(1.0f);
                loadMinePage();
                break;
            default:
                break;
        }
    }

    /**
     * 重置其他的Tab
     */
    private void resetOtherTabs() {
        for (int i = 0; i < mTabIndicator.size(); i++) {
            mTabIndicator.get(i).setIconAlpha(0);
        }
    }

    /**
     * 退出
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean keyDown;
        // Only the first ACTION_DOWN of the back key is consumed here; repeats, key-ups and every
        // other key go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitBy2Click();
            keyDown = true;
        } else {
            keyDown = super.dispatchKeyEvent(event);
        }
        return keyDown;
    }

    /**
     * The first press arms exit for 2000 ms. A second press inside that window exits the app. Each
     * arming starts a new Timer, whose thread clears the flag and then ends.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            showSnackBar(container, "再按一次退出程序");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 2秒后取消退出状态
        } else {
            getApp().exitApp();
        }
    }

    /**
     * Starts true; in this class it is changed only through these accessors.
     */
    public boolean isShowFinianceDialog() {
        return isShowFinianceDialog;
    }

    public void setShowFinianceDialog(boolean showFinianceDialog) {
        isShowFinianceDialog = showFinianceDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each step undoes a registration made in onCreate: the broadcast receiver, the speech
        // synthesizer and the EventBus subscription.
        if (newMessageReveiver != null) {
            unregisterReceiver(newMessageReveiver);
        }

        mBaiDuSpeechUtil.endSpeechSynthesizer();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * All seven SpeechSynthesizerListener callbacks are empty, so synthesis progress, playback
     * events and errors produce no visible effect.
     */
    @Override
    public void onSynthesizeStart(String s) {

    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

    }

    @Override
    public void onSynthesizeFinish(String s) {

    }

    @Override
    public void onSpeechStart(String s) {

    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    @Override
    public void onSpeechFinish(String s) {

    }

    @Override
    public void onError(String s, SpeechError speechError) {

    }
}

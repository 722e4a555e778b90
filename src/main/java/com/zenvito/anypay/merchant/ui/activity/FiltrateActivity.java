/*
 * Lets the user pick order filters (pay channel, order status and a time range), then queries
 * orders with them, posts the result over EventBus and closes. The pay channel spans two radio
 * groups, rg1 and rg2, whose listeners clear each other so that only one button across both stays
 * checked; rg3 holds the status. Each checked change writes payType or orderStatus directly, so
 * onCreate restores a selection just by checking buttons. The static OrderflowActivity.is_index
 * picks which of two slots, suffix 1 or 2, the choice is read from and written to, both in
 * SharedPrefUtil and in Constants.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.push.Constants;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.adapter.OrderAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.order.Order;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.LogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.TimeZone;

import org.simple.eventbus.EventBus;

@Layout(layoutId = R.layout.activity_filtrate)
public class FiltrateActivity extends AnyPayActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.radioGroup1)
    RadioGroup rg1;
    @BindView(R.id.radioGroup2)
    RadioGroup rg2;
    @BindView(R.id.radioGroup3)
    RadioGroup rg3;

    @BindView(R.id.rb_all_way)
    RadioButton rb_all_way;
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;
    @BindView(R.id.rb_wechat)
    RadioButton rb_wechat;

    @BindView(R.id.rb_all_state)
    RadioButton rb_all_state;
    @BindView(R.id.rb_success)
    RadioButton rb_success;
    @BindView(R.id.rb_fail)
    RadioButton rb_fail;

    @BindView(R.id.tv_select_time)
    TextView select_time;

    /**
     * Labels for the time dialog; the position of each label is the `which` index that select_time
     * checks: 0 to 2 compute a range and 3 opens the custom query.
     */
    private String[] dates = {"昨日", "本周", "当月", "自定义查询"};

    /**
     * Pay-channel listener for rg1. It detaches listener2 while clearing rg2, so the clear does
     * not call back into the other group, then reattaches it. The -1 guard skips the callback a
     * clear produces. Only rb_all_way maps to a value here: the empty string, meaning no channel
     * filter.
     */
    private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                rg2.setOnCheckedChangeListener(null);
                rg2.clearCheck();
                rg2.setOnCheckedChangeListener(listener2);
                Log.e("XXX2", "do the work");
                switch (checkedId) {
                    case R.id.rb_all_way:
                        payType = "";
                        break;
                }
            }
        }
    };
    /**
     * Mirror of listener1 for rg2: it clears rg1 with its listener detached, then sets payType to
     * "Alipay" or "WX". These are the same values onCreate matches when it restores a saved
     * choice.
     */
    private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                rg1.setOnCheckedChangeListener(null);
                rg1.clearCheck();
                rg1.setOnCheckedChangeListener(listener1);
                Log.e("XXX2", "do the work");
                switch (checkedId) {
                    case R.id.rb_alipay:
                        payType = "Alipay";
                        break;
                    case R.id.rb_wechat:
                        payType = "WX";
                        break;
                }
            }
        }
    };
    /**
     * Status listener for rg3, which has no partner group, so nothing is cleared. The empty string
     * stands for all states; "SUCCESS" and "FAIL" are passed to getOrders as orderStatus.
     */
    private RadioGroup.OnCheckedChangeListener listener3 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                Log.e("XXX2", "do the work");
                switch (checkedId) {
                    case R.id.rb_all_state:
                        orderStatus = "";
                        break;
                    case R.id.rb_success:
                        orderStatus = "SUCCESS";
                        break;
                    case R.id.rb_fail:
                        orderStatus = "FAIL";
                        break;
                }
            }
        }
    };
    /**
     * Null until a channel button is checked or a saved value is loaded; the empty string means
     * all channels.
     */
    private String payType;
    private String orderStatus;
    /**
     * Starts as the "timeRange" extra from the launching Intent, is replaced by the first three
     * choices in select_time, and is sent unchanged to getOrders.
     */
    private String timeRange;
    private OrderAdapter orderAdapter;
    /**
     * Copied once in onCreate; true selects the "1" storage slot, false the "2" slot.
     */
    private boolean is_index;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);

        // The listeners are attached only after these clears, so the initial clears do not touch
        // payType.
        rg1.clearCheck();
        rg2.clearCheck();
        rg1.setOnCheckedChangeListener(listener1);
        rg2.setOnCheckedChangeListener(listener2);
        rg3.setOnCheckedChangeListener(listener3);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras() is used without a null check, so the launching Intent must carry extras.
        timeRange = extras.getString("timeRange");
        //获取到底是在主页还是流水页
        is_index = OrderflowActivity.is_index;

        // listener1 is already attached, so this sets payType to "" and clears rg2; the loads and
        // setChecked calls below may then overwrite it.
        rb_all_way.setChecked(true);
        // On first entry (Constants.isFirstIn, cleared by btn_confim) nothing is loaded and the
        // status defaults to SUCCESS, while payType keeps the empty value that listener1 set.
        if (!Constants.isFirstIn){
            if (is_index){
                payType = SharedPrefUtil.getInstance().load("payType1");
                orderStatus = SharedPrefUtil.getInstance().load("orderStatus1");
            } else {
                payType = SharedPrefUtil.getInstance().load("payType2");
                orderStatus = SharedPrefUtil.getInstance().load("orderStatus2");
            }
        }else {
            orderStatus = "SUCCESS";
        }

        LogUtils.e(payType+"--"+orderStatus);

        // Restores the channel by checking its button, which runs listener2 again. Example: a
        // saved "WX" checks rb_wechat, whose listener clears rg1 and sets payType to "WX".
        if (!TextUtils.isEmpty(payType)) {
            switch (payType) {
                case "Alipay":
                    rb_alipay.setChecked(true);
                    break;
                case "WX":
                    rb_wechat.setChecked(true);
                    break;
            }
        } else {
            rb_all_way.setChecked(true);
        }

        // Same restore for the status; on first entry this checks rb_success.
        if (!TextUtils.isEmpty(orderStatus)) {
            switch (orderStatus) {
                case "SUCCESS":
                    rb_success.setChecked(true);
                    break;
                case "FAIL":
                    rb_fail.setChecked(true);
                    break;
            }

        } else {
            rb_all_state.setChecked(true);
        }
        // Only the three pay-channel buttons get resized icons.
        setSize(rb_all_way);
        setSize(rb_alipay);
        setSize(rb_wechat);
    }

    /*修改RadioButton button图标大小*/
    private void setSize(RadioButton rb){
        // Bounds of 0,0,70,70 make the left drawable 70 by 70 pixels. setCompoundDrawables keeps
        // those bounds as given and sets the top, right and bottom slots to null. drawables[0] is
        // the left drawable, so each button passed in must have one.
        Rect rect = new Rect();rect.set(0,0,70,70);
        Drawable[] drawables = rb.getCompoundDrawables();
        drawables[0].setBounds(rect);
        rb.setCompoundDrawables(drawables[0],null,null,null);
    }

    @OnClick(R.id.tv_select_time)
    public void select_time(){
        new MaterialDialog.Builder(FiltrateActivity.this)
                .title("时间选择")
                .items(dates)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        select_time.setText(dates[which]);
                        // The first three choices set the range the query sends, as the order tabs
                        // do: yesterday, this week from its Monday, this month. Index 3 is the
                        // custom query and opens CustomQueryActivity.
                        DateTime todayTime = DateTime.now(TimeZone.getDefault());
                        if (which==0){
                            // Going back one day from today gives yesterday; the range runs from
                            // its start of day to its end of day, each formatted as 14 digits.
                            DateTime yestodayTime = todayTime.minus(0, 0, 1, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
                            timeRange = String.format("%s,%s", yestodayTime.getStartOfDay().format("YYYYMMDDhhmmss"), yestodayTime.getEndOfDay().format("YYYYMMDDhhmmss"));
                        } else if (which==1){
                            // Worked example: a getWeekDay() of 2 subtracts 0, so the range starts
                            // that same day; 5 subtracts 3; 1 is treated as the last day of the
                            // week and subtracts 6.
                            int minus = todayTime.getWeekDay()==1 ? 6 : todayTime.getWeekDay() - 2;
                            DateTime thisWeekTime = todayTime.minus(0, 0, minus, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
                            // The range ends at the end of today, not at the end of the week.
                            timeRange = String.format("%s,%s", thisWeekTime.getStartOfDay().format("YYYYMMDDhhmmss"), todayTime.getEndOfDay().format("YYYYMMDDhhmmss"));
                        } else if (which==2){
                            // Runs from the first moment of the current month through the end of
                            // today.
                            timeRange = String.format("%s,%s", todayTime.getStartOfMonth().format("YYYYMMDDhhmmss"), todayTime.getEndOfDay().format("YYYYMMDDhhmmss"));
                        }
                        // The custom choice leaves timeRange unchanged here.
                        if (which==3){
                            forward(CustomQueryActivity.class);
                        }
                    }
                })
                .show();
    }
    @OnClick(R.id.btn_confim)
    public void btn_confim(){
        LogUtils.e(payType+"==="+orderStatus);

        // Cleared before the request runs, so later openings load the saved slots even if this
        // query fails.
        Constants.isFirstIn = false;
        //产生一个查询对象
        HttpTask queryOrdersTask = HttpService.getInstance().getOrders(null, "", timeRange, null, payType, orderStatus);

        // Constants gets the choice in memory at once; SharedPrefUtil is written below only after
        // a success or an empty result.
        if (is_index) {
            Constants.payType1 = payType;
            Constants.orderStatus1 = orderStatus;
        }else {
            Constants.payType2 = payType;
            Constants.orderStatus2 = orderStatus;
        }

        NetTools.excute(queryOrdersTask, new NetTools.CallBack() {

            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    // The parsed list serves only as a null check; the raw JSON string itself is
                    // what gets posted.
                    List<Order> orderList = JSON.parseArray((String) taskResult.getResult(), new TypeToken<List<Order>>() {
                    });
                    if (orderList != null) {
                        if (is_index) {
                            SharedPrefUtil.getInstance().save("payType1", payType);
                            SharedPrefUtil.getInstance().save("orderStatus1", orderStatus);
                        } else {
                            SharedPrefUtil.getInstance().save("payType2", payType);
                            SharedPrefUtil.getInstance().save("orderStatus2", orderStatus);
                        }
                        // Posted under the tag "QUERY_ORDER_FILTER" before the screen closes.
                        EventBus.getDefault().post((String) taskResult.getResult(),"QUERY_ORDER_FILTER");
                        finish();
                    } else {
                        // A success whose body parses to null saves nothing and keeps the screen
                        // open.
                        ToastUtils.showToast(FiltrateActivity.this, "暂无订单信息");
                    }
                } else if (taskResult.isEmptyData()){
                    if (is_index) {
                        SharedPrefUtil.getInstance().save("payType1", payType);
                        SharedPrefUtil.getInstance().save("orderStatus1", orderStatus);
                    } else {
                        SharedPrefUtil.getInstance().save("payType2", payType);
                        SharedPrefUtil.getInstance().save("orderStatus2", orderStatus);
                    }
                    EventBus.getDefault().post("","QUERY_ORDER_FILTER");
                    finish();

                } else {
                    // Any other failure is reported against the toolbar, and the screen closes
                    // without saving the choice to preferences.
                    RequestFailedHandler.handleFailed(toolbar,taskResult);
                    finish();
                }
            }
        });
    }

}

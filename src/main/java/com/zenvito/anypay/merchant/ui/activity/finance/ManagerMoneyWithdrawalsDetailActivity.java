/*
 * Shows the progress screen for one transfer, withdrawal or earnings entry, built entirely in
 * onCreate from intent extras and one cached flag. Date extras are parsed and reformatted into
 * month-day-weekday text, and the type extra picks the title and the step display. For incoming
 * transfers the state extra picks showZCN3, 4 or 5, and for outgoing detail views it picks
 * showZCN1 or 2. These methods color three nodes (image1 to image3) and four connectors (view1 to
 * view4) as done or pending. The headline then combines the title and the formatted amount.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Layout(layoutId = R.layout.activity_manager_money_withdrawals_detail)
public class ManagerMoneyWithdrawalsDetailActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_start)
    TextView textStart;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.complete)
    Button complete;

    @BindView(R.id.text_middle)
    TextView text_middle;
    @BindView(R.id.text_middle_time)
    TextView text_middle_time;

    @BindView(R.id.text_end)
    TextView textEnd;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;

    /**
     * Read from the app cache in onCreate; for type "101" it chooses the withdrawal title over the
     * transfer-out title.
     */
    private boolean isCasher;
    /**
     * Grouped amount with two decimals, e.g. 1234.5 gives "1,234.50" and 0 gives "0.00".
     */
    private DecimalFormat format = new DecimalFormat("###,###,##0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        String startData;
        // Only the type "101" branch consults this flag.
        isCasher = (Boolean) getApp().getCache("ManagerMoneyWithdrawalsActivity_title");
        // Default title, used for outgoing transfers and for any type other than "100", "101" or
        // "102".
        String title = "转出";
        String money = getIntent().getStringExtra("money");
            String dateString = getIntent().getStringExtra("dateString");
             startData = getIntent().getStringExtra("startDate");
            String state = getIntent().getStringExtra("state");
        String startDayStr = getIntent().getStringExtra("startDayStr");
            String type = getIntent().getStringExtra("type");
        // A missing type is treated as an outgoing transfer.
        if (TextUtils.isEmpty(type)){
            type = "101";
        }

        // A missing amount defaults to "0", so the headline shows 0.00.
        if (TextUtils.isEmpty(money)){
            money = "0";
        }


        // The submit time comes as "yyyy-MM-dd HH:mm:ss" and is shown as "MM-dd EEEE HH:mm", with
        // the weekday in the default locale; on a parse failure the raw string is kept and the
        // error is logged.
        if (!TextUtils.isEmpty(startData)){
            SimpleDateFormat datatime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
               Date date =  datatime.parse(startData);
                SimpleDateFormat format = new SimpleDateFormat("MM-dd EEEE HH:mm");
                startData = format.format(date);
            } catch (ParseException e) {
                Logger.e(e.getMessage(), e);
            }
        }
            // Same treatment for the day-only middle date, with no time part in either pattern.
            if (!TextUtils.isEmpty(startDayStr)){
                SimpleDateFormat datatime = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date =  datatime.parse(startDayStr);
                    SimpleDateFormat format = new SimpleDateFormat("MM-dd EEEE");
                    startDayStr = format.format(date);
                } catch (ParseException e) {
                    Logger.e(e.getMessage(), e);
                }
            }

        // Because of the default set above, this check always passes.
        if (!TextUtils.isEmpty(type)){
            // Incoming transfers show all three steps, with state "0", "1" or "2" marking one, two
            // or three of them done; any other state leaves the layout as inflated.
            if ("100".equals(type)){
                title = "转入";

                if ("0".equals(state)){
                    showZCN3();
                }else if ("1".equals(state)){
                    showZCN4();
                }else if ("2".equals(state)){
                    showZCN5();
                }
                // Incoming end dates carry no time, unlike the outgoing branch, which parses
                // "yyyy-MM-dd HH:mm".
                if (!TextUtils.isEmpty(dateString)){
                    SimpleDateFormat datatime = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date =  datatime.parse(dateString);
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd EEEE");
                        dateString = format.format(date);
                    } catch (ParseException e) {
                        Logger.e(e.getMessage(), e);
                    }
                }
                // All three step times are filled; TextHelper receives the raw value when a parse
                // has failed.
                TextHelper.setText(textStartTime, startData);
                TextHelper.setText(text_middle_time, startDayStr);
                TextHelper.setText(textEndTime, dateString);
            }else if ("101".equals(type)){//转出
                // Chooses between the withdrawal and transfer-out title for an outgoing entry.
                if (isCasher) {
                    title = "提现";
                } else {
                    title = "转出";
                }
                if (!TextUtils.isEmpty(dateString)){
                    SimpleDateFormat datatime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date date =  datatime.parse(dateString);
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd EEEE HH:mm");
                        dateString = format.format(date);
                    } catch (ParseException e) {
                        Logger.e(e.getMessage(), e);
                    }
                }

                // Without isDetail the screen confirms a just-submitted request: the start time is
                // now and the complete button stays visible. With it the screen shows history: the
                // complete button is hidden and the state picks the step display.
                boolean isDetail = getIntent().getBooleanExtra("isDetail",false);
                TextHelper.setText(textEndTime, dateString);

                if (!isDetail){
                    SimpleDateFormat format = new SimpleDateFormat("MM-dd EEEE HH:mm");
                    // The current time stands in as the submit time, so the startDate extra is
                    // ignored in this case.
                    startData = format.format(new Date());
                    TextHelper.setText(textStartTime, startData);
                }else {
                    complete.setVisibility(View.GONE);
                    TextHelper.setText(textStartTime, startData);

                    // Only states "0" and "1" change the display; other states keep the layout's
                    // default steps.
                    if ("0".equals(state)){
                        showZCN1();
                    }else if ("1".equals(state)){
                        showZCN2();
                    }
                }
            }else if ("102".equals(type)){

                // Earnings only change the title; no step times or step colors are set.
                title = "收益";

            }
        }

        // Yields e.g. "转出详细" for an outgoing transfer.
        setActTitle(MessageFormat.format("{0}详细", title));
        // For example, money "1234.5" with title "转出" gives "转出1,234.50元,申请已提交".
        textStart.setText(title + format.format(Double.parseDouble(money)) + "元,申请已提交");
    }

    @OnClick(R.id.complete)
    public void complete() {
        // Reports success to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }
    /*
    *  显示转出步骤一
    */
    private void showZCN1(){
        // Two-node layout: the middle node, its connectors and its texts are hidden; the start
        // node is done and the end node is pending.
        view2.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        text_middle.setVisibility(View.GONE);
        text_middle_time.setVisibility(View.GONE);

        image1.setBackgroundResource(R.drawable.shape_xq_success);
        view1.setBackgroundResource(R.color.colorPrimary);
        image3.setBackgroundResource(R.drawable.shape_xq_successnot);
        view4.setBackgroundResource(R.color.text_value_color);

        textEnd.setTextColor(getResources().getColor(R.color.text_value_color));
        textEndTime.setTextColor(getResources().getColor(R.color.text_value_color));
    }
    /*
     *  显示转出步骤二
     */
    private void showZCN2(){
        // The middle node is hidden as in showZCN1, but every node and connector is colored done,
        // and the end label is highlighted.
        view2.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        text_middle.setVisibility(View.GONE);
        text_middle_time.setVisibility(View.GONE);

        image1.setBackgroundResource(R.drawable.shape_xq_success);
        view1.setBackgroundResource(R.color.colorPrimary);
        image2.setBackgroundResource(R.drawable.shape_xq_success);
        view2.setBackgroundResource(R.color.colorPrimary);
        image3.setBackgroundResource(R.drawable.shape_xq_success);
        view3.setBackgroundResource(R.color.colorPrimary);
        view4.setBackgroundResource(R.color.colorPrimary);

        textEnd.setTextColor(getResources().getColor(R.color.colorPrimary));
        textEndTime.setTextColor(getResources().getColor(R.color.text_value_color));
    }
    /*
     *  显示转入步骤一
     */
    private void showZCN3(){
        // Visibility is set explicitly in every incoming state, so the result does not depend on
        // what the layout hides by default.
        view2.setVisibility(View.VISIBLE);
        image2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        text_middle.setVisibility(View.VISIBLE);
        text_middle_time.setVisibility(View.VISIBLE);

        // Only the first node is done; the middle and end nodes and their connectors are pending.
        image1.setBackgroundResource(R.drawable.shape_xq_success);
        view1.setBackgroundResource(R.color.colorPrimary);
        image2.setBackgroundResource(R.drawable.shape_xq_successnot);
        view2.setBackgroundResource(R.color.text_value_color);
        image3.setBackgroundResource(R.drawable.shape_xq_successnot);
        view3.setBackgroundResource(R.color.text_value_color);
        view4.setBackgroundResource(R.color.text_value_color);

        text_middle.setTextColor(getResources().getColor(R.color.text_value_color));
        text_middle_time.setTextColor(getResources().getColor(R.color.text_value_color));
        textEnd.setTextColor(getResources().getColor(R.color.text_value_color));
        textEndTime.setTextColor(getResources().getColor(R.color.text_value_color));
    }
    /*
     *  显示转入步骤二
     */
    private void showZCN4(){
        view2.setVisibility(View.VISIBLE);
        image2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        text_middle.setVisibility(View.VISIBLE);
        text_middle_time.setVisibility(View.VISIBLE);

        // The first two nodes are done; the middle label is highlighted and the end node is
        // pending.
        image1.setBackgroundResource(R.drawable.shape_xq_success);
        view1.setBackgroundResource(R.color.colorPrimary);
        image2.setBackgroundResource(R.drawable.shape_xq_success);
        view2.setBackgroundResource(R.color.colorPrimary);
        image3.setBackgroundResource(R.drawable.shape_xq_successnot);
        view3.setBackgroundResource(R.color.text_value_color);
        view4.setBackgroundResource(R.color.text_value_color);

        text_middle.setTextColor(getResources().getColor(R.color.colorPrimary));
        text_middle_time.setTextColor(getResources().getColor(R.color.text_value_color));
        textEnd.setTextColor(getResources().getColor(R.color.text_value_color));
        textEndTime.setTextColor(getResources().getColor(R.color.text_value_color));
    }
    /*
     *  显示转入步骤三
     */
    private void showZCN5(){
        view2.setVisibility(View.VISIBLE);
        image2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        text_middle.setVisibility(View.VISIBLE);
        text_middle_time.setVisibility(View.VISIBLE);

        // All nodes are done; both the middle and end labels are highlighted, while their time
        // texts keep the grey value color.
        image1.setBackgroundResource(R.drawable.shape_xq_success);
        view1.setBackgroundResource(R.color.colorPrimary);
        image2.setBackgroundResource(R.drawable.shape_xq_success);
        view2.setBackgroundResource(R.color.colorPrimary);
        image3.setBackgroundResource(R.drawable.shape_xq_success);
        view3.setBackgroundResource(R.color.colorPrimary);
        view4.setBackgroundResource(R.color.colorPrimary);

        text_middle.setTextColor(getResources().getColor(R.color.colorPrimary));
        text_middle_time.setTextColor(getResources().getColor(R.color.text_value_color));
        textEnd.setTextColor(getResources().getColor(R.color.colorPrimary));
        textEndTime.setTextColor(getResources().getColor(R.color.text_value_color));
    }
}

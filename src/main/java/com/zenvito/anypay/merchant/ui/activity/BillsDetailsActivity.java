/*
 * Shows the settlement details for one day. The bill passed under the "billItem" extra gives a
 * settlement date, and the date is shown on screen. From that date the activity builds a start and
 * end time covering the whole day, then requests that day's settlement bills. The response fills
 * the three amount labels and the list. onCreate must set startTime, endTime and mBillsAdapter
 * before getBillsList runs, because both getBillsList and its callback read them.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.adapter.BillsAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.Bills;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.callback.IQueryBills;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 账单明细
 */
@Layout(layoutId = R.layout.activity_bills_detail)
public class BillsDetailsActivity extends AnyPayActivity implements IQueryBills {

    /**
     * Set only in onCreate, to the start and end of the bill's settlement day; they are the range
     * sent by getBillsList.
     */
    private String startTime;
    private String endTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detail_bills_recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_bills_date)
    TextView tv_bills_date;//结算日期

    @BindView(R.id.tv_input_total_money)
    TextView tv_input_total_money;//入账总金额
    @BindView(R.id.tv_input_fail_money)
    TextView tv_input_fail_money;//入账失败金额
    @BindView(R.id.tv_input_success_money)
    TextView tv_input_success_money;//入账成功金额


    /**
     * Created in onCreate only when extras are present; the click listener and the network
     * callback both use it.
     */
    private BillsAdapter mBillsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up and no request is sent, so the list stays empty.
        if (bundle != null){
            Bills bill = (Bills) bundle.getSerializable("billItem");
            // The settlement date arrives as a long; TextHelper.longToDate turns it into date
            // text, which is both displayed and used for the query range.
            String bill_date = TextHelper.longToDate(bill.getSettlementDate());
            TextHelper.setText(tv_bills_date,bill_date);
            // For date text D the range becomes "D 00:00:00" to "D 23:59:59", so every bill
            // settled that day is included.
            startTime = bill_date + " 00:00:00";
            endTime = bill_date + " 23:59:59";
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            mBillsAdapter = new BillsAdapter(this,0);
            recyclerView.setAdapter(mBillsAdapter);
            recyclerView.setLayoutManager(layoutManager);
            mBillsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Bills bills = (Bills) mBillsAdapter.getItem(position);
                    // Only items whose status is not exactly "成功" react to a tap, by showing their
                    // reason in a toast; successful items do nothing.
                    if (!bills.getStatus().equals("成功")) {
                        ToastUtils.showToast(BillsDetailsActivity.this,bills.getReason());
                    }
                }
            });
            // Runs once here, after the range and adapter exist, because getBillsList depends on
            // both.
            getBillsList();
        }
    }


    @Override
    public void refreshBillsList(int pos) {

    }

    @Override
    public void getBillsList() {
        HttpService httpService = HttpService.getInstance();
        HttpTask httpTask = httpService.getSettlementBills(startTime,endTime);
        // The LoadingDialog is passed along with the task, and onComplete receives the outcome for
        // both success and failure.
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.isSuccess()) {
                    // Old rows are cleared before refilling, so a repeated request replaces the
                    // list instead of appending to it.
                    mBillsAdapter.clear();
                    mBillsAdapter.notifyDataSetChanged();
                    // The result is JSON text with keys resultList, failAmount, totalAmount and
                    // successAmount; the amounts are read as strings and shown unchanged.
                    String content = (String) result.getResult();
                    JSONObject jsonObject = JSON.parseObject(content);
                    String resultList = jsonObject.getString("resultList");
                    String failAmount = jsonObject.getString("failAmount");
                    String totalAmount = jsonObject.getString("totalAmount");
                    String successAmount = jsonObject.getString("successAmount");


                    tv_input_fail_money.setText("入账失败金额（元） ："+ failAmount);
                    tv_input_success_money.setText("入账成功金额（元） ："+successAmount);
                    // Only the total is shown as a bare value; the other two amounts get a label
                    // prefix.
                    tv_input_total_money.setText(totalAmount);


                    // resultList is itself a JSON array string, parsed into Bills objects through
                    // the project's JSON helper with a Gson TypeToken for the element type.
                    List<Bills> billsList = com.zenvito.component.utils.JSON.parseArray(resultList,new TypeToken<List<Bills>>() {});
                    mBillsAdapter.refresh(billsList);
                }else{
                    // Failure handling is left to RequestFailedHandler, which gets the toolbar as
                    // its view.
                    RequestFailedHandler.handleFailed(BillsDetailsActivity.this.toolbar, result);
                }
            }
        });
    }

    @Override
    public void cancel() {

    }

}

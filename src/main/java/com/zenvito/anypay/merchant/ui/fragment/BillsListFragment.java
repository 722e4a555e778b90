/*
 * Shows the bills for one tab of a parent SettleBillsFragement, fetched from
 * HttpService.getSettlementBills for a fixed start and end time. init sets up the adapter, the
 * item click, pull-to-refresh and retry handlers. It loads data only when the session's default
 * settle operator has state "3", and otherwise shows the empty view. getBillsList and
 * refreshBillsList both parse the JSON reply, write the three totals into the parent's text views
 * and fill the adapter. For positions other than 1 and 2 they first merge and sort the rows. The
 * running HttpTask is kept in getBills so that cancel, called from onStop, can stop it by its tag.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.BillsDetailsActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.adapter.BillsAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.Bills;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.callback.IQueryBills;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.ThreadPoolTool;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.LogUtils;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 分页列表数据
 */
@Layout(layoutId = R.layout.fragment_list_bills)
public class BillsListFragment extends AnyPayFragment implements IQueryBills {

    /**
     * Key under which a clicked Bills object is put in the Bundle that is passed to
     * BillsDetailsActivity.
     */
    public static final String BILL_ITEM = "billItem";
    @BindView(R.id.bills_recyclerView)
    EasyRecyclerView recyclerView;


    @BindView(R.id.bills_loadingView)
    LoadingView bills_loadingView;



    /**
     * Parent that owns the totals and title text views; init assigns it by casting
     * getParentFragment, so this fragment must be nested in a SettleBillsFragement.
     */
    private SettleBillsFragement mSettleBillsFragement;
    /**
     * Most recent request task, replaced on every load and read by cancel.
     */
    private HttpTask getBills;
    private BillsAdapter mBillsAdapter;
    /**
     * Totals taken from the last successful reply; they start at "0.00" and are overwritten by
     * every success in either load path.
     */
    private String failAmount = "0.00";
    private String totalAmount = "0.00";
    private String successAmount = "0.00";
    /**
     * Query range sent as each value's toString(); both must be set before init runs, because the
     * first load dereferences them.
     */
    private DateTime startTime;
    private DateTime endTime;
    /**
     * Tab index: 1 and 2 select adapter flag 0, keep rows in server order and use the "today"
     * title; every other value merges and sorts the rows.
     */
    private int position;

    /**
     * Stores the title, position and date range directly on the new instance, so they must be
     * given here before init reads them.
     */
    public static BillsListFragment newInstance(String title, int position,DateTime startTime, DateTime endTime) {
        BillsListFragment fragment = new BillsListFragment();
        fragment.position = position;
        fragment.setTITLE(title);
        fragment.startTime=startTime;
        fragment.endTime=endTime;
        return fragment;
    }

    @Override
    public void init() {
        mSettleBillsFragement = (SettleBillsFragement) getParentFragment();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        //flag 用于区分是结算明细还是入账明细
        int flag = 1;
        // Positions 1 and 2 give flag 0; the flag also decides what an item click does below.
        if (position ==1||position==2) {
            flag = 0;
        }
        mBillsAdapter = new BillsAdapter(getContext(), flag);
        recyclerView.setAdapter(mBillsAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setErrorView(R.layout.layout_recyclerview_error);
        mBillsAdapter.setNoMore(R.layout.layout_recyclerview_nomore);
        // Copied into a final local so the anonymous click listener can read it.
        final int finalFlag = flag;
        mBillsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A flag-0 row that is not in the success status shows its reason as a toast, and
                // a successful one does nothing; a flag-1 row opens the detail screen.
                if (finalFlag == 0) {
                        // Here position is the clicked adapter index, which shadows the tab
                        // position field.
                        Bills bill = mBillsAdapter.getItem(position);
                        if(!bill.getStatus().equals("成功")){
                            ToastUtils.showToast(getContext(), bill.getReason());
                        }
                } else {
                    Bills bills = mBillsAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(BILL_ITEM, bills);
                    forward(BillsDetailsActivity.class, bundle);
                }
            }
        });
        //下拉刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求服务器
                LogUtils.d("---------onRefresh---------"+position);
                refreshBillsList(position);
            }
        });
        // Same gate as in refreshBillsList: without a default settle operator in state "3", no
        // request is made and the empty view is shown.
        Session session = Session.load();
        Operators defaultSettle = session.getDefaultSettle();
        //判断起调通道下的入账代理商
        if(defaultSettle!=null&&"3".equals(defaultSettle.getState())){
            getBillsList();
        }else{
            bills_loadingView.setEmptyText("您当前没有订单信息");
            bills_loadingView.noData();
        }
        // Retry reruns the full load with the progress animation rather than the swipe refresh.
        bills_loadingView.setRetryListener(new RetryListener() {
            @Override
            public void retry() {
                Logger.d("---------retry---------");
                getBillsList();
            }
        });
    }


    //获取初始数据-加载动画
    @Override
    public void getBillsList() {
        HttpService httpService = HttpService.getInstance();
        // Full load with the loading view's progress animation; used by init and by retry.
        bills_loadingView.showProgress();
        getBills = httpService.getSettlementBills(startTime.toString(),endTime.toString());
        NetTools.excute(getBills, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.isSuccess()) {
                    // Cleared before parsing, so stale rows are gone even when the reply holds no
                    // items.
                    mBillsAdapter.clear();
                    bills_loadingView.hideProgress();
                    mBillsAdapter.notifyDataSetChanged();
                    String resultjson = (String) result.getResult();
                    JSONObject js = JSON.parseObject(resultjson);
                    String resultList = js.getString("resultList");
                    failAmount = js.getString("failAmount");
                    totalAmount = js.getString("totalAmount");
                    successAmount = js.getString("successAmount");
                    // Writes straight into the parent's views, so the parent's views must already
                    // be bound when this callback runs.
                    mSettleBillsFragement.tv_input_fail_money.setText("入账失败金额（元）： "+failAmount);
                    mSettleBillsFragement.tv_input_success_money.setText("入账成功金额（元）： "+successAmount);
                    mSettleBillsFragement.tv_input_total_money.setText(totalAmount);
                    if (position == 1||position==2) {
                        mSettleBillsFragement.tv_amount_title.setText("今日应入账金额（元)");
                    } else {
                        mSettleBillsFragement.tv_amount_title.setText("应入账金额（元)");
                    }
                    List<Bills> items = com.zenvito.component.utils.JSON.parseArray(resultList, new TypeToken<List<Bills>>() {
                    });
                    // An empty list only switches the loading view to no-data; the adapter stays
                    // cleared from above.
                    if (items.size()==0) {
                        if(bills_loadingView!=null){
                            bills_loadingView.setEmptyText("您当前没有订单信息");
                            bills_loadingView.noData();
                        }
                    } else {
                        if (position == 1||position==2) {
                            //加载最新
                            mBillsAdapter.refresh(items);
                            mBillsAdapter.resumeMore();
                        }else{
                            // Rows that share a settlement date are merged first, then sorted by
                            // Bills' own ordering before they are shown.
                            FilTrationData(items);
                            Collections.sort(items);
                            //加载最新
                            mBillsAdapter.refresh(items);
                            mBillsAdapter.resumeMore();
                        }
                    }
                } else if (result.isEmptyData()) {
                    // This branch also replaces the adapter contents with an empty list, so old
                    // rows are not left on screen.
                    if(bills_loadingView!=null){
                        bills_loadingView.setEmptyText("您当前没有订单信息");
                        bills_loadingView.noData();
                        bills_loadingView.isShow();
                        //清空当前数据
                        mBillsAdapter.refresh(new ArrayList<Bills>());
                    }
                } else {
                    //网络请求错误
                    RequestFailedHandler.handleFailed(getView(), result);
                }

            }
        });
    }

    /**
     * 发起下拉刷新
     *
     * @param position
     */
    @Override
    public void refreshBillsList(final int position) {
        // Does nothing until init has set the parent, so a refresh before init is ignored.
        if(mSettleBillsFragement!=null){
            Session session = Session.load();
            Operators defaultSettle = session.getDefaultSettle();
            //判断起调通道下的入账代理商
            if(defaultSettle!=null&&"3".equals(defaultSettle.getState())){
                //切换不同情况下请求结算数据、入账数据
                if (mBillsAdapter != null && mSettleBillsFragement!= null) {
                    HttpService httpService = HttpService.getInstance();
                    getBills = httpService.getSettlementBills(startTime.toString(),endTime.toString());
                    // The swipe spinner is turned on only when rows are already shown; with an
                    // empty list it is not started here.
                    LoadingView progress = mBillsAdapter.getCount() > 0 ? null : bills_loadingView;
                    if (progress == null) {
                        recyclerView.setRefreshing(true);
                    }
                    NetTools.excute(getBills, new NetTools.CallBack() {
                        @Override
                        public void onComplete(TaskResult result) {
                            // Reads the status from TaskStatus, unlike getBillsList, which asks
                            // the result directly.
                            TaskStatus status = result.getStatus();
                            if(recyclerView!=null){
                                // Stopped before branching, so the spinner ends on success, empty
                                // data and failure alike.
                                recyclerView.setRefreshing(false);
                            }
                            if (status.isSuccess()) {
                                bills_loadingView.hideProgress();
                                mBillsAdapter.clear();
                                String resultjson = (String) result.getResult();
                                JSONObject js = JSON.parseObject(resultjson);
                                String resultList = js.getString("resultList");
                                failAmount = js.getString("failAmount");
                                totalAmount = js.getString("totalAmount");
                                successAmount = js.getString("successAmount");
                                mSettleBillsFragement.tv_input_fail_money.setText("入账失败金额（元）： "+failAmount);
                                mSettleBillsFragement.tv_input_success_money.setText("入账成功金额（元）： "+successAmount);
                                mSettleBillsFragement.tv_input_total_money.setText(totalAmount);
                                if (position == 1||position==2) {
                                    mSettleBillsFragement.tv_amount_title.setText("今日应入账金额（元)");
                                } else {
                                    mSettleBillsFragement.tv_amount_title.setText("应入账金额（元)");
                                }
                                List<Bills> items = com.zenvito.component.utils.JSON.parseArray(resultList, new TypeToken<List<Bills>>() {
                                });

                                if (items.size()==0) {
                                    if(bills_loadingView!=null){
                                        bills_loadingView.setEmptyText("您当前没有订单信息");
                                        bills_loadingView.noData();
                                    }
                                } else {
                                    if (position == 1||position==2) {
                                        //加载最新
                                        mBillsAdapter.refresh(items);
                                        mBillsAdapter.resumeMore();
                                    }else{
                                        FilTrationData(items);
                                        Collections.sort(items);
                                        //加载最新
                                        mBillsAdapter.refresh(items);
                                        mBillsAdapter.resumeMore();
                                    }
                                }
                            } else if (status.isDataEmpty()) {
                                // On empty data the adapter is cleared rather than refreshed with
                                // an empty list.
                                if(bills_loadingView!=null){
                                    bills_loadingView.setEmptyText("您当前没有订单信息");
                                    bills_loadingView.noData();
                                    //清空当前数据
                                    mBillsAdapter.clear();
                                }
                            } else {
                                //网络请求错误
                                RequestFailedHandler.handleFailed(getView(), result);
                            }
                        }
                    });
                }
            }else{
                // When the gate fails, the empty view is shown but the adapter is left as it was.
                bills_loadingView.setEmptyText("您当前没有订单信息");
                bills_loadingView.noData();
            }
        }
    }




    /**
     * Merges, in place, the entries whose settlement dates compare equal with ==, adding each
     * later match's amount onto the first one and removing the later entry. For example, dates [A,
     * B, A] with amounts [a1, b, a3] become [A with a1+a3, B with b].
     */
    private void FilTrationData(List<Bills> items) {
        //合并结算日期相同的条目，金额累加
        for (int i = 0; i < items.size()-1; i++) {
            // j counts down from the end, so removing j only shifts indices that have already been
            // checked; size() is read again on each pass, so both bounds shrink as entries are
            // removed.
            for (int j = items.size()-1; j > i; j--) {
                if (items.get(j).getSettlementDate() == items.get(i).getSettlementDate()) {
                    items.get(i).setAmount(items.get(i).getAmount()+items.get(j).getAmount());
                    items.remove(j);
                }
            }
        }
        }

     @Override
    public void onStop() {
        super.onStop();
        // Stops the pending request by its tag when the fragment stops.
        cancel();
    }

    @Override
    public void cancel() {
        // Does nothing before the first request has created a task.
        if (getBills != null) {
            ThreadPoolTool.getInstance().cancel(getBills.getTAG());
        }
    }

    public int getPosition() {
        // Returns the tab index that was given to newInstance.
        return position;
    }
}

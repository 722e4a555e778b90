/*
 * Shows a paged list of account balance entries, filtered by a PageType code, in a pull-to-refresh
 * list with a load-more footer. init wires up the adapter and the refresh, load-more and
 * item-click listeners, and loads the first page only when position is 0. loadDetail and
 * refreshDetail both request page 1 and replace the adapter's data. loadMoreDetail requests the
 * next page, passing the last entry's old balance, and appends the results. All three share
 * currentPage, pageCount and httpTask, and cancel stops whichever request was started last.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.finance.ManagerMoneyWithdrawalsDetailActivity;
import com.zenvito.anypay.merchant.ui.adapter.ManagerMoneyDetailAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.finance.AccountDetail;
import com.zenvito.anypay.merchant.ui.bean.finance.AccountDetailResult;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

@Layout(layoutId = R.layout.fragment_manager_money_detail)
public class ManagerMoneyDetailFragment extends AnyPayFragment {

    /**
     * Each value pairs the type code sent as the first request argument with the message shown
     * when the server reports no data; all sends an empty code.
     */
    public enum PageType {
        all("", "暂无数据"),
        recharge("100", "暂无转入数据"),
        withdrawals("101", "暂无转出数据"),
        income("102", "暂无收益数据");
        private String type;
        private String emptyMsg;

        PageType(String typeCode, String msg) {
            type = typeCode;
            emptyMsg = msg;
        }

        public String getType() {
            return type;
        }

        public String getEmptyMsg() {
            return emptyMsg;
        }
    }


    /**
     * newInstance sets this directly on the field, not through the arguments Bundle, which stays
     * empty.
     */
    private PageType pageType = PageType.all;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView recyclerView;

    /**
     * init builds a new adapter from the attached context and sets that one on the list, so this
     * first instance is never shown.
     */
    private ManagerMoneyDetailAdapter managerMoneyDetailAdapter = new ManagerMoneyDetailAdapter(getContext());
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Page number of the last request: reset to 1 on load and refresh, and raised by load-more,
     * with 20 entries asked per page.
     */
    private int currentPage = 1;
    private int currentPageNum = 20;
    /**
     * Index passed to newInstance; only 0 starts a load from init.
     */
    private int position = 0;

    public static ManagerMoneyDetailFragment newInstance(String TITLE, PageType pageType, int position) {
        ManagerMoneyDetailFragment framgent = new ManagerMoneyDetailFragment();
        Bundle args = new Bundle();
        framgent.setTITLE(TITLE);

        framgent.pageType = pageType;
        framgent.setArguments(args);
        framgent.position = position;
        return framgent;
    }

    @Override
    public void init() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        managerMoneyDetailAdapter = new ManagerMoneyDetailAdapter(getContext());
        recyclerView.setAdapter(managerMoneyDetailAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setErrorView(R.layout.layout_recyclerview_error);
        managerMoneyDetailAdapter.setNoMore(R.layout.layout_recyclerview_nomore);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDetail();
            }
        });

        managerMoneyDetailAdapter.setMore(R.layout.layout_recyclerview_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreDetail();
            }
        });

        managerMoneyDetailAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This position is the adapter index, and it shadows the fragment's position
                // field.
                AccountDetail _item = managerMoneyDetailAdapter.getItem(position);

                // Entries of type 105 and 102 do not open the detail page
                if ( !"105".equals(_item.getType()) && !"102".equals(_item.getType())) {
                    getApp().saveCache("ManagerMoneyWithdrawalsActivity_title", false);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isDetail", true);
                    // The amount goes into the Bundle as its String.valueOf text, so the detail
                    // screen receives a string, not a number.
                    bundle.putString("money", String.valueOf(_item.getAMT()));
                    bundle.putString("dateString", _item.getExpectArriveDayStr());
                    bundle.putString("startDate", _item.getOrderTime());
                    bundle.putString("state", _item.getState());
                    bundle.putString("type", _item.getType());
                    bundle.putString("startDayStr", _item.getStartDayStr());
                    forward(ManagerMoneyWithdrawalsDetailActivity.class, bundle);
                }

            }
        });
        // At any other position the list stays empty until a caller invokes loadDetail.
        if (position == 0)
            loadDetail();
    }

    private HttpTask httpTask;

    public void loadDetail() {
        // Runs only when the list is empty, so a repeated call on a filled list sends nothing. The
        // first page is requested with a 0.0 balance, while loadMoreDetail passes the last entry's
        // balance.
        if (managerMoneyDetailAdapter == null || managerMoneyDetailAdapter.getCount() <= 0) {
            currentPage = 1;
            httpTask = HttpService.getInstance().FIN001_05031(pageType.getType(), "", "", currentPage, currentPageNum, 0.0);
            // loadingView is handed to NetTools here and also receives the empty-data text or the
            // failure handling.
            NetTools.excute(httpTask, loadingView, new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    if (taskResult.isSuccess()) {
                        AccountDetailResult result = JSON.parseObject(taskResult.getResult().toString(), AccountDetailResult.class);

                        // pageCount is set here and in refreshDetail.
                        pageCount = result.getPageCount();

                        managerMoneyDetailAdapter.refreshData(result.getAccountList());

                    } else if (taskResult.isEmptyData()) {
                        loadingView.setEmptyText(pageType.getEmptyMsg());
                    } else {
                        RequestFailedHandler.handleFailed(loadingView, taskResult);
                    }
                }
            });
        }
    }

    /**
     * loadMoreDetail compares this with the adapter's item count, so it works as the total number
     * of entries; it stays 0 until the first successful load.
     */
    private long pageCount = 0;

    public void refreshDetail() {
        currentPage = 1;
        httpTask = HttpService.getInstance().FIN001_05031(pageType.getType(), "", "", currentPage, currentPageNum, 0.0);
        // When entries are already shown, no loading view is passed and the swipe spinner is
        // turned on instead; when the list is empty, the full loadingView is used and the spinner
        // is not started.
        LoadingView loadingView_ = managerMoneyDetailAdapter.getCount() > 0 ? null : loadingView;
        if (loadingView_ == null) {
            recyclerView.setRefreshing(true);
        }
        NetTools.excute(httpTask, loadingView_, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {

                // Turned off on every outcome, including when this call never started the spinner.
                recyclerView.setRefreshing(false);

                if (taskResult.isSuccess()) {
                    AccountDetailResult result = JSON.parseObject(taskResult.getResult().toString(), AccountDetailResult.class);
                    pageCount = result.getPageCount();

                    managerMoneyDetailAdapter.refreshData(result.getAccountList());

                } else if (taskResult.isEmptyData()) {
                    loadingView.setEmptyText(pageType.getEmptyMsg());
                } else {
                    RequestFailedHandler.handleFailed(loadingView, taskResult);
                }
            }
        });
    }

    public void loadMoreDetail() {
        // Example: with pageCount 45 and 40 items, the next page is requested; at 45 items the
        // footer stops. With pageCount 0 the footer stops at once, and with an empty list and a
        // positive pageCount neither branch runs.
        if (managerMoneyDetailAdapter.getCount() >= pageCount) {
            managerMoneyDetailAdapter.stopMore();
        } else if (managerMoneyDetailAdapter.getCount() > 0) {
            AccountDetail accountDetail = managerMoneyDetailAdapter.getItem(managerMoneyDetailAdapter.getCount() - 1);
            // ++currentPage raises the page before the call, for example from 1 to 2, and the last
            // entry's old balance is sent with it.
            httpTask = HttpService.getInstance().FIN001_05031(pageType.getType(), "", "", ++currentPage, currentPageNum, accountDetail.getOldBalance());
            NetTools.excute(httpTask, new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    if (taskResult.isSuccess()) {
                        AccountDetailResult result = JSON.parseObject(taskResult.getResult().toString(), AccountDetailResult.class);

                        managerMoneyDetailAdapter.loadMoreData(result.getAccountList());

                    } else if (taskResult.isEmptyData()) {
                        // The "no more data" message is set only on the result object; stopping
                        // the footer ensures no further loads are requested.
                        taskResult.setError("没有更多数据");
                        managerMoneyDetailAdapter.stopMore();
                    } else {
                        // Undoes the earlier increment, so the next load-more after the pause
                        // requests the same page again.
                        currentPage--;
                        managerMoneyDetailAdapter.pauseMore();
                        RequestFailedHandler.handleFailed(loadingView, taskResult);
                    }
                }
            });
        }
    }


    /**
     * Cancels only the request held in httpTask, which is the most recent one started by any of
     * the three loaders.
     */
    public void cancel() {
        if (httpTask != null)
            httpTask.cancel();
    }
}

/*
 * Lets the user pick a start and end day, then lists the orders in that range in a paged list that
 * can be refreshed and extended. init calls resetData, which shows the picker with today as both
 * days; the date dialogs report through onDateSet, and queryOrder hides the picker and calls
 * getOrderList. getOrderList replaces the list with the first page, and loadMoreOrderList appends
 * pages keyed by the last row's rowIndex. Both build their request in createTask from the chosen
 * days and the parent OrderFragment's category.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.OrderDetailActivity;
import com.zenvito.anypay.merchant.ui.adapter.OrderAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.order.Order;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.ThreadPoolTool;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.List;
import java.util.TimeZone;

/**
 * 指定时间段: picks a start and end date, then lists the orders between them with the parent
 * OrderFragment's category.
 */
@Layout(layoutId = R.layout.fragment_datepicker_order)
public class OrderDatePickFragment extends AnyPayFragment implements IQuerOrder, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.dateStart)
    TextView dateStart;
    @BindView(R.id.dateEnd)
    TextView dateEnd;
    @BindView(R.id.pickDateLayout)
    LinearLayout pickDateLayout;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private int position;
    private String merchantId;//订单按商户捡索
    /**
     * Both days are date-only values; createTask widens them to the start and end of day, and
     * resetData sets both to today.
     */
    private DateTime startDate;
    private DateTime endDate;
    /**
     * The latest request only; each new query or page overwrites it, so cancel stops just the most
     * recent one.
     */
    private HttpTask getOrders;
    private OrderAdapter orderAdapter;
    private OrderFragment orderFragment;

    public static OrderDatePickFragment newInstance(String merchantId, String title, int position) {
        OrderDatePickFragment fragment = new OrderDatePickFragment();
        fragment.merchantId = merchantId;
        fragment.position = position;
        fragment.setTITLE(title);
        return fragment;
    }

    @Override
    public void init() throws Exception {
        // The parent must be an OrderFragment, or this cast throws; createTask reads the category
        // from it.
        orderFragment = (OrderFragment) getParentFragment();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        orderAdapter = new OrderAdapter(getContext());
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setErrorView(R.layout.layout_recyclerview_error);
        orderAdapter.setNoMore(R.layout.layout_recyclerview_nomore);
        orderAdapter.setMore(R.layout.layout_recyclerview_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreOrderList();
            }
        });
        orderAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Order item = orderAdapter.getItem(position);
                Bundle arguments = getArguments();
                // 选择订单时只返回交易成功的订单号
                if (arguments != null && arguments.getBoolean("is_select_order")) {
                    // In select mode, rows whose status is anything but "S" do nothing, and the
                    // return below also keeps them from opening the detail screen.
                    if ("S".equals(item.getTradeSts())) {
                        Intent intent = new Intent();
                        intent.putExtra("orderId", item.getOrderId());
                        getAppActivity().setResult(Activity.RESULT_OK, intent);
                        getAppActivity().finish();
                    }
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(OrderListFragment.ORDER_ITEM, item);
                bundle.putString("merchantId", merchantId);
                forward(OrderDetailActivity.class, bundle);
            }
        });
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOrderList();
            }
        });
        loadingView.setRetryListener(new RetryListener() {
            @Override
            public void retry() {
                getOrderList();
            }
        });
        resetData();
    }

    /**
     * 查询所选时间段的订单, the list replaces what was shown before.
     */
    @Override
    public void getOrderList() {
        // Does nothing before init has built the adapter and set the dates.
        if (startDate == null || orderAdapter == null)
            return;
        getOrders = createTask(null);
        NetTools.excute(getOrders, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                // The swipe spinner is stopped on every outcome; recyclerView is checked because
                // the view may be gone when the reply arrives.
                if (recyclerView != null) recyclerView.setRefreshing(false);
                if (taskResult.isSuccess()) {
                    // Cleared before refresh, so the new range replaces rows from an earlier query
                    // instead of adding to them.
                    orderAdapter.clear();
                    List<Order> order_list = JSON.parseArray((String) taskResult.getResult(), new TypeToken<List<Order>>() {
                    });
                    orderAdapter.refresh(order_list);
                    // Re-enables load-more, which stopMore or pauseMore may have turned off for a
                    // previous range.
                    orderAdapter.resumeMore();
                } else if (taskResult.isEmptyData()) {
                    // An empty reply clears stale rows and shows the no-orders message.
                    orderAdapter.clear();
                    loadingView.setEmptyText("您当前没有订单信息");
                    loadingView.noData();
                } else {
                    RequestFailedHandler.handleFailed(getView(), taskResult);
                }
            }
        });
    }

    @Override
    public void refreshOrderList() {
        // 还在选择日期时不查询
        if (pickDateLayout == null || pickDateLayout.getVisibility() == View.VISIBLE) {
            if (recyclerView != null) recyclerView.setRefreshing(false);
            return;
        }
        getOrderList();
    }

    @Override
    public void loadMoreOrderList() {
        // With no rows there is no rowIndex to page from, so nothing is requested.
        if (orderAdapter.getCount() == 0)
            return;
        Order order = orderAdapter.getItem(orderAdapter.getCount() - 1);//获取已有数据中最后一条
        // Passes the last row's rowIndex so that the request continues from where the list ends.
        getOrders = createTask(order.getRowIndex());
        NetTools.excute(getOrders, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    List<Order> order_list = JSON.parseArray((String) taskResult.getResult(), new TypeToken<List<Order>>() {
                    });
                    orderAdapter.loadMore(order_list);
                } else if (taskResult.isEmptyData()) {
                    // No more data: stopMore shows the no-more footer and no further pages are
                    // requested.
                    orderAdapter.stopMore();
                } else {
                    orderAdapter.pauseMore();
                    RequestFailedHandler.handleFailed(getView(), taskResult);
                }
            }
        });
    }

    private HttpTask createTask(String rowIndex) {
        // Without a parent OrderFragment, the category is sent as an empty string.
        String category = orderFragment == null ? "" : orderFragment.getCategory().getCategory();
        // The range goes out as one string, "start,end": the start day's first moment and the end
        // day's last moment, both formatted as YYYYMMDDhhmmss. Picking the same day for both
        // therefore covers that whole day. The second argument is always an empty string here.
        return HttpService.getInstance().getOrders(merchantId, "", String.format("%s,%s",
                startDate.getStartOfDay().format("YYYYMMDDhhmmss"), endDate.getEndOfDay().format("YYYYMMDDhhmmss")), rowIndex, category);
    }

    @Override
    public void cancel() {
        // Cancels by the task's tag through the shared thread pool, and does nothing when no
        // request has been made yet.
        if (getOrders != null)
            ThreadPoolTool.getInstance().cancel(getOrders.getTAG());
    }

    @OnClick(R.id.queryOrder)
    public void queryOrder() {
        if (checkDate()) {
            // After the date check, only a default settle operator in state "3" leads to a query;
            // otherwise the list area shows the no-orders message and no request is sent.
            Operators operators = Session.load().getDefaultSettle();
            pickDateLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (operators == null || !"3".equals(operators.getState())) {
                loadingView.setEmptyText("您当前没有订单信息");
                loadingView.noData();
                return;
            }
            orderAdapter.clear();
            getOrderList();
        }
    }

    private boolean checkDate() {
        // Only a start day strictly after the end day fails, so equal days pass and query a single
        // day.
        if (startDate.gt(endDate)) {
            showSnackBar(dateEnd, "开始时间不能大于结束时间");
            return false;
        }
        return true;
    }

    @OnClick(R.id.dateStartLayout)
    public void showDateStart() {
        // The picker counts months from 0 and DateTime from 1.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, startDate.getYear(), startDate.getMonth() - 1, startDate.getDay());
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.show(getActivity().getFragmentManager(), "startDate");
    }

    @OnClick(R.id.dateEndLayout)
    public void showDateEnd() {
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, endDate.getYear(), endDate.getMonth() - 1, endDate.getDay());
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.show(getActivity().getFragmentManager(), "endDate");
    }

    /**
     * Back to the date picker, with today as both start and end.
     */
    public void resetData() {
        // Stops any running request, so a late reply cannot fill the list after the picker is
        // shown again.
        cancel();
        DateTime now = DateTime.now(TimeZone.getDefault());
        // forDateOnly drops the time of day, leaving only today's year, month and day as seen in
        // the default time zone.
        endDate = DateTime.forDateOnly(now.getYear(), now.getMonth(), now.getDay());
        // Both days are set to today, so a user who leaves the picker untouched queries today
        // only.
        startDate = endDate;
        if (pickDateLayout != null) {
            pickDateLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            TextHelper.setText(dateStart, startDate.format("M月DD日"));
            TextHelper.setText(dateEnd, endDate.format("M月DD日"));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Turns the picker's zero-based month back into DateTime's one-based month; for example,
        // monthOfYear 0 becomes month 1.
        DateTime dateTime = DateTime.forDateOnly(year, monthOfYear + 1, dayOfMonth);
        // Any tag other than "startDate" is treated as the end date.
        if ("startDate".equals(view.getTag())) {
            startDate = dateTime;
            TextHelper.setText(dateStart, dateTime.format("M月DD日"));
        } else {
            endDate = dateTime;
            TextHelper.setText(dateEnd, dateTime.format("M月DD日"));
        }
    }
}

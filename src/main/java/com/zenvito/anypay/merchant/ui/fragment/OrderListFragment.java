/*
 * Shows one page of orders for a fixed time range, with pull-to-refresh, load-more paging and
 * tapping an order. newInstance stores the settings in the arguments Bundle, and onCreate reads
 * them back. init expects to be a child of OrderFragment, from which every request takes the
 * current payment category. Requests go out only when the session's default settle operator has
 * state "3". getOrderList loads only when the page holds no orders, refreshOrderList reloads from
 * the top, and loadMoreOrderList continues from the last loaded row. cancel and onStop cancel the
 * most recent request.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.OrderDetailActivity;
import com.zenvito.anypay.merchant.ui.adapter.OrderAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.enums.OrderCategory;
import com.zenvito.anypay.merchant.ui.bean.enums.TradeState;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.order.Order;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.ThreadPoolTool;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Layout(layoutId = R.layout.fragment_order_list)
public class OrderListFragment extends AnyPayFragment implements IQuerOrder {
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Bundle key under which the tapped Order is passed to the detail screen.
     */
    public  static final  String ORDER_ITEM="orderItem";
    private int position;
    /**
     * Only newInstance sets these; requests use the timeRange string, which is what survives in
     * the arguments when the fragment is recreated.
     */
    private DateTime startTime,endTime;
    /**
     * Holds only the latest request task; cancel() targets this one by its tag.
     */
    private HttpTask getOrders;
    private OrderAdapter orderAdapter;
    private OrderFragment orderFragment;
    private OrderCategory orderCategory=OrderCategory.ALL;
    /**
     * OrderFragment passes null for every page it creates, and that value goes straight into each
     * request.
     */
    private String merchantId;//订单按商户捡索
    private boolean isSelectOrder;

    private String timeRange;

    /**
     * The values are stored in fields and in the arguments Bundle, so they are restored when the
     * system recreates the fragment.
     */
    public static OrderListFragment newInstance(boolean is_select_order,String merchantId,String title, int position, DateTime startTime, DateTime endTime) {
        OrderListFragment instance = new OrderListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSelectOrder", is_select_order);
        args.putString("merchantId", merchantId);
        args.putString("title", title);
        args.putInt("position", position);
        // Both ends are formatted with the same pattern and joined with a comma; every request
        // sends this string unchanged.
        args.putString("timeRange", String.format("%s,%s",startTime.format("YYYYMMDDhhmmss"),endTime.format("YYYYMMDDhhmmss")));
        instance.setArguments(args);
        instance.position = position;
        instance.setTITLE(title);
        instance.startTime = startTime;
        instance.endTime = endTime;
        instance.merchantId=merchantId;
        instance.isSelectOrder = is_select_order;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle values overwrite the fields set in newInstance; a recreated fragment gets the
        // same values, except startTime and endTime, which are not in the Bundle.
        Bundle args = getArguments();
        if (args != null) {
            isSelectOrder = args.getBoolean("isSelectOrder");
            merchantId = args.getString("merchantId");
            setTITLE(args.getString("title"));
            position = args.getInt("position");
            timeRange = args.getString("timeRange");
        }
    }

    @Override
    public void init() {
        // The cast requires this fragment to be hosted as a child of OrderFragment, because the
        // category is read from there before each request.
        orderFragment=(OrderFragment)getParentFragment();
        orderCategory=orderFragment.getCategory();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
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
                Bundle bundle = new Bundle();
                bundle.putParcelable(ORDER_ITEM,item);
                bundle.putString("merchantId",merchantId);

            /*用于选择订单传递参数*/
                Intent intent = new Intent();
                intent.putExtra("orderId", item.getOrderId());

                // In selection mode a tap returns the order instead of opening it. Only trade code
                // "S" finishes the activity with RESULT_OK and the orderId. Codes "U" and "E" show
                // an explaining dialog, and any other code does nothing.
                if(isSelectOrder){
                    String tradeSts = item.getTradeSts();/*交易状态*/
                    TradeState tradeState = TradeState.Default.getTradeState(tradeSts);
                    if(tradeState.getCode().equals("S")){/*交易成功*/
                        OrderListFragment.this.getAppActivity().setResult(Activity.RESULT_OK, intent);
                        OrderListFragment.this.getActivity().finish();
                    }else if(tradeState.getCode().equals("U")){/*交易处理中*/
                        new InfoDialog(getActivity(), "选择订单提示", "当前订单还未完成交易").setConfirm("确定", new InfoDialog.OnClickListener() {
                            @Override
                            public void onClick(InfoDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        }).show();
                    }else if (tradeState.getCode().equals("E")) {/*交易撤销或退款*/
                        new InfoDialog(getActivity(), "选择订单提示", "当前订单已经退款").setConfirm("确定", new InfoDialog.OnClickListener() {
                            @Override
                            public void onClick(InfoDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }else{
                    // Outside selection mode, the detail screen gets the order as a Parcelable
                    // together with merchantId.
                    forward(OrderDetailActivity.class,bundle);
                }


            }
        });
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            Logger.d("---------onRefresh---------");
                refreshOrderList();
            }
        });

        //第一次判断是否有开通门店
        Operators operators = Session.load().getDefaultSettle();
        // The first load happens only when the default settle operator has state "3"; otherwise
        // the empty view is shown and no request is sent.
        if (operators != null && "3".equals(operators.getState())) {
            getOrderList();
        }else{
            loadingView.setEmptyText("您当前没有订单信息");
            loadingView.noData();
        }
        //默认查询列表,供再次刷新时重新绑定
        loadingView.setRetryListener(new RetryListener() {
            @Override
            public void retry() {
                Logger.d("---------retry---------");
                getOrderList();
            }
        });


        Logger.d("---------init---------");

    }



    /**
     * 查询分页列表--第1次或切换时刷新
     */
    @Override
    public void getOrderList() {
        Logger.d("---------getOrderList---------");
        // This guard makes the method load only once: a page that already shows orders keeps them,
        // and refreshOrderList is the path that reloads.
        if(orderAdapter != null&&orderAdapter.getCount()>0)
            return;
        orderCategory=orderFragment.getCategory();
        Operators operators = Session.load().getDefaultSettle();
        if (operators != null && "3".equals(operators.getState())) {
            // orderAdapter is created in init, so before init no request is sent.
            if(orderAdapter != null){
                getOrders = HttpService.getInstance()
                        .getOrders(merchantId,"", timeRange
                                , null,orderCategory.getCategory());
                NetTools.excute(getOrders, loadingView, new NetTools.CallBack() {
                    @Override
                    public void onComplete(TaskResult taskResult) {
                        if (taskResult.isSuccess()) {
                            // Clearing before refresh replaces the rows instead of appending.
                            // resumeMore turns load-more back on after an earlier stopMore or
                            // pauseMore.
                            orderAdapter.clear();
                            orderAdapter.notifyDataSetChanged();
                            List<Order> order_list = JSON.parseArray((String) taskResult.getResult(), new TypeToken<List<Order>>() {
                            });
                            orderAdapter.refresh(order_list);
                            orderAdapter.resumeMore();
                        }else if(taskResult.isEmptyData()){
                            if(loadingView != null){
                                loadingView.showProgress();
                                loadingView.setEmptyText("您当前没有订单信息");
                                loadingView.noData();
                                // Refreshing with an empty list removes any old rows while the
                                // empty view is shown.
                                orderAdapter.refresh(new ArrayList<Order>());
                            }
                        }else {
                            RequestFailedHandler.handleFailed(getView(),taskResult);
                        }
                    }
                });
            }
        } else {
            loadingView.setEmptyText("您当前没有订单信息");
            loadingView.noData();
        }
    }


    @Override
    public void refreshOrderList() {
        Logger.d("---------refreshOrderList---------");
        // orderFragment is assigned in init; this guard lets the parent call refresh on a page
        // that has not been initialised yet without failing.
        if(orderFragment == null)
            return;
        orderCategory=orderFragment.getCategory();
        Operators operators = Session.load().getDefaultSettle();
        if (operators != null && "3".equals(operators.getState())) {
            if(orderAdapter != null){
                getOrders = HttpService.getInstance()
                        .getOrders(merchantId, "",timeRange,null,orderCategory.getCategory());//刷新时不需要更新最后一条uuid
                // With rows already shown, a null loading view is passed and the swipe spinner is
                // used instead, so the list stays visible; for example, with 15 rows the spinner
                // is used, and with 0 rows the full loading view is used.
                LoadingView loading = (orderAdapter.getCount() > 0) ? null : loadingView;
                if(loading == null){
                    recyclerView.setRefreshing(true);
                }
                NetTools.excute(getOrders, loading, new NetTools.CallBack() {
                    @Override
                    public void onComplete(TaskResult taskResult) {
                        TaskStatus status = taskResult.getStatus();
                        // The spinner is stopped on every outcome; the null check covers a view
                        // that no longer exists.
                        if(recyclerView != null)  recyclerView.setRefreshing(false);
                        if (status.isSuccess()) {
                            loadingView.hideProgress();
                            orderAdapter.clear();
                            List<Order> order_list = JSON.parseArray((String) taskResult.getResult(), new TypeToken<List<Order>>() {
                            });
                            orderAdapter.refresh(order_list);
                            orderAdapter.resumeMore();
                        }else if(status.isDataEmpty()){
                            if(loadingView != null){
                                loadingView.showProgress();
                                loadingView.setEmptyText("您当前没有订单信息");
                                loadingView.noData();
                                orderAdapter.clear();
                            }
                        }else {
                            RequestFailedHandler.handleFailed(getView(),taskResult);
                        }
                    }
                });

            }
        }else{
            //没有门店时情况
            loadingView.setEmptyText("您当前没有订单信息");
            loadingView.noData();
        }
    }

    @Override
    public void loadMoreOrderList() {
        orderCategory=orderFragment.getCategory();
        // The cursor is the row index of the last loaded order, so the next page continues after
        // it; for example, with 20 rows it is item 19's rowIndex. The other two load methods pass
        // null here to start from the top.
        Order order = orderAdapter.getItem(orderAdapter.getCount() - 1);//获取已有数据中最后一条
        getOrders = HttpService.getInstance()
                .getOrders(merchantId,"",timeRange
                        ,order.getRowIndex(),orderCategory.getCategory());
        // No loading view is passed, so progress shows only in the list footer.
        NetTools.excute(getOrders, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                TaskStatus status = taskResult.getStatus();
                if (taskResult.isSuccess()) {
                    List<Order> order_list = JSON.parseArray((String) taskResult.getResult(), new TypeToken<List<Order>>() {
                    });
                    orderAdapter.loadMore(order_list);
                } else if (status.isDataEmpty()) {
                    // stopMore switches the footer to the no-more layout set in init, so further
                    // scrolling sends no requests.
                    orderAdapter.stopMore();
                    taskResult.setError("没有更多数据");
                    orderAdapter.notifyDataSetChanged();
                }else{
                    // On failure the footer is paused; the next successful full load calls
                    // resumeMore to turn load-more back on.
                    orderAdapter.pauseMore();
                    RequestFailedHandler.handleFailed(getView(),taskResult);
                }
            }
        });

    }


    /**
     * Cancels through the thread pool by task tag; it does nothing before the first request.
     */
    @Override
    public void cancel() {
        if(getOrders != null){
            ThreadPoolTool.getInstance().cancel(getOrders.getTAG());
        }
    }

    @Override
    public void onStop() {
        // Cancels the pending request whenever the page stops.
        super.onStop();
        cancel();
    }

    /**
     * This is the number given at creation, not the pager index; for example, the this-month page
     * has 5 but sits at index 3.
     */
    public int getPosition() {
        return position;
    }
}

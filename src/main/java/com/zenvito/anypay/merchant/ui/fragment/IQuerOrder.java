/*
 * Declares order list operations: first load, pull-to-refresh, loading more, and cancelling
 * network requests.
 */
package com.zenvito.anypay.merchant.ui.fragment;

public interface IQuerOrder {

    /**
     * 查询订单
     */
    void getOrderList();

    /**
     * 下拉刷新订单
     */
    void refreshOrderList();

    /**
     * 加载更多
     */
    void loadMoreOrderList();

    /**
     * 取消网络
     */
    void cancel();
}

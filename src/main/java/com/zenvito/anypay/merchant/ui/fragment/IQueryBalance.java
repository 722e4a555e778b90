/*
 * Declares balance detail queries: the first load and pull refresh take a begin date, loading more
 * takes none, and cancel stops network requests.
 */
package com.zenvito.anypay.merchant.ui.fragment;

public interface IQueryBalance {
    /**
     * 查询余额明细
     */
    void getBlanaceList(String beginDate);

    /**
     * 下拉刷新
     */
    void refreshBalanceList(String beginDate);

    /**
     * 加载更多
     */
    void loadMoreBalanceList();

    /**
     * 取消网络
     */
     void cancel();
}

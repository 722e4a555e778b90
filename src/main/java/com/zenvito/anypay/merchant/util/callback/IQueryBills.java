package com.zenvito.anypay.merchant.util.callback;

/**
 * Settlement bill queries: load the list, reload it for the selected tab, and cancel the request
 * in flight.
 */
public interface IQueryBills {

    /**
     * 查询账单
     */
    void getBillsList();

    /**
     * 刷新账单
     */
    void refreshBillsList(int position);

    /**
     * 取消网络
     */
    void cancel();
}

/*
 * Carries a finance-account detail response: accountList holds the entries and pageCount a long
 * count, both set and read through plain accessors with no checks.
 */
package com.zenvito.anypay.merchant.ui.bean.finance;

import java.util.List;

/**
 * 理财账户明细 (FIN001_05031 应答)
 */
public class AccountDetailResult {
    /**
     * 明细总条数
     */
    private long pageCount;
    private List<AccountDetail> accountList;

    public long getPageCount() {
        return pageCount;
    }

    public void setPageCount(long pageCount) {
        this.pageCount = pageCount;
    }

    public List<AccountDetail> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountDetail> accountList) {
        this.accountList = accountList;
    }
}

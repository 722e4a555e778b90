/*
 * Base for balance fragments: onRefresh stores a status, then has the subclass rebuild its list.
 * The summary is a plain value holder.
 */
package com.zenvito.anypay.merchant.ui.base;

public abstract class BaseBalanceFragment extends AnyPayFragment {

    protected int status;
    protected String summary;
    protected abstract String getTimeRange();

    public void setSummary(String summary) {
        this.summary = summary;
    }
    public String getSummary() {
        return summary;
    }

    public abstract void onRefreshRecyclerView();

    public void onRefresh(int status) {
        // Status is set first so that onRefreshRecyclerView sees the new value.
        this.status = status;
        onRefreshRecyclerView();
    }

}

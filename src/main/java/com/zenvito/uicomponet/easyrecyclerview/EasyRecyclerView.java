/*
 * A FrameLayout that stacks a SwipeRefreshLayout holding a RecyclerView under an error container
 * that starts hidden. Adapter and layout manager calls are passed straight to the RecyclerView.
 * Pull-to-refresh stays disabled until a refresh listener is set.
 */
package com.zenvito.uicomponet.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * 下拉刷新的列表：SwipeRefreshLayout包含RecyclerView，另有一个错误页
 */
public class EasyRecyclerView extends FrameLayout {
    private SwipeRefreshLayout mSwipeToRefresh;
    private RecyclerView mRecyclerView;
    private FrameLayout mErrorView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mSwipeToRefresh = new SwipeRefreshLayout(getContext());
        // 设置了刷新监听才可以下拉
        mSwipeToRefresh.setEnabled(false);
        mRecyclerView = new RecyclerView(getContext());
        mSwipeToRefresh.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mErrorView = new FrameLayout(getContext());
        mErrorView.setVisibility(GONE);
        // Added after the refresh layout, so when visible it draws above the list.
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Turns on the pull gesture that initView turned off.
        mSwipeToRefresh.setEnabled(true);
        mSwipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        mSwipeToRefresh.setRefreshing(isRefreshing);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mSwipeToRefresh;
    }

    /**
     * 设置错误页的布局，默认隐藏
     */
    public void setErrorView(int errorView) {
        // Clears any earlier error layout so repeated calls don't stack layouts. The container's
        // visibility is left unchanged, so it stays GONE.
        mErrorView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(errorView, mErrorView);
    }
}

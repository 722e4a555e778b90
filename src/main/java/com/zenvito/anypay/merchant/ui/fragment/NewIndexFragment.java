/*
 * Shows the home screen as a pull-to-refresh list driven by Index1Adapter. init creates the
 * adapter, attaches it to the RecyclerView and starts a first load with the spinner showing. Both
 * pulling down and the first load go through index1Adapter.loadInfo.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.adapter.Index1Adapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.component.annotation.Layout;

/**
 * 首页: 商户信息, 收益, 业务功能 (Index1Adapter 的三行), 下拉刷新
 */
@Layout(layoutId = R.layout.fragment_new_index)
public class NewIndexFragment extends AnyPayFragment {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Index1Adapter index1Adapter;

    @Override
    public void init() {
        // The host activity is cast to NewIndexActivity, so this cast throws in any other
        // activity; the refresh layout is handed to the adapter with it.
        index1Adapter = new Index1Adapter((NewIndexActivity) getAppActivity(), refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(index1Adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                index1Adapter.loadInfo();
            }
        });
        // 每次显示首页都刷新一次
        refreshLayout.setRefreshing(true);
        index1Adapter.loadInfo();
    }

    /**
     * 刷新业务功能表格 (有新消息时)
     */
    public void notifyMenuItemData() {
        // index1Adapter is null until init has run, so calls made before then are dropped instead
        // of failing.
        if (index1Adapter != null) {
            index1Adapter.notifyMenuItemData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}

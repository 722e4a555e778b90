/*
 * Shows a recharge history list built from five fixed sample rows, reusing the withdraw-history
 * adapter and its TempHistory row type. onCreate styles the toolbar and then calls initData.
 * initData builds the rows, attaches the layout manager and adapter, and installs refresh and
 * load-more listeners that only clear their spinners after three seconds. No data is fetched or
 * paged in.
 */
package com.zenvito.anypay.merchant.ui.activity.recharge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.WithdrawCashHistoryAdpater;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(layoutId = R.layout.activity_recharge_history)
public class RechargeHistory extends AnyPayActivity {


    @BindView(R.id.easyRecyclerView)
     EasyRecyclerView easyRecyclerView;
    @BindView(R.id.toolbar)
     Toolbar toolbar;
    @BindView(R.id.title)
     TextView title;


    /**
     * Held as a field because the delayed load-more runnable calls stopMore on it after initData
     * has returned.
     */
    private WithdrawCashHistoryAdpater withdrawCashHistoryAdpater;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // -1 is 0xFFFFFFFF as an ARGB int, so the toolbar background is opaque white.
        toolbar.setBackgroundColor(-1);
        title.setTextColor(getResources().getColor(R.color.alpha_55_black));
        initData();
    }

    private void initData() {
        List<WithdrawCashHistoryAdpater.TempHistory> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            WithdrawCashHistoryAdpater.TempHistory tempHistory = new WithdrawCashHistoryAdpater.TempHistory();
            tempHistory.setType(1);
            tempHistory.setCardName("现金账户-招商银行（3345）");
            tempHistory.setCardNumber("2016-06-25 12:45");
            // The index is glued in before ".00元", so i = 3 gives "10003.00元".
            tempHistory.setWithdrawAmount("1000" + i + ".00元");
            tempHistory.setWithdrawStatus("充值成功");
            // Rows 0 and 2 switch to type 2, the rest keep type 1, and every branch adds the row
            // once in order, so the list runs 2, 1, 2, 1, 1.
            if (i == 0) {
                tempHistory.setType(2);
                data.add(tempHistory);
            } else if (i == 2) {
                tempHistory.setType(2);
                data.add(tempHistory);
            } else {
                data.add(tempHistory);
            }
        }

       withdrawCashHistoryAdpater = new WithdrawCashHistoryAdpater(this, data);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(withdrawCashHistoryAdpater);
        // With scale true, the refresh spinner starts at -20 px and settles at 100 px from the top
        // of the list.
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(true, -20, 100);
        withdrawCashHistoryAdpater.setNoMore(R.layout.layout_recyclerview_nomore);

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting to the main looper keeps setRefreshing on the UI thread; after 3000 ms
                // the spinner just stops and the list is not reloaded.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecyclerView.setRefreshing(false);
                    }
                }, 3000);
            }
        });
        withdrawCashHistoryAdpater.setMore(R.layout.layout_recyclerview_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Ends the load-more state after the same 3000 ms delay without appending
                        // any rows.
                        withdrawCashHistoryAdpater.stopMore();
                    }
                }, 3000);
            }
        });
        // The empty handler means rows accept clicks but nothing happens.
        withdrawCashHistoryAdpater.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        withdrawCashHistoryAdpater.addAll(data);
    }
}

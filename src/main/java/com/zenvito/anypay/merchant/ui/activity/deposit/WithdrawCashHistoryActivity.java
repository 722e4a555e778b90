/*
 * Shows withdrawal history in a recycler view with pull-to-refresh and a load-more footer, set up
 * the same way as the settlement card list. onCreate gives the toolbar a white background and a
 * dimmed title, then initData builds five history rows, each with card name, number, amount and
 * status. It wires the adapter, its footers and listeners, and then adds the rows. Refresh and
 * load-more only clear their indicators after three seconds on the main thread.
 */
package com.zenvito.anypay.merchant.ui.activity.deposit;

import android.graphics.Color;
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

@Layout(layoutId = R.layout.activity_withdraw_cash_history)
public class WithdrawCashHistoryActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private WithdrawCashHistoryAdpater withdrawCashHistoryAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_55_black));
        initData();
    }

    private void initData() {
        ArrayList<WithdrawCashHistoryAdpater.TempHistory> list = new ArrayList<>();
        // Five rows are built, and rows 0 and 2 are changed from type 1 to type 2. Every row is
        // added once, whichever branch runs.
        for (int i = 0; i < 5; i++) {
            WithdrawCashHistoryAdpater.TempHistory tempHistory = new WithdrawCashHistoryAdpater.TempHistory();
            tempHistory.setType(1);
            tempHistory.setCardName("中国银行信用卡");
            tempHistory.setCardNumber("6225 XXXX XXXX 2578");
            // The amount is built by string joining, not arithmetic: i = 3 gives "1000" + "3" +
            // ".00元" = "10003.00元".
            tempHistory.setWithdrawAmount("1000" + i + ".00元");
            tempHistory.setWithdrawStatus("等待提现");
            if (i == 0) {
                tempHistory.setType(2);
                list.add(tempHistory);
            } else if (i == 2) {
                tempHistory.setType(2);
                list.add(tempHistory);
            } else {
                list.add(tempHistory);
            }
        }
        // The list goes to the constructor here and is also passed to addAll at the end.
        withdrawCashHistoryAdpater = new WithdrawCashHistoryAdpater(this, list);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(withdrawCashHistoryAdpater);
        // Spinner scales and travels from -20 px to 100 px, the same values as the settlement card
        // screen.
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(true, -20, 100);
        withdrawCashHistoryAdpater.setNoMore(R.layout.layout_recyclerview_nomore);
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The delayed post on the main looper keeps setRefreshing(false) on the UI thread.
                // It fires 3000 ms after each pull and reloads nothing.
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
                // stopMore runs 3000 ms after each load-more request and adds no rows.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        withdrawCashHistoryAdpater.stopMore();
                    }
                }, 3000);
            }
        });
        withdrawCashHistoryAdpater.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // The adapter is filled only after its footers and listeners are registered.
        withdrawCashHistoryAdpater.addAll(list);
    }


}

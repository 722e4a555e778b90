/*
 * Shows a fixed sample list of five transfer records in a list that can load more, under a white
 * toolbar. initData builds the records, marking indices 0 and 2 as type 2 and the rest as type 1,
 * then attaches WithdrawCashHistoryAdpater and adds the records. Load-more just stops after three
 * seconds and item clicks do nothing. Unlike the contact screen, no refresh listener is set.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

@Layout(layoutId = R.layout.activity_transfer_history)
public class TransferHistoryActivity extends AnyPayActivity {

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
        for (int i = 0; i < 5; i++) {

            WithdrawCashHistoryAdpater.TempHistory tempHistory = new WithdrawCashHistoryAdpater.TempHistory();
            tempHistory.setType(1);
            tempHistory.setCardName("中国银行信用卡");
            tempHistory.setCardNumber("2016-06-26 12:34");
            // The amount comes from string concatenation, not arithmetic: i = 3 gives "10003.00元".
            tempHistory.setWithdrawAmount("1000"+ i + ".00元");
            tempHistory.setWithdrawStatus("转账成功");

            // Every record is added exactly once. The branches differ only in switching the type
            // to 2 for i = 0 and i = 2.
            if(i == 0 ){
                tempHistory.setType(2);
                list.add(tempHistory);
            }else if(i == 2){
                tempHistory.setType(2);
                list.add(tempHistory);
            }else {
                list.add(tempHistory);
            }
        }

        withdrawCashHistoryAdpater = new WithdrawCashHistoryAdpater(this,list);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(withdrawCashHistoryAdpater);

        // 设置适配器后的参数设置
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(true, -20, 100); // 设置偏移
        // After 3000 ms stopMore ends the load-more footer, and no further records are added.
        withdrawCashHistoryAdpater.setMore(R.layout.layout_recyclerview_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
            public void onItemClick(int i) {
            }
        });

        // Appends the five records to the adapter.
        withdrawCashHistoryAdpater.addAll(list);
    }
}

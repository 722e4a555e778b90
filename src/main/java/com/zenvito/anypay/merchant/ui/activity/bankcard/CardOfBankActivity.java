/*
 * Lists the merchant's bank cards in an EasyRecyclerView and offers a toolbar menu item that opens
 * AddBankCardActivity. The list is filled locally with five generated entries rather than loaded
 * from a server. Pull-to-refresh only shows the spinner for three seconds. Tapping any card opens
 * DisplayCardInfoActivity.
 */
package com.zenvito.anypay.merchant.ui.activity.bankcard;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.BankCardItemAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * 银行卡列表页面
 */

@Layout(layoutId = R.layout.activity_card_of_bank)
public class CardOfBankActivity extends AnyPayActivity {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    BankCardItemAdapter bankCardItemAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
        initData();

    }

    private void initData() {


        //TODO 这里模拟数据


        DateTime.now(TimeZone.getDefault());

        // Builds five items whose numbers end in 2240 through 2244, one per loop index.
        final ArrayList<BankCardItemAdapter.TempHistory> voucherHistories = new ArrayList<>();
        for (int i = 0; i < 5; i++) {

            BankCardItemAdapter.TempHistory history = new BankCardItemAdapter.TempHistory();
            history.setBankCardNumber("6227 XXXX XXXX 224" + i);
            voucherHistories.add(history);
        }
        bankCardItemAdapter = new BankCardItemAdapter(this, voucherHistories);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(bankCardItemAdapter);

        // Moves the refresh spinner's start and end positions (-20 and 100 pixels) with scaling
        // enabled.
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(true, -20, 100);
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Nothing is reloaded; the spinner is turned off on the main thread 3000 ms after
                // the pull.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecyclerView.setRefreshing(false);
                    }
                }, 3000);


            }
        });
        //点击item
        bankCardItemAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is not used, so every card opens the same detail screen with no
                // card data passed.
                forward(DisplayCardInfoActivity.class);
            }
        });

        bankCardItemAdapter.addAll(voucherHistories);
    }

    /**
     * 显示右上角的菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.new_card_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_bank_card) {
            //新增银行卡
            forward(AddBankCardActivity.class);

        }
        // Always handed to the superclass, including after the add-card item, so its default
        // handling such as the home button still applies.
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a list of payment cards in a pull-to-refresh recycler view, with a frame that opens the
 * add-card screen. onCreate first reads the launch extras. When "which" is 1, it uses the "title"
 * extra as the title and hides the account layout. It then styles the toolbar and calls initData.
 * initData fills the adapter with five sample cards and wires the refresh and item-click
 * listeners.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankcard.AddBankCardActivity;
import com.zenvito.anypay.merchant.ui.adapter.PaymentCardAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(layoutId = R.layout.activity_transfer_payment)
public class PaymentActivity extends AnyPayActivity {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_account)
    RelativeLayout layout;

    private PaymentCardAdapter paymentCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getInt gives 0 for a missing key, so this branch runs only when the caller sets
            // which to 1.
            if (bundle.getInt("which") == 1) {
                title.setText(bundle.getString("title"));
                layout.setVisibility(View.GONE);
            }

        }
        // The colours are applied after the extras check, so they hold for every launch mode.
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
        initData();
    }

    private void initData() {
        ArrayList<PaymentCardAdapter.TempHistory> list = new ArrayList<>();
        // Builds five identical entries of type 1 with the same bank name and masked card number.
        for (int i = 0; i < 5; i++) {
            PaymentCardAdapter.TempHistory tempHistory = new PaymentCardAdapter.TempHistory();
            tempHistory.setType(1);
            tempHistory.setCardName("中国银行信用卡");
            tempHistory.setCardNumber("6225 XXXX XXXX 2578");
            list.add(tempHistory);

        }
        paymentCardAdapter = new PaymentCardAdapter(this, list);
        // The layout manager is set before the adapter so that the list can lay out its rows as
        // soon as data arrives.
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(paymentCardAdapter);

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // （模拟刷新功能）延迟3s停止刷新
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task runs on the main looper, which is needed to touch the
                        // view. Only the spinner is stopped and the list is not reloaded.
                        easyRecyclerView.setRefreshing(false);
                    }
                }, 3000);
            }
        });
        paymentCardAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        paymentCardAdapter.addAll(list);
    }

    @OnClick(R.id.frame_newcard)
    public void useNewCard() {
        // Tapping the new-card frame opens AddBankCardActivity through the base class's forward
        // method.
        forward(AddBankCardActivity.class);
    }
}

/*
 * Shows a list of bank cards for a transfer. onCreate styles the toolbar and title, then initData
 * fills a BankCardItemAdapter with five locally built rows and shows them in an EasyRecyclerView.
 * Tapping any row opens DisplayCardInfoActivity, whichever row was tapped. The @Layout and
 * @BindView annotations name the content view and the toolbar, title and list fields. Those fields
 * are used right after super.onCreate, so they must be bound by then.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankcard.DisplayCardInfoActivity;
import com.zenvito.anypay.merchant.ui.adapter.BankCardItemAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.TimeZone;

@Layout(layoutId = R.layout.activity_transfer_select_bankcard)
public class TransferSelectBankcardActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    BankCardItemAdapter bankCardItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // The white background and title color are set after initToolbar, so these colors are the
        // last ones applied.
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
        initData();
    }

    private void initData() {
        DateTime.now(TimeZone.getDefault());
        ArrayList<BankCardItemAdapter.TempHistory> list = new ArrayList<>();
        // Builds five rows whose text differs only in the last character: i from 0 to 4 is
        // appended to a fixed prefix.
        for (int i = 0; i < 5; i++) {
            BankCardItemAdapter.TempHistory history = new BankCardItemAdapter.TempHistory();
            history.setBankCardNumber("张三 6227 XXXX XXXX 224" + i);
            list.add(history);
        }
        // The adapter keeps this list in its own field; rows appear only once addAll below fills
        // the adapter's data.
        bankCardItemAdapter = new BankCardItemAdapter(this, list);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(bankCardItemAdapter);
        // Places the pull-to-refresh spinner from 20 px above the top to 100 px below, scaling it
        // as it appears.
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(true, -20, 100);
        // Starts with the refresh indicator off.
        easyRecyclerView.setRefreshing(false);
        bankCardItemAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is ignored, so every row opens the same screen.
                forward(DisplayCardInfoActivity.class);
            }
        });
        // Copies the rows into the adapter's data, which is what the list draws.
        bankCardItemAdapter.addAll(list);
    }
}

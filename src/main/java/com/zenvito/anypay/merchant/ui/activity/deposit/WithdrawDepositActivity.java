/*
 * Entry screen for a withdrawal. It gives the toolbar a white background and a dimmed title, and
 * routes its buttons to other screens. The time and card pickers are opened for a result under
 * their own request codes, the next button opens the result screen, and the toolbar menu opens the
 * withdrawal history.
 */
package com.zenvito.anypay.merchant.ui.activity.deposit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_withdraw_deposit)
public class WithdrawDepositActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Distinct request codes let a returned result be matched to the picker that produced it
     * through requestCode.
     */
    private final int SELECT_TRANSFER_TIME = 10001;
    private final int SELECT_SETTLEMENT_CARD = 10002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @OnClick(R.id.select_time)
    public void selectTransferTime() {
        forwardForResult(SelectTransferTimeActivity.class, SELECT_TRANSFER_TIME);

    }

    @OnClick(R.id.select_card)
    public void seletBankcard() {
        forwardForResult(SelectSettlementCardActivity.class, SELECT_SETTLEMENT_CARD);
    }

    @OnClick(R.id.btn_next)
    public void goNext(){
        forward(WithdrawResultActivity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.withdraw_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.withdraw_history) {
            forward(WithdrawCashHistoryActivity.class);
        }
        // The item is still passed to the base class after any forward, so items this method does
        // not match, such as home, are handled there.
        return super.onOptionsItemSelected(item);
    }
}

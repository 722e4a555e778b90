/*
 * Entry screen for a transfer, with a white toolbar and buttons that forward to contact selection,
 * bank card selection or the payment step, plus a menu item that opens the transfer history. Each
 * handler only calls forward with a target activity, and no input is read or passed along.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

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

@Layout(layoutId = R.layout.activity_transfer_account)
public class TransferAccountActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // Runs after initToolbar so that white is the last background colour applied.
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
    }


    @OnClick(R.id.icon_contact)
    public void selectContact() {
        forward(TransferContactActivity.class);
    }

    @OnClick(R.id.icon_bankcard)
    public void selectBankcard() {
        forward(TransferSelectBankcardActivity.class);
    }

    @OnClick(R.id.btn_next)
    public void goNext() {
        forward(TransferPayActivity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.withdraw_history_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.withdraw_history) {
            forward(TransferHistoryActivity.class);
        }
        // The history item still falls through to the super call, and its return value is passed
        // back.
        return super.onOptionsItemSelected(item);
    }
}

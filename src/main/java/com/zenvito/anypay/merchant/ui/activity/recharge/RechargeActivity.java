/*
 * Recharge screen: after the base class creates the activity, onCreate sets up and restyles the
 * toolbar, and the rest is click and menu handling. One button opens PaymentActivity for a result
 * with a title and a "which" value, the support button opens RechargeResult, and the history menu
 * item opens RechargeHistory.
 */
package com.zenvito.anypay.merchant.ui.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.PaymentActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_recharge)
public class RechargeActivity extends AnyPayActivity {



    @BindView(R.id.toolbar)
     Toolbar toolbar;
    @BindView(R.id.title)
     TextView title;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // -1 as an ARGB int is 0xFFFFFFFF, so the toolbar background becomes opaque white.
        toolbar.setBackgroundColor(-1);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
    }

    @OnClick(R.id.recharge_select_other_payment)
    public void selectOtherPayment() {
        Bundle bundle = new Bundle();
        bundle.putString("title","充值");
        bundle.putInt("which",1);
        // Request code 0 tags the reply from PaymentActivity.
        forwardForResult(PaymentActivity.class,bundle,0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the withdraw-history menu resource; its withdraw_history item is routed to
        // RechargeHistory below.
        getMenuInflater().inflate(R.menu.withdraw_history_menu,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.withdraw_history){

            forward(RechargeHistory.class);
        }

        // Super still runs after forwarding, and its return value decides whether the item counts
        // as handled.
        return super.onOptionsItemSelected(item);
    }
    @OnClick(R.id.btn_support)
    public void goNext() {
      forward(RechargeResult.class);
    }
}

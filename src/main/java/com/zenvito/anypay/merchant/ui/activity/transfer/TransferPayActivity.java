/*
 * Payment step of a transfer: shows a white toolbar and forwards either to PaymentActivity for
 * another payment method or to TransferResultActivity. Neither click reads input or passes extras.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.PaymentActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_transfer_pay)
public class TransferPayActivity extends AnyPayActivity {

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
    }

    @OnClick(R.id.btn_other_payment)
    public void selectOtherPayment(){
        forward(PaymentActivity.class);
    }

    /**
     * Goes straight to the result screen; no amount or payment is submitted here.
     */
    @OnClick(R.id.btn_next)
    public void goNext(){
        forward(TransferResultActivity.class);
    }
}

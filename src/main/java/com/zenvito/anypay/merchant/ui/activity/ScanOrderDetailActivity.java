/*
 * Shows a refund screen: onCreate only sets up the toolbar and sets the title to 退款 (refund),
 * while the order rows, the confirm button and the root layout are bound through
 * ScanOrderDetailActivity_ViewBinding.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.widget.TextEdittextView;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_scan_order_detail)
public class ScanOrderDetailActivity extends AnyPayActivity {
    /**
     * Views assigned by ScanOrderDetailActivity_ViewBinding. scanOrderId through scanAmount use
     * the custom TextEdittextView widget.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scan_orderId)
    TextEdittextView scanOrderId;
    @BindView(R.id.scan_tradeTime)
    TextEdittextView scanTradeTime;
    @BindView(R.id.scan_tradeType)
    TextEdittextView scanTradeType;
    @BindView(R.id.scan_payType)
    TextEdittextView scanPayType;
    @BindView(R.id.scan_tradeState)
    TextEdittextView scanTradeState;
    @BindView(R.id.scan_amount)
    TextEdittextView scanAmount;
    @BindView(R.id.btn_scan_return_confirm)
    Button btnScanReturnConfirm;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        title.setText("退款");
    }
}

/*
 * Shows the merchant's unsettled balances from the cached Assets, formatting the settle amount and
 * the scan-pay amount with thousands separators and two decimals, or 0.00 for both when nothing is
 * cached.
 */
package com.zenvito.anypay.merchant.ui.activity.balance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;

import java.text.DecimalFormat;

@Layout(layoutId = R.layout.activity_settle)
public class SettleActivity extends AnyPayActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scanAmount)
    TextView scanAmount;
    @BindView(R.id.settleAmount)
    TextView settleAmount;
    private DecimalFormat format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // DecimalFormat uses grouping and always two decimals here, so 1234567.5 prints as
        // "1,234,567.50" and 0 prints as "0.00".
        format = new DecimalFormat("###,###,##0.00");
        //显示未结算金额
        Assets assets = getApp().getCache(Assets.class);
        // Both the cache entry and its unavailable part are checked so that a missing Assets
        // object or a missing inner object both fall back to zero.
        if (assets != null && assets.getUnAvailable() != null) {
            TextHelper.setText(settleAmount, format.format(assets.getUnAvailable().getSettleAcc()));
            TextHelper.setText(scanAmount, format.format(assets.getUnAvailable().getScanpayAcc()));
        } else {
            TextHelper.setText(settleAmount, format.format(0));
            TextHelper.setText(scanAmount, format.format(0));
        }


    }
}

/*
 * Shows two frozen balance amounts, the settlement amount and the scan-payment amount, read from
 * the Assets object cached in the app. Both use the same two-decimal format with thousands
 * grouping. If no Assets is cached, or it has no unavailable part, both amounts show as zero.
 */
package com.zenvito.anypay.merchant.ui.activity;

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

/**
 * 结算中金额
 */
@Layout(layoutId = R.layout.activity_unaviable_blance)
public class FrozenBlanceActivity extends AnyPayActivity {

  @BindView(R.id.toolbar)     Toolbar    toolbar;
  @BindView(R.id.settleAmount)  TextView settleAmount;
  @BindView(R.id.scanAmount)    TextView scanAmount;
                              private DecimalFormat format;
                              private Assets assets;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar(toolbar);
    // The pattern groups thousands and always shows two decimals: 1234567.5 becomes "1,234,567.50"
    // and 0 becomes "0.00".
    format = new DecimalFormat("###,###,##0.00");
    format = new DecimalFormat("###,###,##0.00");
    Assets assets = getApp().getCache(Assets.class);
    // If the cache holds no Assets, or it has no unavailable part, both labels show "0.00"
    // instead.
    if (assets != null && assets.getUnAvailable() != null) {
      TextHelper.setText(settleAmount, format.format(assets.getUnAvailable().getFrozen()));
      TextHelper.setText(scanAmount, format.format(assets.getUnAvailable().getScanpayFrozen()));
    } else {
      TextHelper.setText(settleAmount, format.format(0L));
      TextHelper.setText(scanAmount, format.format(0L));
    }
  }
}

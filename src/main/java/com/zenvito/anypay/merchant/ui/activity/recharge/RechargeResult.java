/*
 * Shows a recharge result screen with a white toolbar and a darkened title, and closes itself when
 * the complete button is tapped.
 */
package com.zenvito.anypay.merchant.ui.activity.recharge;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

/**
 * 充值结果, 完成后回到上一页
 */
@Layout(layoutId = R.layout.activity_recharge_result)
public class RechargeResult extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar and title are filled by RechargeResult_ViewBinding and are read right after
        // super.onCreate, so they must be bound by then.
        initToolbar(toolbar);
        // The white background is set after initToolbar, so it overrides any background that call
        // may apply.
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
    }

    @OnClick(R.id.btn_complete)
    public void complete() {
        finish();
    }
}

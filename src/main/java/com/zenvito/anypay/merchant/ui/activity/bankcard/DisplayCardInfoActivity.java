/*
 * Shows the bank card detail screen with a white toolbar and a title in the app's translucent
 * black text colour; the shown code reads no intent data.
 */
package com.zenvito.anypay.merchant.ui.activity.bankcard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

/**
 * 银行卡信息 (模拟数据: 列表不传所点的卡, 每行打开同一页)
 */
@Layout(layoutId = R.layout.activity_display_card_info)
public class DisplayCardInfoActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar and title are used right after super.onCreate, so they must be bound by then.
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
    }
}

/*
 * Shows three transfer-time choices under a white toolbar and, on a tap, hands the chosen label
 * back to the calling screen and closes.
 */
package com.zenvito.anypay.merchant.ui.activity.deposit;

import android.content.Intent;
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
 * 选择到账时间, 选中的时间以 "transferTime" 返回
 */
@Layout(layoutId = R.layout.activity_select_transfer_time)
public class SelectTransferTimeActivity extends AnyPayActivity {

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

    /**
     * One handler for all three options: the returned value is the tapped view's current text, so
     * editing the option labels in the layout changes what callers receive.
     */
    @OnClick({R.id.time_realtime, R.id.time_two_hours, R.id.time_next_day})
    public void selectTime(TextView time) {
        Intent data = new Intent();
        data.putExtra("transferTime", time.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }
}

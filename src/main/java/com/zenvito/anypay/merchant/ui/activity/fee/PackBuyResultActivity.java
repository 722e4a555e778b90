/*
 * Confirms a completed package purchase by showing the package name and validity date from the
 * intent extras, and returns to FeeManagerActivity when the user taps complete.
 */
package com.zenvito.anypay.merchant.ui.activity.fee;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.newfee.FeeManagerActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_pack_buy_result)
public class PackBuyResultActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pack_name)
    TextView packName;
    @BindView(R.id.pack_time)
    TextView packTime;
    @BindView(R.id.complete)
    Button complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // A missing extra is concatenated as "null"; with name "A" the text reads 您已成功购买A套餐.
        packName.setText("您已成功购买" + getIntent().getStringExtra("name") + "套餐");
        packTime.setText("有效期:" + getIntent().getStringExtra("activeDate"));
    }

    @OnClick(R.id.complete)
    public void complete() {
        // Finishing after forwarding keeps this confirmation screen out of the task, so back does
        // not return to it.
        forward(FeeManagerActivity.class);
        finish();
    }
}

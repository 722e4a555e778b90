/*
 * Shows the outcome of a refund, read from the launching intent's "status" and "orderId" string
 * extras. The status text is chosen once in onCreate, and the complete button closes the screen.
 */
package com.zenvito.anypay.merchant.ui.activity.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

/**
 * 退款结果, built from the "orderId" and "status" (SUCCESS / FAILED) extras.
 */
@Layout(layoutId = R.layout.activity_refund_result)
public class RefundResultActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refund_result_status)
    TextView refundResultStatus;
    @BindView(R.id.refund_result_order_id)
    TextView refundResultOrderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // The comparison is written as a literal call on the extra, so a missing status extra
        // gives false and the failure text is shown; only the exact string "SUCCESS" shows
        // success.
        if ("SUCCESS".equals(getIntent().getStringExtra("status"))) {
            refundResultStatus.setText("退款成功");
        } else {
            refundResultStatus.setText("退款失败");
        }
        // The order id is appended to the label as given, with no formatting or check.
        refundResultOrderId.setText("订单号：" + getIntent().getStringExtra("orderId"));
    }

    @OnClick(R.id.refund_result_complete)
    public void complete() {
        finish();
    }
}

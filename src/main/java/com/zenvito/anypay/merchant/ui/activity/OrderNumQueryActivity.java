/*
 * Screen with an order number input and a query button. onCreate sets up the toolbar and the
 * title, and the button handler reads the input. An empty number is answered with a snackbar
 * message.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.widget.DelEditText;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_ordernum_query)
public class OrderNumQueryActivity extends AnyPayActivity {
    @BindView(R.id.order_query_delete_et_order)
    DelEditText orderQueryDeleteEtOrder;
    @BindView(R.id.btn_order_query)
    Button btnOrderQuery;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // The title is set in code, so it overrides whatever the layout gives the title view.
        title.setText("退款");

    }

    @OnClick(R.id.btn_order_query)
    public void queryOrder() {
        // Trimming first means input made only of spaces counts as empty below.
        String orderNum = orderQueryDeleteEtOrder.getText().toString().trim();
        if (TextUtils.isEmpty(orderNum)) {
            // The message tells the user that the order number cannot be empty.
            showSnackBar("订单号不能为空");
        }
    }
}

/*
 * Shows one order's details from an Order parcelable and a merchant id in the intent extras. It
 * requests the detail behind a loading dialog and fills labelled fields from the parsed
 * OrderDetail. The request sends tOrderId with type 1 when that id is present, otherwise orderId
 * with type 0. The card number, divider and time formatting depend on whether the org number maps
 * to CUPS, and the serial-number layout hides when that value is empty. A failed request shows a
 * dialog whose button closes the screen.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.enums.OrgNo;
import com.zenvito.anypay.merchant.ui.bean.enums.TradeState;
import com.zenvito.anypay.merchant.ui.bean.enums.TradeType;
import com.zenvito.anypay.merchant.ui.bean.order.Order;
import com.zenvito.anypay.merchant.ui.bean.order.OrderDetail;
import com.zenvito.anypay.merchant.widget.TextEdittextView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.TextHelper;

import java.text.DecimalFormat;

@Layout(layoutId = R.layout.activity_order_detail)
public class OrderDetailActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.orderId)
    TextEdittextView orderId;
    @BindView(R.id.tradeType)
    TextEdittextView tradeType;
    @BindView(R.id.payType)
    TextEdittextView payType;
    @BindView(R.id.tradeTime)
    TextEdittextView tradeTime;
    @BindView(R.id.sn)
    TextEdittextView sn;
    @BindView(R.id.batchNo)
    TextEdittextView batchNo;
    @BindView(R.id.traceAuditNo)
    TextEdittextView traceAuditNo;
    @BindView(R.id.amount)
    TextEdittextView amount;
    @BindView(R.id.tradeState)
    TextEdittextView tradeState;
    @BindView(R.id.bankCardNo)
    TextEdittextView bankCardNo;
    @BindView(R.id.devier)
    View devier;
    @BindView(R.id.Viewlayout)
    LinearLayout Viewlayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);


        // Callers put an Order under orderItem and a String under merchantId; without an orderItem
        // no request is made and the screen keeps its layout contents.
        Bundle extras = getIntent().getExtras();
        Order orderItem = (Order) extras.getParcelable("orderItem");
        String merchantId = extras.getString("merchantId");

        if (orderItem != null) {
            String tempOrderId = orderItem.gettOrderId();
            // type tells the service which id is sent, 1 for tOrderId and 0 for orderId; a null or
            // whitespace-only tOrderId counts as absent, e.g. "  " sends orderId with type 0.
            int type = 1;

            if (tempOrderId == null || TextUtils.isEmpty(tempOrderId.trim())) {
                tempOrderId = orderItem.getOrderId();
                type = 0;
            }

            final HttpTask task = HttpService.getInstance().getOrderDetail(merchantId, tempOrderId, type);
            // The LoadingDialog is handed to NetTools together with the task, and the callback
            // receives that task's result.
            NetTools.excute(task, new LoadingDialog(this), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult result) {
                    if (result.isSuccess()) {
                        String jsonString = (String) result.getResult();
                        OrderDetail orderDetail = JSON.parseObject(jsonString, OrderDetail.class);

                        Log.d("TAG", "orderDetail " + orderDetail.toString());
                        // The displayed id uses the same fallback as the request, but it is read
                        // from the returned detail, not from the Order passed in.
                        String tempOrderId = orderDetail.gettOrderId();
                        if (tempOrderId == null || TextUtils.isEmpty(tempOrderId.trim())) {
                            tempOrderId = orderDetail.getOrderId();
                        }


                        orderId.setTextValue(tempOrderId);
                        // The trade type and org number codes are mapped to display text through
                        // lookup methods on each enum's Default constant.
                        TradeType temp = TradeType.Default.getTradType(orderDetail.getTradeType());
                        tradeType.setTextValue(temp.getShowName());

                        OrgNo temp2 = OrgNo.Default.getOrgNo(orderDetail.getOrgNo());
                        payType.setTextValue(temp2.getDesc());

                        // Only CUPS orders format the trade time through TextHelper and show the
                        // bank card number with its divider; all other orders show the raw time
                        // string and hide both views.
                        if (temp2==OrgNo.CUPS){
                            tradeTime.setTextValue(TextHelper.formatDateTimeStr(orderDetail.getTradeTime()));
                            bankCardNo.setVisibility(View.VISIBLE);
                            devier.setVisibility(View.VISIBLE);

                            bankCardNo.setTextValue(orderDetail.getBankCardNo());
                        }else {
                            tradeTime.setTextValue(orderDetail.getTradeTime());
                            bankCardNo.setVisibility(View.GONE);
                            devier.setVisibility(View.GONE);
                        }

                        // Viewlayout's visibility follows whether sn is null or empty, while the
                        // sn, batch and trace texts are set in both cases.
                        if (TextUtils.isEmpty(orderDetail.getSn())) {
                            Viewlayout.setVisibility(View.GONE);
                        } else {
                            Viewlayout.setVisibility(View.VISIBLE);
                        }
                        sn.setTextValue(orderDetail.getSn());
                        batchNo.setTextValue(orderDetail.getBatchNo());
                        traceAuditNo.setTextValue(orderDetail.getTraceAuditNo());
                        // The pattern groups thousands and drops trailing zero decimals, so 1234.5
                        // becomes 1,234.5元 and 3.0 becomes 3元.
                        DecimalFormat df = new DecimalFormat("##,##0.##");
                        amount.setTextValue(df.format(orderDetail.getAmount()) + "元");

                        String tradeSts = orderDetail.getTradeSts();
                        orderDetail.getTradeType();
                        // The state code is mapped through TradeState.Default to its description.
                        TradeState tradeStateTemp = TradeState.Default.getTradeState(tradeSts);
                        tradeState.setTextValue(tradeStateTemp.getDesc());


                    } else {

                        // Being non-cancelable, the dialog can be left only through its button,
                        // which also finishes this activity.
                        new MaterialDialog.Builder(OrderDetailActivity.this)
                                .title("提示")
                                .content(result.getError())
                                .positiveText("确定")
                                .cancelable(false)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        OrderDetailActivity.this.finish();
                                    }
                                }).show();
                    }
                }
            });
        }
    }
}

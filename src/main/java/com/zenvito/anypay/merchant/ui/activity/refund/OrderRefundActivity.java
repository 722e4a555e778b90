/*
 * Runs the refund flow for one order: it checks that a refund password exists, asks for it and
 * verifies it with the server, lets the user pick an order, shows that order's details and then
 * submits the refund. Order selection comes back through onActivityResult and fills queryOrderId.
 * queryClick then loads the details and stores refundAmoutValue. refundRevoke needs both values
 * and the isRefundPsdVerified flag before it sends the refund request. Each server reply is JSON
 * whose "result" field is "S", "A" or "Z", and that field picks the branch taken.
 */
package com.zenvito.anypay.merchant.ui.activity.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.OrderflowActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.enums.OrgNo;
import com.zenvito.anypay.merchant.ui.bean.enums.TradeState;
import com.zenvito.anypay.merchant.ui.bean.enums.TradeType;
import com.zenvito.anypay.merchant.ui.bean.order.OrderDetail;
import com.zenvito.anypay.merchant.widget.TextEdittextView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.MD5;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;

/**
 * 订单退款
 */

@Layout(layoutId = R.layout.activity_order_refund)
public class OrderRefundActivity extends AnyPayActivity {


    /**
     * Shows the chosen order id once the picker returns; its label is switched to the order-number
     * text at the same time.
     */
    @BindView(R.id.auditNo)
    TextEdittextView auditNo;
    @BindView(R.id.mbtnQuery)
    Button mBtnQuery;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refund_order_id)
    TextEdittextView refundOrderId;
    @BindView(R.id.refund_tradeTime)
    TextEdittextView refundTradeTime;
    @BindView(R.id.refund_amount)
    TextEdittextView refundAmount;
    @BindView(R.id.refund_paytype)
    TextEdittextView refundPaytype;
    @BindView(R.id.refund_tradeState)
    TextEdittextView refundTradeState;
    /**
     * Container for the queried order details; queryClick hides it before each request and shows
     * it only after a successful reply.
     */
    @BindView(R.id.order_refund_layout)
    LinearLayout layout;
    /**
     * Enabled only after a successful detail query in this class.
     */
    @BindView(R.id.refund_revoke)
    Button refundRevoke;
    @BindView(R.id.refund_tradeType)
    TextEdittextView refundTradeType;

    /**
     * Request code for the order picker, matched again in onActivityResult.
     */
    private static final int SELECT_ORDER = 17;


    /**
     * Set only from the picker result; both the detail query and the refund request refuse to run
     * while it is empty.
     */
    private String queryOrderId;
    /**
     * Raw amount from the last successful query, cleared whenever a new order is picked, so the
     * refund cannot be sent with an amount that belongs to a different order.
     */
    private String refundAmoutValue;



    private boolean isSetReturnPsd;

    /**
     * Becomes true only when the password check returns "S"; while it is false, refundRevoke
     * re-runs the whole password flow instead of refunding.
     */
    private boolean isRefundPsdVerified;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // Starting the check in onCreate makes the password prompt appear before the user can act
        // on the screen.
        queryHasSetReturnPsd();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }


    // 查询是否已设置退款密码
    private void queryHasSetReturnPsd(){
        // On a successful reply, "S" means a refund password exists, so the prompt dialog opens.
        // "A" sends the user to the set-up screen and closes this one, so they must reopen refunds
        // afterwards. Any other status, or a failed task, leaves the screen unchanged and
        // unverified.
        HttpTask httpTask = HttpService.getInstance().querySetRefund();
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    String resultStatus = jsonObject.getString("result");
                    String resultMsg = jsonObject.getString("returnMsg");
                    if ("S".equals(resultStatus)) {
                        /*已经设置退款密码 要求输入退款密码*/
                        Log.d("TAG", "设置过密码");
                        showInputMasterPsd();

                    } else if ("A".equals(resultStatus)) {
                        forward(SetUpRefundPsdActivity.class);
                        finish();
                    }
                }
            }
        });
    }

    /*对话框：验证商户主管密码*/
    private void showInputMasterPsd() {
        // Reuses a generic input layout and only replaces its hint, so the title and hint set here
        // are the only password-specific text.
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.layout_set_integral, null);
        final TextInputLayout mInputLayout1 = (TextInputLayout) mDialogView.findViewById(R.id.layout1);;
        final EditText mContent1 = (EditText) mDialogView.findViewById(R.id.set_content);
        mInputLayout1.setHint("请输入退款密码");
        // cancelable(false) stops the back key and outside taps from closing the dialog, so the
        // positive button is the only way out.
        new MaterialDialog.Builder(this)
                .title("退款密码")
                .customView(mDialogView, true)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {


                        // An empty entry (after trim) makes no request: it counts as a failed
                        // check and closes the activity.
                        String password = mContent1.getText().toString().trim();
                        if (!TextUtils.isEmpty(password)) {
                            // Only the MD5.encryptMD5 result of the entered text is passed to the
                            // check request.
                            HttpTask httpTask = HttpService.getInstance().checkReFundPsd(MD5.encryptMD5(password));
                            NetTools.excute(httpTask, new LoadingDialog(OrderRefundActivity.this), new NetTools.CallBack() {
                                @Override
                                public void onComplete(TaskResult taskResults) {
                                    if (taskResults.isSuccess()) {
                                        String result = (String) taskResults.getResult();
                                        JSONObject jsonObject = JSON.parseObject(result);
                                        String resultStatus = jsonObject.getString("result");
                                        String resultMsg = jsonObject.getString("returnMsg");
                                        // "S" marks the session verified. "A" clears the field and
                                        // closes both the dialog and the activity. "Z" shows the
                                        // server message and opens the set-up screen while this
                                        // activity stays open and unverified.
                                        if ("S".equals(resultStatus)) {
                                            /*验证成功*/
                                            Log.d("TAG", "退款密码验证成功");
                                            isRefundPsdVerified = true;
                                            ToastUtils.showToast(OrderRefundActivity.this, "主管密码验证成功");
                                            dialog.dismiss();
                                        } else if ("A".equals(resultStatus)) {
                                            Log.d("TAG", "退款密码验证失败");
                                            ToastUtils.showToast(OrderRefundActivity.this, "主管密码验证失败");
                                            mContent1.setText("");
                                            dialog.dismiss();
                                            finish();
                                        } else if ("Z".equals(resultStatus)) {
                                            dialog.dismiss();
                                            ToastUtils.showToast(OrderRefundActivity.this,resultMsg);
                                            // On return from set-up the flag is still false, so
                                            // the next refund tap runs the password check again.
                                            forward(SetUpRefundPsdActivity.class);
                                        }
                                    }
                                }
                            });
                        }else {
                            mContent1.setText("");
                            Log.d("TAG", "主管密码验证失败");
                            ToastUtils.showToast(OrderRefundActivity.this, "主管密码验证失败");
                            finish();
                        }
                    }
                }).cancelable(false).show();
    }




    @OnClick(R.id.mbtnQuery)
    public void queryClick() {
        // Hiding first means a failed query never leaves the previous order's details on screen.
        layout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(queryOrderId)) {
            HttpTask orderDetailTask = HttpService.getInstance().getOrderDetail(null, queryOrderId, 0);
            NetTools.excute(orderDetailTask, new LoadingDialog(this), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResults) {
                    if (taskResults.isSuccess()) {
                        layout.setVisibility(View.VISIBLE);
                        String result = (String) taskResults.getResult();
                        OrderDetail orderDetail = JSON.parseObject(result, OrderDetail.class);
                        // Prefers tOrderId and falls back to orderId when tOrderId is null or only
                        // whitespace, e.g. tOrderId "  " shows orderId instead.
                        String tempOrderId = orderDetail.gettOrderId();

                        if (tempOrderId == null || TextUtils.isEmpty(tempOrderId.trim())) {
                            tempOrderId = orderDetail.getOrderId();
                        }
                        refundOrderId.setTextValue(tempOrderId);
                        // Raw codes from the reply are turned into display text through the
                        // Default lookups of the enums, for trade type, channel, and state.
                        TradeType tradeType = TradeType.Default.getTradType(orderDetail.getTradeType());
                        refundTradeType.setTextValue(tradeType.getShowName());
                        OrgNo orgNo = OrgNo.Default.getOrgNo(orderDetail.getOrgNo());
                        refundPaytype.setTextValue(orgNo.getDesc());
                        refundTradeTime.setTextValue(orderDetail.getTradeTime());
                        String tradeSts = orderDetail.getTradeSts();
                        TradeState tradeState = TradeState.Default.getTradeState(tradeSts);
                        refundTradeState.setTextValue(tradeState.getDesc());
                        // Pattern "##,##0.##" groups by thousands and keeps at most two decimals,
                        // e.g. 1234.5 becomes "1,234.5元" and 0.456 becomes "0.46元".
                        DecimalFormat df =  new DecimalFormat("##,##0.##");
                        refundAmount.setTextValue(df.format(orderDetail.getAmount())+"元");
                        refundRevoke.setEnabled(true);
                        // The unformatted value is kept for the request, e.g. 1234.5 is stored as
                        // "1234.5", with no grouping separator or currency suffix.
                        refundAmoutValue = String.valueOf(orderDetail.getAmount());

                    } else {
                        /*订单不存在*/
                        layout.setVisibility(View.GONE);
                        // Any failed task is reported as a missing order, whatever the actual
                        // cause.
                        ToastUtils.showToast(OrderRefundActivity.this, "订单不存在");
                    }
                }
            });
        } else {
            ToastUtils.showToast(this, "请先点击选择按钮选择退款订单");
        }
    }


    @OnClick(R.id.mbtnselect)
    public void selectOrder() {
        // Opens the order list with is_select_order=true and waits for an orderId extra under
        // SELECT_ORDER.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_select_order", true);
        forwardForResult(OrderflowActivity.class, bundle, SELECT_ORDER);
    }

    @OnClick(R.id.refund_revoke)
    public void refundRevoke() {
        Logger.d("refundRevoke "+R.id.mbtnRevoke);
        // refundAmoutValue is filled only by a successful query, so picking an order without
        // querying it also lands here.
        if (TextUtils.isEmpty(queryOrderId) || TextUtils.isEmpty(refundAmoutValue)) {
            ToastUtils.showToast(this, "请先点击选择按钮选择退款订单");
            return;
        }
        // The refund is not sent here; after the password is verified the user must tap the button
        // again.
        if (!isRefundPsdVerified) {
            queryHasSetReturnPsd();
            return;
        }
        HttpTask httpTask = HttpService.getInstance().orderRefund(queryOrderId, refundAmoutValue);
        NetTools.excute(httpTask, new LoadingDialog(OrderRefundActivity.this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    String resultStatus = jsonObject.getString("result");
                    String resultMsg = jsonObject.getString("returnMsg");

                    // Both handled outcomes open RefundResultActivity with the order id and a
                    // SUCCESS or FAILED status, then close this screen. Any other status, or a
                    // failed task, does nothing.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", queryOrderId);

                    if ("S".equals(resultStatus)) {
                        ToastUtils.showToast(OrderRefundActivity.this, "退款申请成功");
                        bundle.putString("status", "SUCCESS");
                        forward(RefundResultActivity.class, bundle);
                        finish();
                    } else if ("A".equals(resultStatus)) {
                        ToastUtils.showToast(OrderRefundActivity.this, resultMsg);
                        bundle.putString("status", "FAILED");
                        forward(RefundResultActivity.class, bundle);
                        finish();
                    }

                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker keeps the earlier selection.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                //选择订单
                case SELECT_ORDER:
                    if (data != null) {
                        String orderId = data.getStringExtra("orderId");
                        Log.d("TAG", "onActivityResult orderId " + orderId);
                        auditNo.setTextLabel("订单号");
                        auditNo.setTextValue(orderId);
                        queryOrderId = orderId;
                        // Forces a fresh detail query before a refund of the newly picked order.
                        refundAmoutValue = null;
                    } else {
                        Toast.makeText(this, "请选择退款订单", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }

    }
}

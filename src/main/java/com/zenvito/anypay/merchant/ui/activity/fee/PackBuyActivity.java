/*
 * Shows a purchase form for a package and submits it as a payment order. onCreate fills the amount
 * and package name from the intent extras and pre-fills the payer fields from the stored session's
 * settlement data. apply() checks the fields, requires a default settlement operator, posts the
 * order, and on a "0000" reply with an ext object passes the payment parameters to
 * PayUtil.getPayForPack together with the package name and active date. queryOrder looks an order
 * up by its merchant order id with the same operator.
 */
package com.zenvito.anypay.merchant.ui.activity.fee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.pay.PayOrderQueryBean;
import com.zenvito.anypay.merchant.ui.bean.pay.PayOrderResultBean;
import com.zenvito.anypay.merchant.ui.bean.pay.RequestParams4PayBean;
import com.zenvito.anypay.merchant.util.PayUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.DelEditText;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.google.gson.Gson;

import java.text.NumberFormat;

@Layout(layoutId = R.layout.activity_pack_buy)
public class PackBuyActivity extends AnyPayActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_pos_type)
    TextView txtPosType;
    @BindView(R.id.edt_name)
    DelEditText edtName;
    @BindView(R.id.edt_phone)
    DelEditText edtPhone;
    @BindView(R.id.edt_id_no)
    DelEditText edtIdNo;
    @BindView(R.id.edt_card_no)
    DelEditText edtCardNo;
    @BindView(R.id.layout_select_pos)
    RelativeLayout layoutSelectPos;

    NumberFormat numberFormat;
    /**
     * id and date stay "" only when the activity starts with no extras; otherwise they take
     * whatever the bundle holds for "id" and "activeDate", which may be null.
     */
    String id = "";
    Bundle bundle;
    String date = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // Formatter limited to at most two fraction digits, so 12.345 formats as "12.34" under the
        // default HALF_EVEN rounding.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            // Reads "money" as any Serializable and wraps it for display, so a value of 199 shows
            // as "¥ 199元"; a missing "money" extra throws here.
            txtMoney.setText("¥ " + bundle.getSerializable("money").toString() + "元");
            txtPosType.setText(bundle.getString("name"));
            date = bundle.getString("activeDate");
            // Name and card number come from the settlement statements, and phone and ID number
            // from the basic info, so getSettle() must be non-null whenever extras are present.
            edtName.setText(Session.load().getSettle().getStatements().getBankAccName());
            edtPhone.setText(Session.load().getSettle().getBasic().getContactPhone());
            edtIdNo.setText(Session.load().getSettle().getBasic().getCorporateID());
            edtCardNo.setText(Session.load().getSettle().getStatements().getBankAcc());
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, showing only that
     * field's message and returning true; it returns false only when all five have text.
     */
    private boolean hasNullData() {
        if ("".equals(txtMoney.getText().toString())) {
            showSnackBar("金额不能为空！");
            return true;
        }

        if ("".equals(edtPhone.getText().toString())) {
            showSnackBar("电话号码不能为空！");
            return true;
        }
        if ("".equals(edtName.getText().toString())) {
            showSnackBar("姓名不能为空！");
            return true;
        }
        if ("".equals(edtIdNo.getText().toString())) {
            showSnackBar("证件号不能为空！");
            return true;
        }
        if ("".equals(edtCardNo.getText().toString())) {
            showSnackBar("银行卡号不能为空！");
            return true;
        }

        return false;
    }

    @OnClick(R.id.apply)
    public void apply() {
        if (hasNullData()) {
            return;
        }
        // A default settlement operator is required because its id is sent with the order; without
        // it the request is never made.
        Operators operators = Session.load().getDefaultSettle();
        if (operators == null) {
            showSnackBar("结算账户不能为空！");
            return;
        }
        // Uses bundle directly, so this relies on the activity having been started with extras;
        // the trailing "", "02" and "Renew" are fixed arguments of postPosApply.
        HttpTask httpTask = HttpService.getInstance().postPosApply(id, bundle.getString("money"), edtPhone.getText().toString(), edtName.getText().toString(),
                edtIdNo.getText().toString(), edtCardNo.getText().toString(), operators.getId(), "", "02", "Renew");
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack(){
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    // Undoes string-wrapped JSON before parsing, e.g. "ext":"{\"amount\":\"1\"}"
                    // becomes "ext":{"amount":"1"}; any string value that itself contains \" or a
                    // quote beside a brace or bracket is rewritten the same way.
                    String bean1 = ((String) taskResult.getResult()).replace("\\\"", "\"").replace("\"{", "{").replace("}\"", "}").replace("\"[", "[").replace("]\"", "]");
                    PayOrderResultBean bean = JSON.parseObject(bean1, PayOrderResultBean.class);
                    // A reply fails unless key is "0000" and ext is present; the message shown
                    // prefers ext.retMsg and falls back to the top-level msg.
                    if (!"0000".equals(bean.getKey()) || bean.getExt() == null) {
                        String msg = bean.getMsg();
                        if (bean.getExt() != null) {
                            msg = bean.getExt().getRetMsg();
                        }
                        // Marking the result as a failure lets the shared handler report a server
                        // refusal the same way as a network failure.
                        taskResult.setStatus(TaskStatus.Failure);
                        taskResult.setError(msg);
                        RequestFailedHandler.handleFailed(edtCardNo, taskResult);
                    } else {
                        // Copies the signed order fields from ext into the pay bean, which is sent
                        // both as a Gson JSON string and as an object.
                        RequestParams4PayBean payBean = new RequestParams4PayBean(bean.getExt().getRetSign(), bean.getExt().getAmount(), bean.getExt().getMerchOrderId(),
                                bean.getExt().getMerchantId(), bean.getExt().getOrderId(), bean.getExt().getTradeTime(), bean.getExt().getVersion());
                        PayUtil.getPayForPack(PackBuyActivity.this, new Gson().toJson(payBean), payBean, txtPosType.getText().toString(), date);
                    }
                } else {
                    RequestFailedHandler.handleFailed(edtCardNo, taskResult);
                }
            }
        });
    }

    private void queryOrder(RequestParams4PayBean bean) {
        Operators operators = Session.load().getDefaultSettle();
        // With no default operator the query is dropped silently, with no message to the user.
        if (operators == null) {
            return;
        }
        HttpTask taskForAgentActivityRecharge = HttpService.getInstance().posApplyQuery(bean.getMerchOrderId(), operators.getId());
        NetTools.excute(taskForAgentActivityRecharge, new LoadingDialog(this), new NetTools.CallBack(){
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String json = (String) taskResult.getResult();
                    PayOrderQueryBean bean = JSON.parseObject(json,PayOrderQueryBean.class);
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }
}

/*
 * Screen for applying for POS machines and paying the deposit. The starting intent's extras give
 * the apply id, the machine count and the chosen model; the screen shows the model and the total
 * deposit and fills the name, phone, ID and card fields from the session's settle data. apply
 * validates the fields, requires a default settle operator, and posts the application. It then
 * unescapes the nested JSON in the reply and, on key "0000", passes the pay parameters to PayUtil;
 * any other key shows the server's message. onActivityResult can replace the chosen model with one
 * returned under request code 100.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.posactivation.PosModelActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.machine.Model;
import com.zenvito.anypay.merchant.ui.bean.pay.PayOrderQueryBean;
import com.zenvito.anypay.merchant.ui.bean.pay.PayOrderResultBean;
import com.zenvito.anypay.merchant.ui.bean.pay.RequestParams4PayBean;
import com.zenvito.anypay.merchant.util.PayUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.DelEditText;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * pos机申领
 */
@Layout(layoutId = R.layout.activity_posapply_recharge_pay)
public class POSApplyRechargePayActivity extends AnyPayActivity {
    Bundle bundle;
    /**
     * Apply id sent as postPosApply's first argument and passed to PayUtil; it stays "" without
     * extras, and becomes null if extras exist but have no "id".
     */
    String id = "";
    /**
     * Number of machines, default 1; it multiplies the per-machine deposit both on screen and in
     * the posted amount.
     */
    int posNo = 1;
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

    /**
     * 金额显示格式
     */
    NumberFormat numberFormat;

    /**
     * 选中的 pos机
     */
    private Model choiceModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // This field formatter has no minimum fraction digits, so 99.5 shows as "99.5" and 100 as
        // "100"; onActivityResult uses it.
        numberFormat = NumberFormat.getNumberInstance();
        //金额 保留两位
        numberFormat.setMaximumFractionDigits(2);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            posNo = bundle.getInt("number", 1);
            choiceModel = bundle.getParcelable("choiceModel");
            if (choiceModel != null) {
                txtPosType.setText(choiceModel.getVendorName() + choiceModel.getName());
                // This local formatter shadows the field and forces exactly two decimals: a
                // deposit of 99.5 and posNo 2 give 199.0, shown as "¥ 199.00元".
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);
                txtMoney.setText("¥ " + numberFormat.format(choiceModel.getDeposit() * posNo) + "元");
            }
            // The prefill runs only when extras exist and reads settle, statements and basic from
            // the session without null checks.
            edtName.setText(Session.load().getSettle().getStatements().getBankAccName());
            edtPhone.setText(Session.load().getSettle().getBasic().getContactPhone());
            edtIdNo.setText(Session.load().getSettle().getBasic().getCorporateID());
            edtCardNo.setText(Session.load().getSettle().getStatements().getBankAcc());
        }

        //点击pos型号不做处理
        layoutSelectPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 with RESULT_OK is handled; the new model's single deposit is shown
        // through the field formatter, without the posNo factor or the "¥ " prefix.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            choiceModel = data.getParcelableExtra(PosModelActivity.CHOICE_MODEL);
            if (choiceModel != null) {
                txtPosType.setText(choiceModel.getVendorName() + choiceModel.getName());
                txtMoney.setText(numberFormat.format(choiceModel.getDeposit()) + "元");
            }
        }
    }

    /**
     * Checks in a fixed order and stops at the first problem, so only one snack bar appears; exact
     * empty strings fail, but text of only spaces passes.
     */
    private boolean hasNullData(){
        boolean flag = false;
        if("".equals(txtMoney.getText().toString())){
            flag = true;
            showSnackBar("金额不能为空！");
        }else if("".equals(edtPhone.getText().toString())){
            flag = true;
            showSnackBar("电话号码不能为空！");
        }else if("".equals(edtName.getText().toString())){
            flag = true;
            showSnackBar("姓名不能为空！");
        }else if(edtName.getText().length()>10){
            flag = true;
            showSnackBar("银行卡开户名字长度不能超过10位！");
        }else if("".equals(edtIdNo.getText().toString())){
            flag = true;
            showSnackBar("证件号不能为空！");
        }else if("".equals(edtCardNo.getText().toString())){
            flag = true;
            showSnackBar("银行卡号不能为空！");
        }
        return flag;
    }

    @OnClick(R.id.apply)
    public void apply() {
        if (hasNullData()) return;
        // choiceModel is dereferenced without a check; the money text is filled only when it was
        // set. The amount is multiplied in decimal and sent as plain text, e.g. 99.5 × 2 gives
        // "199.0".
        Operators operators = Session.load().getDefaultSettle();
        // The default settle operator's id is posted with the application, so without one nothing
        // is sent.
        if (operators == null) {
            showSnackBar("结算账户不能为空！");
            return;
        }
        // The amount is the decimal product as plain text; the last three arguments are the fixed
        // values "", "01" and "Renew".
        HttpTask httpTask = HttpService.getInstance().postPosApply(id,
                BigDecimal.valueOf(choiceModel.getDeposit()).multiply(BigDecimal.valueOf(posNo)).toPlainString(),
                edtPhone.getText().toString(),
                edtName.getText().toString(),
                edtIdNo.getText().toString(),
                edtCardNo.getText().toString(),
                operators.getId(), "", "01", "Renew");

        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    // 去掉转义，把嵌套的JSON字符串还原为对象
                    result = result.replace("\\\"", "\"").replace("\"{", "{").replace(
                            "}\"", "}").replace("\"[", "[").replace("]\"", "]");
                    // After the replaces, "ext":"{\"amount\":\"1\"}" becomes "ext":{"amount":"1"},
                    // so ext parses as a nested object.
                    PayOrderResultBean payResult = JSON.parseObject(result, PayOrderResultBean.class);
                    //返回成功再支付，否则弹出错误提示
                    RequestParams4PayBean payBean = new RequestParams4PayBean(payResult.getExt().getRetSign(), payResult.getExt().getAmount(), payResult.getExt().getMerchOrderId(), payResult.getExt().getMerchantId(), payResult.getExt().getOrderId(), payResult.getExt().getTradeTime(), payResult.getExt().getVersion());
                    // Only key "0000" leads to payment; the JSON of payBean, the bean itself and
                    // the apply id go to PayUtil.
                    if ("0000".equals(payResult.getKey())) {
                        PayUtil.getPayForPosApply(POSApplyRechargePayActivity.this, new Gson().toJson(payBean), payBean, id);
                    } else {
                        Toast.makeText(getApplicationContext(), String.format("错误描述：%s", payResult.getExt().getRetMsg()), Toast.LENGTH_LONG).show();
                    }
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });

    }

    /**
     * Queries the application order by the bean's merchant order id and the default operator's id,
     * and parses the reply into a local bean; without a default settle operator no request is
     * made.
     */
    private void queryOrder(RequestParams4PayBean payBean) {
        Operators operators = Session.load().getDefaultSettle();
        if (operators != null) {
            HttpTask httpTask = HttpService.getInstance().posApplyQuery(payBean.getMerchOrderId(), operators.getId());
            NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    if (taskResult.isSuccess()) {
                        String result = (String) taskResult.getResult();
                        PayOrderQueryBean bean = JSON.parseObject(result, PayOrderQueryBean.class);
                    } else {
                        RequestFailedHandler.handleFailed(getRootView(), taskResult);
                    }
                }
            });
        }


    }

}

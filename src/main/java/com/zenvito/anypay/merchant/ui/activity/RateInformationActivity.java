/*
 * Shows a merchant's fee settings on a read-only screen. onCreate sets up the toolbar and starts
 * one request. When that request succeeds, the JSON reply is parsed into a MerchantFee kept in
 * mMerchantFee, and initDate copies it into the bound text views. Coded fields such as fee type,
 * charge mode and refund mode are turned into Chinese labels by string switches, and unknown codes
 * show as an empty string. Compact date strings are split into dashed form by formatDateString. A
 * failed request leaves the views untouched and is passed to RequestFailedHandler with the root
 * view.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.enums.MerchantFee;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;

@Layout(layoutId = R.layout.activity_rate_information)
public class RateInformationActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_feeTyp)
    TextView textFeeTyp;
    @BindView(R.id.et_effDate)
    TextView etEffDate;
    @BindView(R.id.et_expDate)
    TextView etExpDate;
    @BindView(R.id.et_mercFeeMod)
    TextView etMercFeeMod;
    @BindView(R.id.et_feeCalMth)
    TextView etFeeCalMth;
    @BindView(R.id.et_fcdNm)
    TextView etFcdNm;
    @BindView(R.id.et_maxFeeAmt)
    TextView etMaxFeeAmt;
    @BindView(R.id.et_minFeeAmt)
    TextView etMinFeeAmt;
    @BindView(R.id.et_rfdMod)
    TextView etRfdMod;
    @BindView(R.id.et_rfdFeePrcMod)
    TextView etRfdFeePrcMod;
    @BindView(R.id.et_fixFeeAmt1)
    TextView etFixFeeAmt1;
    /**
     * Assigned only in the success branch of getRateInfo's callback; initDate reads it and must
     * not run before that assignment.
     */
    private MerchantFee mMerchantFee;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        getRateInfo();
    }

    /**
     * Runs the rate request with a LoadingDialog tied to this activity, so progress is shown while
     * the call is pending. The result arrives in onComplete, where the success branch casts the
     * payload to a String before parsing it.
     */
    public void getRateInfo(){
        HttpTask task = HttpService.getInstance().getRateInformation();
        NetTools.excute(task, new LoadingDialog(this),new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.isSuccess()) {
                    String data = (String) result.getResult();
                    mMerchantFee=JSON.parseObject(  data, MerchantFee.class);
                    // Called only after mMerchantFee has been assigned, because every switch in
                    // initDate dereferences it.
                    initDate();
                }else {
                    RequestFailedHandler.handleFailed(getRootView(), result);
                }
            }
        });
    }

    private void initDate(){
        // Maps the fee type code to a label, e.g. "10" becomes 微信支付 (WeChat Pay). A code with no
        // case, such as "02", clears the label.
        switch (mMerchantFee.getFeeTyp()){
            case "01":
                textFeeTyp.setText("账户支付");
                break;
            case "03":
                textFeeTyp.setText("网银支付");
                break;
            case "04":
                textFeeTyp.setText("网关支付");
                break;
            case "05":
                textFeeTyp.setText("信用卡快捷支付");
                break;
            case "06":
                textFeeTyp.setText("借记卡快捷支付");
                break;
            case "07":
                textFeeTyp.setText("批量付款");
                break;
            case "08":
                textFeeTyp.setText("批量收款");
                break;
            case "09":
                textFeeTyp.setText("银行卡收单");
                break;
            case "10":
                textFeeTyp.setText("微信支付");
                break;
            default:
                textFeeTyp.setText("");
                break;
        }

        // Both dates go through formatDateString, so a null or empty date shows as an empty field
        // instead of stray dashes.
        String effDate = formatDateString(mMerchantFee.getEffDate());
        etEffDate.setText(effDate);
        String expDate = formatDateString(mMerchantFee.getExpDate());
        etExpDate.setText(expDate);

        // Charge mode: "0" shows 不收取 (not charged) and "1" shows 实时单笔收取 (charged per transaction
        // in real time).
        switch (mMerchantFee.getMercFeeMod()){
            case "0":
                etMercFeeMod.setText("不收取");
                break;
            case "1":
                etMercFeeMod.setText("实时单笔收取");
                break;
            default:
                etMercFeeMod.setText("");
                break;
        }

        // The calculation method also decides what the amount rows mean. With "1" the value row
        // shows fixFeeAmt1 under the 固定金额 (fixed amount) caption, and both limits read 无 (none).
        // With "2" the value row shows feeRat1 plus a percent sign, so a rate whose toString is
        // "0.6" shows as "0.6%", under the 费率 (rate) caption, with the max and min amounts filled
        // in. Any other code clears only the method text and leaves the other rows as they were.
        switch (mMerchantFee.getFeeCalMth()){
            case "1":
                etFeeCalMth.setText("按固定金额收取");
                etFixFeeAmt1.setText("固定金额");
                etFcdNm.setText(mMerchantFee.getFixFeeAmt1().toString());
                etMaxFeeAmt.setText("无");
                etMinFeeAmt.setText("无");
                break;
            case "2":
                etFeeCalMth.setText("按金额固定百分比收取");
                etFixFeeAmt1.setText("费率");
                etFcdNm.setText(mMerchantFee.getFeeRat1().toString()+"%");
                etMaxFeeAmt.setText(mMerchantFee.getMaxFeeAmt().toString());
                etMinFeeAmt.setText(mMerchantFee.getMinFeeAmt().toString());
                break;
                default:
                    etFeeCalMth.setText("");
                    break;
        }

        switch (mMerchantFee.getRfdMod()){
            case "0":
                etRfdMod.setText("实时");
                break;
            case "1":
                etRfdMod.setText("非实时");
                break;
            default:
                etRfdMod.setText("");
                break;
        }

        // Refund fee handling: "0" refunds the fee, "1" keeps it, and "2" refunds the fee only
        // after a full refund.
        switch (mMerchantFee.getRfdFeePrcMod()){
            case "0":
                etRfdFeePrcMod.setText("退手续费");
                break;
            case "1":
                etRfdFeePrcMod.setText("不退手续费");
                break;
            case "2":
                etRfdFeePrcMod.setText("全额退还后退手续费");
                break;
            default:
                etRfdFeePrcMod.setText("");
                break;
        }
    }

    /**
     * Inserts dashes after the fourth and sixth characters, e.g. "12345678" gives "1234-56-78",
     * and drops any characters past the eighth. Null or empty input yields an empty string; any
     * other input is expected to hold at least eight characters.
     */
    private String formatDateString(String date){
        String year="";
        String month="";
        String day="";
        if(!TextUtils.isEmpty(date)){
            year=date.substring(0,4);
            month=date.substring(4,6);
            day=date.substring(6,8);
        }
        return TextUtils.isEmpty(date)?"":year+"-"+month+"-"+day;
    }
}

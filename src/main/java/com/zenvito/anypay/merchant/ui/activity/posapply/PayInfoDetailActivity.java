package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.enums.PosApplyStatus;
import com.zenvito.anypay.merchant.ui.bean.machine.PayInfo;
import com.zenvito.anypay.merchant.ui.bean.machine.Record;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.TextHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 申请及其支付详情: 申请记录页传入 "detail" (Record), 申请结果页只传 "aplId", 此时从申请记录中查找
 */
@Layout(layoutId = R.layout.activity_pay_info_detail)
public class PayInfoDetailActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.aplId)
    TextView aplId;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.payAmount)
    TextView payAmount;
    @BindView(R.id.tradeTime)
    TextView tradeTime;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankAccount)
    TextView bankAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        Record record = getIntent().getParcelableExtra("detail");
        if (record != null) {
            showRecord(record);
        } else {
            queryRecord(getIntent().getStringExtra("aplId"));
        }
    }

    private void queryRecord(final String id) {
        HttpTask httpTask = HttpService.getInstance().getPosApplyRecords();
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.isSuccess()) {
                    // 嵌套的对象以字符串返回, 与申请记录页相同处理
                    String resultValues = ((String) result.getResult()).replace("\\\"", "\"")
                            .replace("\"{", "{").replace("}\"", "}").replace("\"[", "[").replace("]\"", "]");
                    List<Record> records = JSON.parseArray(resultValues, new TypeToken<List<Record>>() {
                    });
                    for (Record record : records) {
                        if (record.getAplId().equals(id)) {
                            showRecord(record);
                            return;
                        }
                    }
                    showSnackBar("没有找到该申请");
                } else if (result.isEmptyData()) {
                    showSnackBar("没有找到该申请");
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), result);
                }
            }
        });
    }

    private void showRecord(Record record) {
        TextHelper.setText(aplId, record.getAplId());
        TextHelper.setText(goodsName, "%s x%d", record.getGoodsName(), record.getNumber());
        TextHelper.setText(status, PosApplyStatus.Defalut.getStatus(record.getStatus()).getDesc());
        TextHelper.setText(amount, "¥%s", record.getAmount());
        TextHelper.setText(createTime, record.getCreateTime());
        PayInfo payInfo = record.getPayInfo();
        // 未支付的申请没有支付信息
        if (payInfo == null || TextUtils.isEmpty(payInfo.getOrderId())) {
            layoutPay.setVisibility(View.GONE);
            return;
        }
        layoutPay.setVisibility(View.VISIBLE);
        TextHelper.setText(orderId, payInfo.getOrderId());
        TextHelper.setText(payAmount, "¥%s", payInfo.getAmount());
        TextHelper.setText(tradeTime, TextHelper.formatDateTimeStr(payInfo.getTradeTime()));
        TextHelper.setText(bankName, payInfo.getBnkNm());
        TextHelper.setText(bankAccount, payInfo.getBankAccount());
    }
}

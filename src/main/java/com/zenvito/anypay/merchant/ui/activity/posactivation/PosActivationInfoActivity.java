package com.zenvito.anypay.merchant.ui.activity.posactivation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.TermManagerAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.enums.PosType;
import com.zenvito.anypay.merchant.ui.bean.machine.PosActivationInfo;
import com.zenvito.anypay.merchant.widget.PosDescText;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;

/**
 * 终端激活详情: TermManagerActivity 传入 "posActivationInfo" (激活状态) 和 "posInfo" (终端)
 */
@Layout(layoutId = R.layout.activity_pos_activation_info)
public class PosActivationInfoActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.termBrand)
    TextView termBrand;
    @BindView(R.id.registerState)
    TextView registerState;
    @BindView(R.id.termType)
    PosDescText termType;
    @BindView(R.id.termNo)
    PosDescText termNo;
    @BindView(R.id.termSN)
    PosDescText termSN;
    @BindView(R.id.merchantNo)
    PosDescText merchantNo;
    @BindView(R.id.randomKey)
    PosDescText randomKey;
    @BindView(R.id.qrCode)
    PosDescText qrCode;
    @BindView(R.id.area)
    PosDescText area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        PosActivationInfo info = getIntent().getParcelableExtra("posActivationInfo");
        TermManagerAdapter.PosList pos = (TermManagerAdapter.PosList) getIntent().getSerializableExtra("posInfo");
        TextHelper.setText(termBrand, pos.getVendorName() + "  " + pos.getModeName());
        // 可注册即尚未激活
        TextHelper.setText(registerState, info.isCanRegister() ? "未激活" : "已激活");
        termType.setValueText(PosType.Default.getPosType(pos.getEpTyp()).getDesc());
        termNo.setValueText(info.getTerminalNo());
        termSN.setValueText(pos.getSerialNo());
        merchantNo.setValueText(info.getMerchantNo());
        randomKey.setValueText(info.getRandomKey());
        qrCode.setValueText(info.getQrCode());
        area.setValueText((pos.getProvName() == null ? "" : pos.getProvName()) + (pos.getCityName() == null ? "" : pos.getCityName()));
    }
}

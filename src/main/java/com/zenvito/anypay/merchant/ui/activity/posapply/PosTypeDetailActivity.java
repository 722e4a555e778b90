/*
 * Shows the specifications of the Model cached by PosTypeActivity and lets the user confirm it.
 * onCreate expects that cache entry to exist and would throw on a null Model. It fills the name,
 * type description, deposit and each spec row, translating the server's code strings into display
 * labels. choose uses the cached tag to finish the picker list, then finishes this screen, so both
 * picker screens close with the chosen Model still in the cache.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.enums.PosType;
import com.zenvito.anypay.merchant.ui.bean.machine.Model;
import com.zenvito.anypay.merchant.widget.PosDescText;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.base.AppActManager;
import com.zenvito.component.utils.TextHelper;

import java.text.NumberFormat;

@Layout(layoutId = R.layout.activity_pos_type_detail)
public class PosTypeDetailActivity extends AnyPayActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.code)
    PosDescText code;
    @BindView(R.id.modCup)
    PosDescText modCup;
    @BindView(R.id.modMem)
    PosDescText modMem;
    @BindView(R.id.enTrackFlg)
    PosDescText enTrackFlg;
    @BindView(R.id.modRslt)
    PosDescText modRslt;
    @BindView(R.id.modPrt)
    PosDescText modPrt;
    @BindView(R.id.prtSpd)
    PosDescText prtSpd;
    @BindView(R.id.connTyp)
    PosDescText connTyp;
    @BindView(R.id.modRd)
    PosDescText modRd;
    @BindView(R.id.psamNum)
    PosDescText psamNum;
    @BindView(R.id.crtTyp)
    PosDescText crtTyp;
    @BindView(R.id.modVolm)
    PosDescText modVolm;
    @BindView(R.id.modWght)
    PosDescText modWght;
    @BindView(R.id.modKbd)
    PosDescText modKbd;
    @BindView(R.id.rmk)
    TextView rmk;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.deposit)
    TextView deposit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        Model model = getApp().getCache(Model.class);
        // Vendor and model name are joined with a space, and an empty or null part becomes "". For
        // example, vendor "X" with no name gives "X ".
        TextHelper.setText(name, "%s %s",
                TextUtils.isEmpty(model.getVendorName()) ? "" : model.getVendorName(),
                TextUtils.isEmpty(model.getName()) ? "" : model.getName()
        );
        // The type code is resolved through the Default constant's getPosType, and the resulting
        // PosType's description is shown.
        TextHelper.setText(desc, "%s",
                PosType.Default.getPosType(model.getType()).getDesc()
        );
        // The formatter uses the device's default locale and keeps at most two decimals. For
        // example, 1234.567 becomes "1,234.57" under a US locale; a fixed unit suffix is then
        // appended.
        NumberFormat formater = NumberFormat.getNumberInstance();
        formater.setMaximumFractionDigits(2);
        TextHelper.setText(deposit, formater.format(model.getDeposit()) + "元/台");
        code.setValueText(model.getCode());
        modCup.setValueText(model.getModCup());
        modMem.setValueText(model.getModMem());
        // Only "0" selects the first label; any other value, including null, shows the second.
        if ("0".equals(model.getEnTrackFlg())) {
            enTrackFlg.setValueText("加密");
        } else {
            enTrackFlg.setValueText("不加密");
        }
        modRslt.setValueText(model.getModRslt());
        // Handles "0" and "1" explicitly; every other value, including null, falls through to the
        // third label.
        if ("0".equals(model.getModPrt())) {
            modPrt.setValueText("热敏");
        } else if ("1".equals(model.getModPrt())) {
            modPrt.setValueText("针式");
        } else {
            modPrt.setValueText("无");
        }
        prtSpd.setValueText(model.getPrtSpd());
        // Codes "0" to "4" map to TCP, 232, GPRS, CDMA and MODEN. Any other code leaves the row
        // with whatever the layout shows, because there is no final else here, unlike the printer
        // row.
        if ("0".equals(model.getConnTyp())) {
            connTyp.setValueText("TCP");
        } else if ("1".equals(model.getConnTyp())) {
            connTyp.setValueText("232");
        } else if ("2".equals(model.getConnTyp())) {
            connTyp.setValueText("GPRS");
        } else if ("3".equals(model.getConnTyp())) {
            connTyp.setValueText("CDMA");
        } else if ("4".equals(model.getConnTyp())) {
            connTyp.setValueText("MODEN");
        }

        // Only "0", "1", "2" and "9" set a label; other codes leave the row unchanged.
        if ("0".equals(model.getModRd())) {
            modRd.setValueText("吞卡");
        } else if ("1".equals(model.getModRd())) {
            modRd.setValueText("插卡");
        } else if ("2".equals(model.getModRd())) {
            modRd.setValueText("刷卡");
        } else if ("9".equals(model.getModRd())) {
            modRd.setValueText("无");
        }
        psamNum.setValueText(model.getPsamNum());
        crtTyp.setValueText(model.getCrtTyp());
        modVolm.setValueText(model.getModVolm());
        // The weight is joined with a gram suffix by string concatenation.
        modWght.setValueText(model.getModWght() + "g");
        // Only "0", "1" and "9" set a label; other codes leave the row unchanged.
        if ("0".equals(model.getModKbd())) {
            modKbd.setValueText("内置");
        } else if ("1".equals(model.getModKbd())) {
            modKbd.setValueText("外挂");
        } else if ("9".equals(model.getModKbd())) {
            modKbd.setValueText("无");
        }
        TextHelper.setText(rmk, model.getRmk());
    }

    /**
     * Confirms the choice: the Model stays cached, the picker list is closed by its tag, and this
     * screen finishes, returning to whatever screen opened the picker.
     */
    @OnClick(R.id.choose)
    public void choose() {
        // This tag was saved by PosTypeActivity when the user tapped a model; finishing that
        // activity means the finish on the next lines does not land back on the list.
        String tag = (String) getApp().getCache("PosTypeActivity_TAG");
        AppActManager.getInstance().finish(tag);
        finish();
    }
}

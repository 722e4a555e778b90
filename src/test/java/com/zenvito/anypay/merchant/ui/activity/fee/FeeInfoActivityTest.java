/*
 * Checks the fee screen, fed with the current pack's fee rate, then the separate rate information
 * screen. The fee screen must list debit and credit card rates, the rate notes, and no WeChat row.
 * Its validity period must equal the bought pack's start and end dates from the server.
 */
package com.zenvito.anypay.merchant.ui.activity.fee;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.RateInformationActivity;
import com.zenvito.anypay.merchant.ui.bean.fee.MerchantFee;
import com.zenvito.component.utils.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeeInfoActivityTest extends ServerTestBase {

    @Test
    public void showsTheBaseRatesWithThePackAndTheRateRecord() {
        login("13800000001", "123456");
        // 费率管理的菜单传入当前套餐的 FeeRate
        MerchantFee merchantFee = JSON.parseObject((String) run(HttpService.getInstance().getMercPack()).getResult(), MerchantFee.class);
        Intent intent = new Intent().putExtra("packInfo", merchantFee.getCurrentPack().getFeeRate());
        FeeInfoActivity info = Robolectric.buildActivity(FeeInfoActivity.class, intent).setup().get();
        // Waiting for the credit card row ensures the rates have loaded before the text is read.
        waitFor(() -> texts(info).contains("贷记卡"));

        String shown = texts(info);
        // Each row shows its label followed by two rates on the next lines.
        assertTrue(shown, shown.contains("借记卡\n0.55%\n0.35%") && shown.contains("贷记卡\n0.6%\n0.38%"));
        assertFalse(shown, shown.contains("微信"));
        assertTrue(shown, shown.contains("费率说明"));
        // 有效期是所购套餐的起止日期
        JSONObject bought = server.find("merchantPacks", "merchantNo", "KY1000000001");
        String dates = bought.getString("startDate") + "\n至" + bought.getString("endDate");
        // The regex splits each eight-digit run into 4, 2 and 2 digits joined by dots, so 12345678
        // becomes 1234.56.78, matching the screen's format.
        assertTrue(shown, shown.contains("有效期:" + dates.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1.$2.$3")));

        RateInformationActivity rate = Robolectric.buildActivity(RateInformationActivity.class).setup().get();
        waitFor(() -> texts(rate).contains("银行卡收单"));
        shown = texts(rate);
        assertTrue(shown, shown.contains("按金额固定百分比收取\n") && shown.contains("0.55%") && shown.contains("2099-12-31"));
    }
}

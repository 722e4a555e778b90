/*
 * Withdraws from the finance account of 13800000004, which holds 4508.45, to its settlement card.
 * The test checks the card labels, the over-balance tip for 5000, and that the all-cash button
 * fills in the whole balance. pay starts the keyboard screen for a result and returns that result
 * to the withdraw screen. A wrong password leaves an error text and starts nothing, while the
 * right one starts the detail screen. The stored available balance then drops by 100.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import cn.passguard.PassGuardEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ManagerMoneyWithdrawalsActivityTest extends FinanceTestBase {

    @Test
    public void withdrawsToTheSettlementCardWithThePayPassword() {
        login("13800000004", "123456");
        cacheAssets();
        app().saveCache("ManagerMoneyWithdrawalsActivity_title", true);
        Activity withdraw = Robolectric.buildActivity(ManagerMoneyWithdrawalsActivity.class).setup().get();
        assertEquals("中国工商银行", ((TextView) withdraw.findViewById(R.id.text_bank_name)).getText().toString());
        assertEquals("尾号4321", ((TextView) withdraw.findViewById(R.id.text_bank_code)).getText().toString());

        EditText amount = withdraw.findViewById(R.id.edt_withdrawals_money);
        amount.setText("5000");
        // 5000 is more than the 4508.45 balance, so the tip appears and next stays disabled.
        assertEquals("输入金额超过可提现余额", ((TextView) withdraw.findViewById(R.id.amountTips)).getText().toString());
        assertFalse(withdraw.findViewById(R.id.btn_next).isEnabled());
        click(withdraw.findViewById(R.id.allCasher));
        assertEquals("4508.45", amount.getText().toString());

        amount.setText("100");
        pay(withdraw, "111111");
        waitFor(() -> text(withdraw, "支付密码错误") != null);
        assertNotNull(text(withdraw, "支付密码错误"));
        // Nothing has been started for a result, which shows that a wrong password does not reach
        // the detail screen.
        assertNull(shadowOf(withdraw).peekNextStartedActivityForResult());
        pay(withdraw, "123456");
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivityForResult() != null);
        Activity progress = Robolectric.buildActivity(ManagerMoneyWithdrawalsDetailActivity.class,
                shadowOf(withdraw).getNextStartedActivityForResult().intent).setup().get();
        assertNotNull(text(progress, "提现100.00元,申请已提交"));
        assertNotNull(text(progress, "提现详细"));
        // 4508.45 minus the 100 withdrawn leaves 4408.45 in the stored assets record.
        assertEquals("4408.45", server.find("assets", "merchantId", "KY1000000004").getJSONObject("available").getString("financialAcc"));
    }

    /** Confirms the amount with the pay password in the keyboard screen. */
    private void pay(Activity withdraw, String password) {
        click(withdraw.findViewById(R.id.btn_next));
        ShadowActivity.IntentForResult request = shadowOf(withdraw).getNextStartedActivityForResult();
        Activity keyboard = Robolectric.buildActivity(FinancePasswdKeyboardActivity.class, request.intent).setup().get();
        ((PassGuardEdit) keyboard.findViewById(R.id.password)).setText(password);
        click(keyboard.findViewById(R.id.confirm));
        // Robolectric does not pass results between activities built separately, so the keyboard's
        // result code and intent are handed to the withdraw screen here.
        shadowOf(withdraw).receiveResult(request.intent, shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
    }
}

/*
 * Runs the three exits of the recharge screen without the test server base. The static MoneyScreen
 * helpers drive the screen, and, as the expected strings show, texts returns its visible text with
 * | after each piece, in screen order. Choosing another payment opens the payment screen, the
 * support button opens a success result, and the history menu lists a past recharge.
 */
package com.zenvito.anypay.merchant.ui.activity.recharge;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.click;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.menu;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.next;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.start;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void paysAndListsTheHistory() {
        RechargeActivity recharge = start(RechargeActivity.class);
        click(recharge, R.id.recharge_select_other_payment);
        PaymentActivity payment = next(recharge, PaymentActivity.class);
        assertTrue(texts(payment).startsWith("充值|使用新卡付款|中国银行信用卡|6225 XXXX XXXX 2578|"));

        click(recharge, R.id.btn_support);
        assertTrue(texts(next(recharge, RechargeResult.class)).contains("充值成功"));

        menu(recharge, R.id.withdraw_history);
        assertTrue(texts(next(recharge, RechargeHistory.class)).contains("现金账户-招商银行（3345）|10001.00元|2016-06-25 12:45|充值成功|"));
    }
}

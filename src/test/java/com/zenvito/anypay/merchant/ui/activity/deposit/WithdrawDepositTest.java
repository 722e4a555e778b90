/*
 * Walks the withdrawal screens with the money-screen helpers. Choosing a settlement card shows its
 * masked number, and choosing next-day arrival returns it as the transferTime result. Submitting
 * opens the result screen, and the menu's history item lists the pending withdrawal with card,
 * amount and status.
 */
package com.zenvito.anypay.merchant.ui.activity.deposit;

import android.app.Activity;

import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.click;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.menu;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.next;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.start;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositTest {

    @Test
    public void picksCardAndTimeWithdrawsAndListsTheHistory() {
        WithdrawDepositActivity withdraw = start(WithdrawDepositActivity.class);
        click(withdraw, R.id.select_card);
        assertTrue(texts(next(withdraw, SelectSettlementCardActivity.class)).contains("中国银行信用卡|6225 XXXX XXXX 2578|"));
        click(withdraw, R.id.select_time);
        SelectTransferTimeActivity time = next(withdraw, SelectTransferTimeActivity.class);
        click(time, R.id.time_next_day);
        // The time picker answers with a result rather than a new screen, so its result code and
        // transferTime extra are checked directly.
        assertEquals(Activity.RESULT_OK, shadowOf(time).getResultCode());
        assertEquals("次日到账", shadowOf(time).getResultIntent().getStringExtra("transferTime"));

        click(withdraw, R.id.btn_next);
        assertTrue(texts(next(withdraw, WithdrawResultActivity.class)).contains("提现申请已提交，等待到账"));

        menu(withdraw, R.id.withdraw_history);
        assertTrue(texts(next(withdraw, WithdrawCashHistoryActivity.class)).contains("中国银行信用卡|10001.00元|6225 XXXX XXXX 2578|等待提现|"));
    }
}

/*
 * Checks that the finance home shows the balance and profits for an account with an open finance
 * account. The eye toggle masks the balance, and the masking carries over to a newly opened home
 * screen, where toggling again shows the balance.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.app.Activity;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FinanceIndexActivityTest extends FinanceTestBase {

    @Test
    public void showsBalanceAndProfitsBehindARememberedEye() {
        login("13800000004", "123456");
        Activity home = Robolectric.buildActivity(FinanceIndexActivity.class).setup().get();
        TextView money = home.findViewById(R.id.moneyText);
        // The balance shows 0.00 until the request returns, so the test waits for any other value.
        waitFor(() -> !"0.00".equals(money.getText().toString()));
        assertEquals("4,508.45", money.getText().toString());
        assertEquals("0.40", ((TextView) home.findViewById(R.id.yestodayProfit)).getText().toString());
        assertEquals("8.45", ((TextView) home.findViewById(R.id.totalProfit)).getText().toString());

        click(home.findViewById(R.id.img_visible));
        assertEquals("* * * *", money.getText().toString());

        Activity again = Robolectric.buildActivity(FinanceIndexActivity.class).setup().get();
        TextView hidden = again.findViewById(R.id.moneyText);
        // Waits on total profit instead, because the masked balance text gives no sign of whether
        // loading has finished.
        waitFor(() -> !((TextView) again.findViewById(R.id.totalProfit)).getText().toString().isEmpty());
        assertEquals("* * * *", hidden.getText().toString());
        click(again.findViewById(R.id.img_visible));
        assertEquals("4,508.45", hidden.getText().toString());
    }
}

/*
 * Checks under Robolectric that the appreciation screen opened from the finance home shows the
 * account figures served for 13800000004. The test builds the home activity, waits until its total
 * profit text is filled, clicks the money tools entry and reads five text views on the screen that
 * was started.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.app.Activity;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ManagerMoneyAppreciationActivityTest extends FinanceTestBase {

    @Test
    public void showsTheAccountTheFinanceHomeHandsIt() {
        login("13800000004", "123456");
        Activity home = Robolectric.buildActivity(FinanceIndexActivity.class).setup().get();
        // A non-empty total profit marks that the home has loaded its data, so the tools entry is
        // clicked only after that.
        waitFor(() -> !((TextView) home.findViewById(R.id.totalProfit)).getText().toString().isEmpty());
        click(home.findViewById(R.id.moneyTools));

        Activity appreciation = next(home, ManagerMoneyAppreciationActivity.class);
        assertEquals("4,508.45", ((TextView) appreciation.findViewById(R.id.balance)).getText().toString());
        assertEquals("0.40", ((TextView) appreciation.findViewById(R.id.yestodayProfit)).getText().toString());
        assertEquals("8.45", ((TextView) appreciation.findViewById(R.id.totalProfit)).getText().toString());
        assertEquals("3.25%", ((TextView) appreciation.findViewById(R.id.sevenAnnualIncome)).getText().toString());
        assertEquals("0.89", ((TextView) appreciation.findViewById(R.id.millionCopiesIncome)).getText().toString());
    }
}

/*
 * Drives the balance screen for a logged-in merchant. It waits for the total to load, then checks
 * the settle and frozen amounts both in their rows and in the pie chart. It taps each row and
 * builds the activity that the tap started, from the started intent. The balance row is checked
 * for two accounts: one without a finance account only gets an InfoDialog offering to open one,
 * and one with such an account goes on to the merchant balance screen and then to withdrawal.
 */
package com.zenvito.anypay.merchant.balance;

import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.FrozenBlanceActivity;
import com.zenvito.anypay.merchant.ui.activity.balance.BalanceActivity;
import com.zenvito.anypay.merchant.ui.activity.balance.MerchantBalanceActivity;
import com.zenvito.anypay.merchant.ui.activity.balance.SettleActivity;
import com.zenvito.anypay.merchant.ui.activity.finance.ManagerMoneyWithdrawalsActivity;
import com.zenvito.anypay.merchant.widget.InfoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BalanceActivityTest extends BalanceTestBase {

    @Test
    public void showsTheAssetsAndOpensTheirParts() {
        login("13800000001", "123456");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView total = (TextView) balance.findViewById(R.id.totalBalance);
        // The data loads asynchronously, so the test polls until the total has any text; reading
        // it earlier would compare against an empty string.
        waitFor(() -> total.length() > 0);
        assertEquals("5,760.50", total.getText().toString());
        // texts ends every visible TextView's text with '|', so "820.00|" matches the amount only
        // as a whole text inside the row.
        assertTrue(texts(balance.findViewById(R.id.settleLayout)).contains("820.00|"));
        assertTrue(texts(balance.findViewById(R.id.freezenLayout)).contains("100.00|"));
        // The entries keep the order the activity gave the chart: index 0 is the settle part and
        // index 2 the frozen part; index 1 is not checked.
        List<PieEntry> parts = ((PieChart) balance.findViewById(R.id.mPieChart)).getData().getDataSet().getEntries();
        assertEquals("待结算资金", parts.get(0).getLabel());
        assertEquals(820f, parts.get(0).getValue(), 0.01f);
        assertEquals(100f, parts.get(2).getValue(), 0.01f);

        // next pops the intent the balance activity started last and fails unless it names
        // SettleActivity, so each tap's intent is consumed before the next tap.
        click(balance.findViewById(R.id.settleLayout));
        SettleActivity settle = next(balance, SettleActivity.class);
        assertEquals("820.00|", texts(settle.findViewById(R.id.settleAmount)));
        click(balance.findViewById(R.id.freezenLayout));
        FrozenBlanceActivity frozen = next(balance, FrozenBlanceActivity.class);
        assertEquals("100.00|", texts(frozen.findViewById(R.id.settleAmount)));

        // 未开通理财账户: 提示去开户
        click(balance.findViewById(R.id.balanceLayout));
        // getLatestDialog is the dialog created last, so this checks that the tap opened the
        // account-opening InfoDialog and not some other dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即开通"));

        // 已开通理财账户 (13800000004): 余额页
        login("13800000004", "123456");
        // A new BalanceActivity is built after the second login so that it loads that account's
        // assets.
        BalanceActivity opened = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitFor(() -> ((TextView) opened.findViewById(R.id.totalBalance)).length() > 0);
        click(opened.findViewById(R.id.balanceLayout));
        MerchantBalanceActivity merchant = next(opened, MerchantBalanceActivity.class);
        click(merchant.findViewById(R.id.settle));
        // The settle tap starts its activity only after an asynchronous step; peek polls without
        // removing the intent, which next then consumes.
        waitFor(() -> shadowOf(merchant).peekNextStartedActivity() != null);
        assertNotNull(next(merchant, ManagerMoneyWithdrawalsActivity.class));
    }
}

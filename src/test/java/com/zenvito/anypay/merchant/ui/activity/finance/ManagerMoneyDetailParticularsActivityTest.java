/*
 * Pages through the ledger screen for 13800000004 and opens one entry. The first tab's list should
 * first hold 20 entries plus a footer, then, after scrolling to that footer, all 24 plus an end
 * footer. The test then selects the third tab, whose fragment list holds 2 entries, clicks the
 * first and checks the message on the detail screen.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ManagerMoneyDetailParticularsActivityTest extends FinanceTestBase {

    @Test
    public void pagesTheLedgerAndOpensAnEntry() {
        login("13800000004", "123456");
        Activity details = Robolectric.buildActivity(ManagerMoneyDetailParticularsActivity.class).setup().get();
        ViewPager pager = details.findViewById(R.id.viewPager);
        waitFor(() -> list(layout(details)).getAdapter().getItemCount() > 20);
        RecyclerView all = list(pager);
        assertEquals(21, all.getAdapter().getItemCount()); // a page of 20 and the "more" footer
        // Position 20 is the footer, and scrolling it into view is what the wait relies on to
        // bring the next page; the count going from 21 to 25 means 4 more entries arrived and the
        // footer changed.
        all.scrollToPosition(20);
        waitFor(() -> layout(details) != null && all.getAdapter().getItemCount() == 25);
        assertEquals(25, all.getAdapter().getItemCount()); // all 24 and the "no more" footer

        ((TabLayout) details.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The third tab's list is reached through getItem(2) of the pager adapter, because the
        // pager holds one fragment per tab.
        RecyclerView out = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView());
        waitFor(() -> layout(details) != null && out.getChildCount() > 0);
        assertEquals(2, out.getAdapter().getItemCount());
        click(out.getChildAt(0));
        Activity entry = next(details, ManagerMoneyWithdrawalsDetailActivity.class);
        assertNotNull(text(entry, "转出500.00元,申请已提交"));
    }
}

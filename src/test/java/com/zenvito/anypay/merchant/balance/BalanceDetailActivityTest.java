/*
 * Checks the ledger screen's tabs, each a fragment holding an EasyRecyclerView. The current month
 * lists today's rows first, and the three-month tab loads in tens as it is scrolled. The segment
 * control narrows the list to expenses, and the range tab queries between a picked start date and
 * today. Each test loads the balance screen fully before building the detail screen. The second
 * test recreates the activity and checks that the restored fragments load again. page and rows
 * give the waits a fragment's list and its adapter's row count to poll.
 */
package com.zenvito.anypay.merchant.balance;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.balance.BalanceActivity;
import com.zenvito.anypay.merchant.ui.activity.balance.BalanceDetailActivity;
import com.zenvito.anypay.merchant.ui.adapter.BalanceListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BalanceDetailActivityTest extends BalanceTestBase {

    /**
     * Set by each test before page is called; page reads the fragments of whichever instance this
     * holds.
     */
    private BalanceDetailActivity detail;

    /** The list of the page at the tab's position. */
    private RecyclerView page(int position) {
        // Takes the fragment at the same index in the fragment manager's list as the tab, then
        // unwraps the RecyclerView from the EasyRecyclerView with list.
        return list(detail.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.recyclerView));
    }

    private static int rows(RecyclerView list) {
        // Casts to the app's adapter and uses its getCount, which every wait in this class polls
        // for the number of loaded rows.
        return ((BalanceListAdapter) list.getAdapter()).getCount();
    }

    @Test
    public void listsTheLedgerByRangeAndType() {
        login("13800000001", "123456");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitFor(() -> ((TextView) balance.findViewById(R.id.totalBalance)).length() > 0);
        detail = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tabLayout);

        // 本月: 今天的两笔在前, 余额为结算账户余额
        waitFor(() -> rows(page(0)) >= 2);
        assertTrue(texts(page(0)).startsWith("收款入账 356.50元|扫码收款|"));
        assertTrue(texts(page(0)).contains("3,560.00元"));

        // 三个月内: 一页 10 笔, 滚动加载更多
        tabs.getTabAt(2).select();
        RecyclerView three = page(2);
        // Each load adds ten rows, so scrolling to position 10 and then 20 fetches the next pages:
        // 10, then 20, then 24 once the last four arrive.
        waitFor(() -> rows(three) == 10);
        three.scrollToPosition(10);
        waitFor(() -> rows(three) == 20);
        three.scrollToPosition(20);
        waitFor(() -> rows(three) == 24);
        assertEquals(24, rows(three));

        // 支出: 只有提现和手续费, 提现显示结算卡
        ViewGroup segment = (ViewGroup) detail.findViewById(R.id.segmentView1);
        // Child 2 of the segment view is the expense filter; the same list is reloaded, so its row
        // count falls from 24 to 7.
        click(segment.getChildAt(2));
        waitFor(() -> rows(three) == 7);
        assertEquals(7, rows(three));
        assertFalse(texts(three).contains("结算入账"));
        assertTrue(texts(three).contains("中国工商银行 (尾号 0001)"));

        // 指定时间段: 20 天前到今天的支出
        tabs.getTabAt(3).select();
        View range = detail.findViewById(R.id.layout_selecttime);
        click(range.findViewById(R.id.dateStartLayout));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -20);
        // The date picker is a framework fragment, looked up in the activity's getFragmentManager
        // by the tag "startDate".
        DatePickerDialog dialog = (DatePickerDialog) detail.getFragmentManager().findFragmentByTag("startDate");
        // The day is picked, and OK pressed through the dialog's own view, as a user would; only
        // the start date is changed.
        dialog.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // Runs the posted callbacks so the picked date reaches the screen before the query tap.
        ShadowLooper.idleMainLooper();
        click(range.findViewById(R.id.queryOrder));
        waitFor(() -> rows(page(3)) == 3);
        assertEquals(3, rows(page(3)));
        // After the query the range picker layout is hidden, leaving only the list.
        assertEquals(View.GONE, range.getVisibility());
        assertTrue(texts(page(3)).contains("POS机服务费"));
    }

    @Test
    public void aRecreatedScreenListsAgain() {
        login("13800000001", "123456");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitFor(() -> ((TextView) balance.findViewById(R.id.totalBalance)).length() > 0);
        ActivityController<BalanceDetailActivity> opened = Robolectric.buildActivity(BalanceDetailActivity.class).setup();
        detail = opened.get();
        waitFor(() -> rows(page(0)) >= 2);
        // e.g. after a rotation: the pages come back through their no-argument constructor
        detail = opened.recreate().get();
        waitFor(() -> rows(page(0)) >= 2);
        assertTrue(texts(page(0)).startsWith("收款入账 356.50元|扫码收款|"));
        // the range page set its list up too
        assertNotNull(page(3).getAdapter());
    }
}

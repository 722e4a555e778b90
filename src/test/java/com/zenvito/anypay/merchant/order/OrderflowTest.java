/*
 * Checks each time range of the order flow screen. Today's page holds at least five rows at first
 * and a sixth after scrolling to the end. Yesterday's page shows two orders. The third and fourth
 * tabs map to pages 3 and 5. Each page is found by its position and polled until its adapter holds
 * rows.
 */
package com.zenvito.anypay.merchant.order;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.OrderflowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderflowTest extends OrderTestBase {

    @Test
    public void showsTheOrdersOfEachRangeAPageAtATime() {
        login("13800000001", "123456");
        OrderflowActivity activity = Robolectric.buildActivity(OrderflowActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);

        RecyclerView today = list(page(activity, 1));
        waitFor(() -> rows(today) >= 5);
        assertTrue(texts(today).startsWith("中国建设银行|刷卡消费|"));
        assertTrue(texts(today).contains("300.00|订单成功|"));
        // Scrolling to position 5 loads more rows, bringing the count to six; scrolling again
        // brings the new row into view before its text is read.
        today.scrollToPosition(5);
        waitFor(() -> rows(today) == 6);
        today.scrollToPosition(5);
        assertTrue(texts(today).contains("128.00|订单成功|"));

        tabs.getTabAt(1).select();
        RecyclerView yesterday = list(page(activity, 2));
        waitFor(() -> rows(yesterday) == 2);
        assertTrue(texts(yesterday).contains("58.00"));
        assertFalse(texts(yesterday).contains("300.00"));

        tabs.getTabAt(2).select();
        waitFor(() -> rows(list(page(activity, 3))) >= 5);
        assertTrue(texts(list(page(activity, 3))).contains("300.00"));
        tabs.getTabAt(3).select();
        waitFor(() -> rows(list(page(activity, 5))) >= 5);
        assertTrue(texts(list(page(activity, 5))).contains("300.00"));
    }
}

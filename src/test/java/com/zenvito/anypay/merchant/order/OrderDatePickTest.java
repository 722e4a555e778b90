/*
 * Queries orders by date on the fifth tab of the order flow screen, picking start and end days
 * through the date dialogs. A range from 46 to 39 days back yields two rows. Tapping the selected
 * tab again keeps the pick layout visible. A range from 200 to 190 days back then shows the
 * no-orders message.
 */
package com.zenvito.anypay.merchant.order;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.OrderflowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDatePickTest extends OrderTestBase {

    @Test
    public void listsTheOrdersOfThePickedPeriod() {
        login("13800000001", "123456");
        OrderflowActivity activity = Robolectric.buildActivity(OrderflowActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // The date-pick page appears only after its tab is selected, so the test waits for its
        // layout before looking the page up as page 7.
        waitFor(() -> activity.findViewById(R.id.dateStartLayout) != null);
        View page = page(activity, 7);

        click(page.findViewById(R.id.dateStartLayout));
        pickDate(activity, "startDate", 46);
        click(page.findViewById(R.id.dateEndLayout));
        pickDate(activity, "endDate", 39);
        click(page.findViewById(R.id.queryOrder));
        waitFor(() -> rows(list(page)) == 2);
        assertTrue(texts(list(page)).contains("中国银行|刷卡消费|"));
        assertTrue(texts(list(page)).contains("45.00|订单成功|"));

        ((View) ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(4).getCustomView().getParent()).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.pickDateLayout).getVisibility());
        click(page.findViewById(R.id.dateStartLayout));
        pickDate(activity, "startDate", 200);
        click(page.findViewById(R.id.dateEndLayout));
        pickDate(activity, "endDate", 190);
        click(page.findViewById(R.id.queryOrder));
        waitFor(() -> texts(page).contains("您当前没有订单信息"));
        assertTrue(texts(page).contains("您当前没有订单信息"));
    }
}

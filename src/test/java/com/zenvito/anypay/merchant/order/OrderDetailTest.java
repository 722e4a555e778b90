/*
 * Opens the order flow screen and waits until today's list on page 1 holds at least five rows,
 * then taps the first row. The detail screen is started from the intent that tap launched. Its
 * fields fill after start-up, so the test waits for the 300元 amount. It then checks the fields of
 * order P20006, each shown as a label and a value separated by bars.
 */
package com.zenvito.anypay.merchant.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenvito.anypay.merchant.ui.activity.OrderDetailActivity;
import com.zenvito.anypay.merchant.ui.activity.OrderflowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailTest extends OrderTestBase {

    @Test
    public void tappingAnOrderShowsItsDetail() {
        login("13800000001", "123456");
        OrderflowActivity flow = Robolectric.buildActivity(OrderflowActivity.class).setup().get();
        RecyclerView today = list(page(flow, 1));
        waitFor(() -> rows(today) >= 5);
        tapRow(today, 0);

        Intent next = shadowOf(flow).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("300元"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("交易金额|300元|"));
        assertTrue(shown, shown.contains("交易状态|正常交易|"));
        assertTrue(shown, shown.contains("订单号|P20006|"));
        assertTrue(shown, shown.contains("交易类型|刷卡消费|"));
        assertTrue(shown, shown.contains("支付方式|银联支付|"));
        // Only the time is matched, not the date, so the check does not depend on the day the test
        // runs.
        assertTrue(shown, shown.contains("14:45:00|"));
        assertTrue(shown, shown.contains("凭证号|000233|"));
    }
}

/*
 * Checks two screens opened with no input. The order number query refuses an empty number with a
 * visible message. The scan order detail screen starts with its refund label.
 */
package com.zenvito.anypay.merchant.order;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.OrderNumQueryActivity;
import com.zenvito.anypay.merchant.ui.activity.ScanOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class OrderNumQueryTest extends OrderTestBase {

    @Test
    public void refusesAnEmptyOrderNumber() {
        OrderNumQueryActivity activity = Robolectric.buildActivity(OrderNumQueryActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_order_query));
        // The message is searched for among the visible texts of the whole window rather than in a
        // toast.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("订单号不能为空"));
    }

    @Test
    public void scanOrderDetailOpens() {
        ScanOrderDetailActivity activity = Robolectric.buildActivity(ScanOrderDetailActivity.class).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).startsWith("退款|"));
    }
}

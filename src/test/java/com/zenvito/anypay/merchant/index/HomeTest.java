/*
 * Checks the home screen's header, profit row and function grid. It checks that the eye toggle
 * masks the total and that the masked state carries over to a newly built home screen. It also
 * checks that pull-to-refresh reloads the assets. Before building the second screen it changes
 * settleAcc in the server's assets record, and it triggers the refresh through the
 * SwipeRefreshLayout's private listener.
 */
package com.zenvito.anypay.merchant.index;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertTrue;

public class HomeTest extends IndexTestBase {

    @Test
    public void showsTheHeaderProfitAndGridHidesTheTotalAndReloadsOnPull() throws Exception {
        NewIndexActivity index = openIndex("13800000001");
        waitFor(() -> texts(index).contains("5,760.50"));
        String shown = texts(index);
        assertTrue(shown, shown.contains("5,760.50") && shown.contains("1,280.50\n今日交易笔数\n12")
                && shown.contains("POS申请") && shown.contains("店员管理") && shown.contains("费率管理"));

        index.findViewById(R.id.eye).performClick();
        // Once masked, the total is shown as "****".
        assertTrue(texts(index).contains("****"));
        // The expected total after the refresh, 6,760.50, is 1,000 above 5,760.50, so it follows
        // this settleAcc change.
        server.find("assets", "merchantId", "KY1000000001").getJSONObject("available").put("settleAcc", 4560.0);
        NewIndexActivity again = org.robolectric.Robolectric.buildActivity(NewIndexActivity.class).setup().get();
        waitFor(() -> texts(again).contains("协议下载"));
        // The newly built screen must still be masked and never show the old total.
        assertTrue(texts(again).contains("****") && !texts(again).contains("5,760.50"));

        // Unmasks first, so that the refreshed total appears in the text.
        again.findViewById(R.id.eye).performClick();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) again.findViewById(R.id.refreshLayout);
        // The refresh listener is only held in the private field mListener; reflection calls
        // onRefresh directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> texts(again).contains("6,760.50"));
        assertTrue(texts(again).contains("6,760.50"));
    }
}

/*
 * Drives the order filter screen and listens on the event bus for the QUERY_ORDER_FILTER post,
 * which carries the filtered orders as a string. Each test registers itself before opening the
 * screen, so onFiltered stores the post in posted, which the test then polls. The tests check
 * WeChat plus success filtering and a range of yesterday. They also check that a custom range
 * spanning two months is refused.
 */
package com.zenvito.anypay.merchant.order;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.CustomQueryActivity;
import com.zenvito.anypay.merchant.ui.activity.FiltrateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FiltrateTest extends OrderTestBase {
    /**
     * Stays null until the filter screen posts; each test waits for it to become non-null.
     */
    private String posted;

    @Subscriber(tag = "QUERY_ORDER_FILTER")
    public void onFiltered(String orders) {
        posted = orders;
    }

    private FiltrateActivity open() {
        // The initial timeRange covers the whole current day, as a start and an end joined by a
        // comma.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiltrateActivity.class)
                .putExtra("timeRange", day + "000000," + day + "235959");
        return Robolectric.buildActivity(FiltrateActivity.class, intent).setup().get();
    }

    @Test
    public void postsTheFilteredOrdersAndOffersACustomQuery() {
        login("13800000001", "123456");
        EventBus.getDefault().register(this);
        FiltrateActivity filtrate = open();
        click(filtrate.findViewById(R.id.rb_wechat));
        click(filtrate.findViewById(R.id.rb_success));
        click(filtrate.findViewById(R.id.btn_confim));
        waitFor(() -> posted != null);
        assertTrue(posted, posted.contains("P20002"));
        assertFalse(posted, posted.contains("P20005") || posted.contains("P20006") || posted.contains("P18002"));
        assertTrue(filtrate.isFinishing());

        FiltrateActivity again = open();
        click(again.findViewById(R.id.tv_select_time));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(3).itemView.performClick();
        // The fourth entry of the time dialog, position 3, opens the custom query screen.
        CustomQueryActivity custom = next(again, CustomQueryActivity.class);
        click(custom.findViewById(R.id.tv_select_start_time));
        // A start 40 days back and an end of today always fall in different months, because no
        // month is longer than 31 days. Confirming therefore shows the cross-month warning and
        // keeps the screen open.
        pickDate(custom, "StartDate", 40);
        click(custom.findViewById(R.id.tv_select_end_time));
        pickDate(custom, "EndDate", 0);
        click(custom.findViewById(R.id.btn_confim));
        assertTrue(texts(custom.getWindow().getDecorView()).contains("暂不支持跨月查询"));
        assertFalse(custom.isFinishing());
    }

    @Test
    public void theChosenTimeIsTheQueriedRange() {
        login("13800000001", "123456");
        EventBus.getDefault().register(this);
        FiltrateActivity filtrate = open();
        click(filtrate.findViewById(R.id.tv_select_time));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first dialog entry, position 0, sets the range before the payment-method filter is
        // chosen.
        click(filtrate.findViewById(R.id.rb_alipay));
        click(filtrate.findViewById(R.id.btn_confim));
        waitFor(() -> posted != null);
        // 昨日: yesterday's Alipay order, not today's
        assertTrue(posted, posted.contains("P19002"));
        assertFalse(posted, posted.contains("P20003"));
    }
}

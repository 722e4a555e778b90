/*
 * Opens the bill detail screen the way the bills list would. It fetches one day's settlement bills
 * through HttpService, parses resultList into Bills and hands the first one over as the "billItem"
 * extra. It then checks the total, the date and the failed amount, and that the list ends with the
 * failed row. Tapping the second row must toast the failure reason.
 */
package com.zenvito.anypay.merchant.balance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.BillsDetailsActivity;
import com.zenvito.anypay.merchant.ui.bean.Bills;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BillsDetailsActivityTest extends BalanceTestBase {

    @Test
    public void listsTheRowsOfTheDayWithTheFailureReason() {
        login("13800000001", "123456");
        // As BillsListFragment: the bills of the day five days ago, the first handed over under "billItem"
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -5);
        // The day runs from 00:00:00 to 23:59:59, so the query covers exactly that calendar day,
        // five days back.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        String body = (String) run(HttpService.getInstance().getSettlementBills(date + " 00:00:00", date + " 23:59:59")).getResult();
        // The outer object is read with fastjson; the list is parsed with the app's JSON helper,
        // which takes a Gson TypeToken for the generic List<Bills> type.
        List<Bills> bills = com.zenvito.component.utils.JSON.parseArray(JSON.parseObject(body).getString("resultList"),
                new TypeToken<List<Bills>>() {
                });
        Intent intent = new Intent().putExtra("billItem", bills.get(0));
        BillsDetailsActivity detail = Robolectric.buildActivity(BillsDetailsActivity.class, intent).setup().get();

        // Waits until the total reads exactly "800.30|", which means the bill has been bound to
        // the screen.
        waitFor(() -> texts(detail.findViewById(R.id.tv_input_total_money)).equals("800.30|"));
        assertEquals(date + "|", texts(detail.findViewById(R.id.tv_bills_date)));
        assertEquals("入账失败金额（元） ：88.00|", texts(detail.findViewById(R.id.tv_input_fail_money)));
        RecyclerView list = list(detail.findViewById(R.id.detail_bills_recyclerView));
        // texts ends each field of a row with '|', so the row's last three fields must be the shop
        // name, the card number and the amount 88.0.
        assertTrue(texts(list).endsWith("好味餐厅|6222020000000000001|88.0|"));

        // Lets the list lay out its rows so that the view holder at position 1 exists before it is
        // clicked.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("收款卡状态异常，请联系开户行", ShadowToast.getTextOfLatestToast());
    }
}

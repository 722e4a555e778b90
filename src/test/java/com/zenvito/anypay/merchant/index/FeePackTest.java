/*
 * Covers renewing a fee pack from the home screen. The current pack's end date is first set ten
 * days ahead in the merchantPacks table, and the fee manager must show that pack with its renew
 * button. The monthly pack then goes through the info and buy screens. The first apply only leaves
 * a payment order with status "01" and opens no result screen; after
 * PayecoPluginPayIn.payNextOrder, the second apply opens the result screen. Its complete button
 * relaunches the fee manager as singleTask, and the test drives that through the kept controller.
 * The second test reuses one adapter row for two pack types.
 */
package com.zenvito.anypay.merchant.index;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.payeco.android.plugin.PayecoPluginPayIn;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.fee.PackBuyActivity;
import com.zenvito.anypay.merchant.ui.activity.fee.PackBuyResultActivity;
import com.zenvito.anypay.merchant.ui.activity.newfee.FeeManagerActivity;
import com.zenvito.anypay.merchant.ui.activity.newfee.FeePackInfoActivity;
import com.zenvito.anypay.merchant.ui.adapter.FeePackInfoAdapter;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeePackTest extends IndexTestBase {

    @Test
    public void buysAPackOnlyWhenPaid() {
        // 当前套餐 10 天后到期
        JSONObject bought = server.find("merchantPacks", "merchantNo", "KY1000000001");
        // BASIC_ISO_DATE gives yyyyMMdd; ten days ahead is what makes the screen show "10天后到期".
        bought.put("endDate", LocalDate.now().plusDays(10).format(DateTimeFormatter.BASIC_ISO_DATE));
        NewIndexActivity index = openIndex("13800000001");
        click(index, "费率管理");
        waitFor(() -> shadowOf(index).peekNextStartedActivity() != null);
        // The controller is kept so that this same FeeManagerActivity can later be paused, stopped
        // and given the new intent.
        ActivityController<FeeManagerActivity> opened = Robolectric.buildActivity(FeeManagerActivity.class,
                shadowOf(index).getNextStartedActivity()).setup();
        FeeManagerActivity fee = opened.get();
        waitFor(() -> texts(fee).contains("续费"));
        String shown = texts(fee);
        // The whole screen text is the failure message, so a failed assert shows what was actually
        // displayed.
        assertTrue(shown, shown.contains("年享套餐") && shown.contains("¥235000") && shown.contains("¥765,000.00")
                && shown.contains("23.5%") && shown.contains("10天后到期"));

        click(fee, "续费");
        click(fee, "月享套餐");
        FeePackInfoActivity info = next(fee, FeePackInfoActivity.class);
        // Pauses and stops the fee manager, as it would be while the info screen covers it.
        opened.pause().stop();
        info.findViewById(R.id.btn_buy).performClick();
        PackBuyActivity buy = next(info, PackBuyActivity.class);
        assertTrue(texts(buy).contains("张三\n13800000001\n440101198001010011\n6222020000000000001"));
        buy.findViewById(R.id.apply).performClick();
        waitFor(() -> server.table("payOrders").size() == 1);
        // Waits another half second so that a late start of the result screen would still be
        // caught by the next assert.
        pause(500);
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertEquals("01", server.table("payOrders").getJSONObject(0).getString("status"));
        // The unpaid attempt must not add a second merchant pack.
        assertEquals(1, server.table("merchantPacks").size());

        PayecoPluginPayIn.payNextOrder();
        buy.findViewById(R.id.apply).performClick();
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        PackBuyResultActivity result = next(buy, PackBuyResultActivity.class);
        assertTrue(texts(result).contains("您已成功购买月享套餐套餐"));
        result.findViewById(R.id.complete).performClick();
        // singleTask: 完成 brings the open FeeManagerActivity back instead of a second one
        Intent complete = shadowOf(result).getNextStartedActivity();
        // Reads the launch mode from the manifest entry of the target activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, complete.resolveActivityInfo(result.getPackageManager(), 0).launchMode);
        // As singleTask does, the existing instance receives the intent through onNewIntent and
        // restarts; no second FeeManagerActivity is built.
        opened.newIntent(complete).restart().start().resume();
        waitFor(() -> texts(fee).contains("月享套餐") && texts(fee).contains("¥0"));
        assertTrue(texts(fee).contains("月享套餐") && texts(fee).contains("¥0"));
    }

    @Test
    public void aRecycledRowOfAnotherPackTypeLosesTheDiscountLabel() {
        List<FeeRate> packs = new ArrayList<>();
        for (String type : new String[]{"5", "6", "7"}) {
            FeeRate pack = new FeeRate();
            pack.setType(type);
            pack.setAmount(BigDecimal.TEN);
            packs.add(pack);
        }
        FeePackInfoAdapter adapter = new FeePackInfoAdapter(packs);
        // The holder is created for view type 2 under a bare FrameLayout parent.
        FeePackInfoAdapter.FeeItemHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 2);
        // Binding positions 0 and then 1 into the same holder mimics recycling: the row left over
        // from type "5" must end up with an empty fee_percent for type "6".
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.fee_percent)).getText().toString());
    }
}

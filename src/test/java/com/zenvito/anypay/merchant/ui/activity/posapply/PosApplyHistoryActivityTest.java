/*
 * Checks that the POS application history of 13800000001 lists each application as model and count
 * above its state, and that clicking one opens its payment detail. The detail screen is built from
 * the intent the list started and is checked for the application number, order number, time and
 * bank name.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.content.Intent;

import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PosApplyHistoryActivityTest extends ServerTestBase {

    @Test
    public void listsTheApplicationsAndOpensOnesPaymentDetail() {
        login("13800000001", "123456");
        PosApplyHistoryActivity history = Robolectric.buildActivity(PosApplyHistoryActivity.class).setup().get();
        waitFor(() -> texts(history).contains("新大陆 N910 x2"));
        String shown = texts(history);
        // The shown text is passed as the assertion message, so a failure prints the whole screen.
        assertTrue(shown, shown.contains("联迪 E350 x1\n待付款") && shown.contains("新大陆 N910 x2\n已发货"));

        click(history, "新大陆 N910 x2");
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(PayInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        PayInfoDetailActivity detail = Robolectric.buildActivity(PayInfoDetailActivity.class, next).setup().get();
        shown = texts(detail);
        assertTrue(shown, shown.contains("APL201901150001") && shown.contains("PO201901150001")
                && shown.contains("2019-01-15 10:25:30") && shown.contains("中国工商银行"));
    }
}

/*
 * Walks a POS terminal application from the index screen: choosing a model, entering a quantity,
 * paying the deposit, and closing the flow from the result screen. Each screen is built from the
 * intent the previous one started. The server's posApplications table is read to check two
 * attempts. An unpaid attempt is recorded with status 0 and stays on the pay screen. A paid
 * attempt is recorded with status 1 and opens the result screen.
 */
package com.zenvito.anypay.merchant.index;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.payeco.android.plugin.PayecoPluginPayIn;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.POSApplyRechargePayActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.PayInfoDetailActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.PosApplyActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.PosApplyResultActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.PosTypeActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.PosTypeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PosApplyTest extends IndexTestBase {

    @Test
    public void choosesAModelAndPaysTheDepositOnlyWhenPaid() {
        NewIndexActivity index = openIndex("13800000001");
        click(index, "POS申请");
        // The controller is kept so the test can pause and resume the apply screen after the model
        // is chosen, before it reads the selection.
        ActivityController<PosApplyActivity> controller = Robolectric.buildActivity(PosApplyActivity.class,
                shadowOf(index).getNextStartedActivity()).setup();
        PosApplyActivity apply = controller.get();
        click(apply, "请选择");
        PosTypeActivity types = next(apply, PosTypeActivity.class);
        waitFor(() -> texts(types).contains("新大陆 N910"));
        click(types, "新大陆 N910");
        next(types, PosTypeDetailActivity.class).findViewById(R.id.choose).performClick();
        controller.pause().resume();
        ((EditText) apply.findViewById(R.id.edt_number)).setText("2");
        // A quantity of 2 at a deposit of 299.00 per unit gives the 598.00 total, which must also
        // reach the pay screen.
        assertTrue(texts(apply), texts(apply).contains("新大陆N910\n押金\n¥ 299.00元/台") && texts(apply).contains("¥ 598.00元"));

        apply.findViewById(R.id.next).performClick();
        POSApplyRechargePayActivity pay = next(apply, POSApplyRechargePayActivity.class);
        assertTrue(texts(pay).contains("新大陆N910\n金额\n¥ 598.00元"));
        JSONArray applications = server.table("posApplications");
        // Each attempt adds one row, so the row count before paying is the index of the first new
        // row; the paid attempt's row is at before + 1.
        int before = applications.size();
        pay.findViewById(R.id.apply).performClick();
        waitFor(() -> applications.size() == before + 1);
        pause(500);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("0", applications.getJSONObject(before).getString("status"));

        // Makes the next payment through the payment plugin succeed, so the second tap adds a row
        // with status 1 and moves on to the result screen.
        PayecoPluginPayIn.payNextOrder();
        pay.findViewById(R.id.apply).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PosApplyResultActivity result = next(pay, PosApplyResultActivity.class);
        assertEquals("1", applications.getJSONObject(before + 1).getString("status"));
        result.findViewById(R.id.detail).performClick();
        assertEquals(PayInfoDetailActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        pause(100);
        result.findViewById(R.id.complete).performClick();
        assertTrue(apply.isFinishing() && pay.isFinishing());
        assertFalse(index.isFinishing());
    }
}

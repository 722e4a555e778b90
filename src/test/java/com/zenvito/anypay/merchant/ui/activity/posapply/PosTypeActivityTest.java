/*
 * Chooses a POS model. The type list loads, clicking a model starts PosTypeDetailActivity, and its
 * spec rows are checked as a label and a value on separate lines. Pressing choose must finish both
 * the detail screen and the list, and leave the model with code N910 in the application cache
 * under Model.class.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.content.Intent;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.machine.Model;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PosTypeActivityTest extends ServerTestBase {

    @Test
    public void showsAModelsSpecAndChoosingItKeepsItAndClosesBoth() {
        login("13800000001", "123456");
        PosTypeActivity list = Robolectric.buildActivity(PosTypeActivity.class).setup().get();
        waitFor(() -> texts(list).contains("联迪 E350"));
        click(list, "新大陆 N910");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PosTypeDetailActivity.class.getName(), next.getComponent().getClassName());

        PosTypeDetailActivity detail = Robolectric.buildActivity(PosTypeDetailActivity.class, next).setup().get();
        String shown = texts(detail);
        assertTrue(shown, shown.contains("智能POS\n299元/台") && shown.contains("打印机\n热敏") && shown.contains("通讯方式\nGPRS")
                && shown.contains("读卡方式\n插卡") && shown.contains("重量\n380g"));

        detail.findViewById(R.id.choose).performClick();
        // Idling the main looper runs whatever the choose click posted before both screens are
        // checked as finishing.
        ShadowLooper.idleMainLooper();
        assertTrue(detail.isFinishing() && list.isFinishing());
        assertEquals("N910", ((AnyPayApplication) detail.getApplication()).getCache(Model.class).getCode());
    }
}

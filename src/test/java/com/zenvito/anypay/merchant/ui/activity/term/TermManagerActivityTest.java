/*
 * Logs in and waits for the terminal list to load. It checks the rendered text of an active
 * terminal and of a disabled one. It then taps one terminal number and builds the activation-info
 * screen from the started intent to check its activation state and serial numbers.
 */
package com.zenvito.anypay.merchant.ui.activity.term;

import android.content.Intent;

import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.ui.activity.posactivation.PosActivationInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TermManagerActivityTest extends ServerTestBase {

    @Test
    public void listsTheTerminalsAndOpensOnesActivationInfo() {
        login("13800000001", "123456");
        TermManagerActivity list = Robolectric.buildActivity(TermManagerActivity.class).setup().get();
        // The list fills asynchronously; the text is captured only once the second terminal number
        // is on screen.
        waitFor(() -> texts(list).contains("10000002"));
        String shown = texts(list);
        // The expected block is the brand and model, status, type, label and number, separated by
        // line breaks as the texts helper renders them. The first argument makes a failure print
        // the whole screen.
        assertTrue(shown, shown.contains("新大陆  N910\n正常\n智能POS\n终端号：\n10000001") && shown.contains("停用"));

        click(list, "10000001");
        // The tap starts the next screen asynchronously, so the test peeks until an intent is
        // recorded before taking it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PosActivationInfoActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is passed to buildActivity so the info screen receives the extras
        // the list put in it.
        PosActivationInfoActivity info = Robolectric.buildActivity(PosActivationInfoActivity.class, next).setup().get();
        shown = texts(info);
        assertTrue(shown, shown.contains("已激活") && shown.contains("KY1000000001") && shown.contains("N910A0000001"));
    }
}

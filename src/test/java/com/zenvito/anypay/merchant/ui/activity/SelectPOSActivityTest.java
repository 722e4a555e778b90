/*
 * Opens the POS selection screen and checks that its title and two terminal numbers from the
 * screen's list appear in the collected screen text.
 */
package com.zenvito.anypay.merchant.ui.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectPOSActivityTest {

    @Test
    public void opensWithItsList() {
        String shown = texts(Robolectric.buildActivity(SelectPOSActivity.class).setup().get());
        assertTrue(shown, shown.contains("选择POS") && shown.contains("454564650") && shown.contains("454564654"));
    }
}

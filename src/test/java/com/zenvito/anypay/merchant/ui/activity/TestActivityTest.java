/*
 * Checks that the tab-bar host screen shows its three tab labels and starts with the home radio
 * button checked.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.widget.RadioButton;

import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensWithItsTabBarOnTheHomeTab() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The newline-joined string requires the three labels to be adjacent and in this order:
        // home, messages, mine.
        assertTrue(texts(activity).contains("首页\n消息\n我的"));
        assertTrue(((RadioButton) activity.findViewById(R.id.brb_main_home)).isChecked());
    }
}

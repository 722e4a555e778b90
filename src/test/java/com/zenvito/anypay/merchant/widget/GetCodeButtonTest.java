/*
 * Checks that starting the code button requests an SMS code for the number from the test server
 * and then counts down. During the countdown the button shows the 60-second text and is disabled.
 * After 60 seconds of main-looper time it restores its text and is enabled again.
 */
package com.zenvito.anypay.merchant.widget;

import android.app.Activity;

import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class GetCodeButtonTest extends ServerTestBase {

    @Test
    public void requestsACodeAndCountsDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final GetCodeButton button = new GetCodeButton(activity);
        button.setText("获取验证码");
        activity.setContentView(button);

        button.start("13800000001", "", 3);
        // The request is asynchronous, so the test waits until the countdown text appears.
        waitFor(() -> button.getText().toString().contains("秒"));
        assertNotNull(server.smsCode("13800000001"));
        assertEquals("60秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());

        // Idling with a duration advances Robolectric's clock, so the whole countdown runs without
        // real waiting.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}

/*
 * Submits the feedback screen twice. With no text, it expects a toast asking for content and no
 * stored row. With text, it expects the screen to finish with a thank-you toast and one feedback
 * row of type "ADVICE" holding the typed text.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedBackActivityTest extends ServerTestBase {

    @Test
    public void sendsTheTypedTextAndRefusesAnEmptyOne() {
        login("13800000001", "123456");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("feedback").isEmpty());

        // Lets queued main-thread work from the first tap run before the second tap.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_content)).setText("希望增加日结报表");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        // The toast carries the number the server gives the stored feedback, "FB1001" for this
        // first item.
        assertEquals("感谢您的反馈，编号 FB1001", ShadowToast.getTextOfLatestToast());
        JSONObject advice = server.table("feedback").getJSONObject(0);
        assertEquals("ADVICE", advice.getString("type"));
        assertEquals("希望增加日结报表", advice.getString("content"));
    }
}

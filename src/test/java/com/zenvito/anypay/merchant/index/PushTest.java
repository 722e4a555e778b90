/*
 * Feeds push messages into MyPushIntentService and checks what each one does. A type 0 collection
 * message is spoken through the speech synthesizer and closes an open collection screen. A type 1
 * message posts a notification carrying its content. A device token handed to the Huawei receiver
 * ends up in the server's pushTokens table.
 */
package com.zenvito.anypay.merchant.index;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.tts.client.SpeechSynthesizer;
import com.zenvito.anypay.merchant.push.HuaweiPushRevicer;
import com.zenvito.anypay.merchant.push.MyPushIntentService;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.ShouKActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends IndexTestBase {

    /**
     * Embeds the custom JSON as a quoted string inside the body envelope, then builds the service
     * and calls onHandleIntent directly. It then idles the main looper so work posted by the
     * handler runs before the caller asserts.
     */
    private static void push(String custom) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyPushIntentService.class)
                .putExtra("body", "{\"body\":{\"title\":\"到账通知\",\"text\":\"收款\",\"custom\":" + com.alibaba.fastjson.JSON.toJSONString(custom) + "}}");
        Robolectric.buildService(MyPushIntentService.class, message).create().get().onHandleIntent(message);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aCollectionIsSpokenAndClosesTheCollectionCodeAndATokenIsBound() {
        NewIndexActivity index = openIndex("13800000001");
        click(index, "收款");
        ShouKActivity shouK = next(index, ShouKActivity.class);

        push("{\"type\":\"0\",\"amount\":\"88.80\"}");
        assertEquals("微联宝收钱到账88.80元", SpeechSynthesizer.getInstance().getLastText());
        assertTrue(shouK.isFinishing());

        push("{\"type\":\"1\",\"content\":\"您的商户资料已更新\"}");
        NotificationManager notifications = (NotificationManager) index.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("您的商户资料已更新", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));

        new HuaweiPushRevicer().onReceive(index, new Intent().putExtra("device_token", "HW0123456789"));
        // The token reaches the server after the receiver returns, so the test polls until the row
        // appears.
        waitFor(() -> server.find("pushTokens", "deviceToken", "HW0123456789") != null);
        assertNotNull(server.find("pushTokens", "deviceToken", "HW0123456789"));
    }
}

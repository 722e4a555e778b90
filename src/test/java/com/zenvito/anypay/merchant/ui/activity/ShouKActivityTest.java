/*
 * Exercises the collection-code screen in two states against the test server. For a merchant whose
 * desk code is bound, it checks the merchant name and the payload decoded from the QR image, then
 * checks that a collection message posted on the event bus closes the screen. It then removes the
 * merchant from the desk code on the server and caches the assets. It checks that confirming the
 * screen's dialog starts desk-code binding with the empty_code extra.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.component.utils.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShouKActivityTest extends CollectTestBase {

    @Test
    public void showsTheCollectionCodeOrOffersToBindOne() throws Exception {
        login("13800000001", "123456");
        ShouKActivity shouK = Robolectric.buildActivity(ShouKActivity.class).setup().get();
        ImageView code = (ImageView) shouK.findViewById(R.id.shoukQrCode);
        // The QR image is drawn after the screen's request completes, so the test waits for a
        // drawable before decoding it.
        waitFor(() -> code.getDrawable() != null);
        assertEquals("好味餐厅", ((TextView) shouK.findViewById(R.id.merchantName)).getText().toString());
        assertEquals(base() + "app/qr/QR0001", readQr(code.getDrawable()));
        EventBus.getDefault().post("{\"orderId\":\"1\"}", "COLLECTION_MESSAGE");
        // Event bus delivery is handled on the main looper; idling it lets the screen react to the
        // message before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shouK.isFinishing());

        // with no desk code bound; the home screen has cached the assets
        server.find("deskCodes", "codeNo", "QR0001").remove("merchantId");
        String assets = (String) run(HttpService.getInstance().getAssets("13800000001")).getResult();
        AnyPayApplication.getAppContext().saveCache(JSON.parseObject(assets, Assets.class));
        ShouKActivity unbound = Robolectric.buildActivity(ShouKActivity.class).setup().get();
        dialogText("确定").performClick();
        Intent next = shadowOf(unbound).getNextStartedActivity();
        assertEquals(BindDeskCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("empty_code"));
    }
}

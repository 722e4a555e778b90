/*
 * Logs in, opens the signing screen and waits for the signing QR code. It then checks the step
 * view marks the QR step as reached, the stored sign status, and the URL encoded in the QR image.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TinyMerchantSignActivityTest extends CollectTestBase {

    @Test
    public void showsTheSigningQrCode() throws Exception {
        login("13800000001", "123456");
        TinyMerchantSignActivity sign = Robolectric.buildActivity(TinyMerchantSignActivity.class).setup().get();
        ImageView qrcode = (ImageView) sign.findViewById(R.id.img_signQrcode);
        // Both conditions are awaited because the image view can become visible before its picture
        // is set.
        waitFor(() -> qrcode.getVisibility() == View.VISIBLE && qrcode.getDrawable() != null);
        assertTrue(findText(sign.findViewById(R.id.tiny_checkStepView), "签署二维码成功").isSelected());
        assertEquals("200", SharedPrefUtil.getInstance().load("signQcode"));
        assertEquals(base() + "sign/KY1000000001.html", readQr(qrcode.getDrawable()));
    }
}

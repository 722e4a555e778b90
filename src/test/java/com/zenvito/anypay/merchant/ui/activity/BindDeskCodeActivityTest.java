/*
 * Scans generated QR images into the desk-code binding screen and returns the toast each scan
 * produces, covering a new bind, the same code again, a code held by another merchant and an
 * unknown code. The "empty_code" extra sets how the screen ends: with "1" a successful bind
 * finishes it, and with "0" it stays open and a dialog offers to bind another code.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.mylhyl.zxing.scanner.ScannerView;
import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BindDeskCodeActivityTest extends CollectTestBase {

    @Test
    public void bindsAScannedCodeOnce() throws Exception {
        login("13800000001", "123456");
        BindDeskCodeActivity blank = open("1");
        assertEquals("绑定成功", scan(blank, "QR0002"));
        assertTrue(blank.isFinishing());
        // The bound code's server record now carries the logged-in merchant's id.
        assertEquals("KY1000000001", server.find("deskCodes", "codeNo", "QR0002").getString("merchantId"));
        assertEquals("该二维码已被绑定", scan(open("1"), "QR0002"));

        BindDeskCodeActivity desk = open("0");
        assertEquals("该桌台码已被其他商户绑定", scan(desk, "QR0009"));
        assertEquals("无效的桌台码", scan(desk, "QR7777"));
        assertEquals("绑定成功", scan(desk, "QR0003"));
        assertNotNull(dialogText("绑定成功，是否继续绑定"));
    }

    private BindDeskCodeActivity open(String emptyCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindDeskCodeActivity.class);
        return Robolectric.buildActivity(BindDeskCodeActivity.class, intent.putExtra("empty_code", emptyCode)).setup().get();
    }

    /** Holds the code's image before the camera; returns the toast the screen shows. */
    private String scan(BindDeskCodeActivity activity, String code) throws Exception {
        // Keeps the latest toast so the wait can tell a new toast from an earlier one with the
        // same text, as when two scans both answer 绑定成功.
        Toast before = ShadowToast.getLatestToast();
        ((ScannerView) activity.findViewById(R.id.scanner_view)).scanImage(qrImage(base() + "app/qr/" + code));
        // Advances the main looper's clock by two seconds, so work the scanner posts with a delay
        // of up to that length runs before the wait begins.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> ShadowToast.getLatestToast() != before);
        return ShadowToast.getTextOfLatestToast();
    }
}

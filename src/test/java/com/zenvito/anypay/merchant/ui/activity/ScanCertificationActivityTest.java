/*
 * Scans certification QR codes built from the server URL and the middlepayfront/app/qr/ path. An
 * unknown code and a used code must each finish the screen with a toast. A free code must bring up
 * a merchant-type list, and choosing its second item starts NewImportActivity with isMerchant
 * true, stores the code under "QCCode" and finishes the scanner.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.mylhyl.zxing.scanner.ScannerView;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanCertificationActivityTest extends ImportTestBase {

    @Test
    public void aFreeCodeOpensTheCertificationAsTheChosenMerchantType() throws Exception {
        login("13800000015", "123456");
        assertEquals("无效的认证二维码", refused("QC7777777777"));
        assertEquals("该二维码已被使用", refused("QC0000000001"));

        ScanCertificationActivity scanner = scan("QC0000000002");
        // The list text 小微商户 shows the type dialog is up before chooseItem taps an entry.
        waitFor(() -> dialogText("小微商户") != null);
        chooseItem(1);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(NewImportActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isMerchant", false));
        assertEquals("QC0000000002", SharedPrefUtil.getInstance().load("QCCode"));
        assertTrue(scanner.isFinishing());
    }

    private String refused(String code) throws Exception {
        // Keeps the latest toast so a new toast is detected even when its text equals an earlier
        // one.
        Toast before = ShadowToast.getLatestToast();
        ScanCertificationActivity activity = scan(code);
        waitFor(() -> ShadowToast.getLatestToast() != before);
        assertTrue(activity.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    private ScanCertificationActivity scan(String code) throws Exception {
        // setupActivity creates, starts and resumes the screen, so the scanner view exists before
        // an image is scanned.
        ScanCertificationActivity activity = Robolectric.setupActivity(ScanCertificationActivity.class);
        ((ScannerView) activity.findViewById(R.id.scanner_view)).scanImage(qrImage(base() + "middlepayfront/app/qr/" + code));
        // Moves the main looper two seconds ahead, so work the scanner posts with a delay of up to
        // that length has run when the caller checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }
}

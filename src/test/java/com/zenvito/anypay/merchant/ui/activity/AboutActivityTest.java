/*
 * Drives the about screen through Robolectric: it checks the version label, accepts the update
 * offer and waits for the download's progress dialog to close, then taps the share, sign and
 * corporate entries and checks the toast or the activity each one starts. After the test,
 * FileProvider's static root cache is emptied through reflection.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.Dialog;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends ServerTestBase {

    /** FileProvider keeps the roots of this test's storage in a static cache: drop them for the next test. */
    @After
    public void clearFileProviderRoots() throws Exception {
        // The cache is a private static field, so it is reached with getDeclaredField and
        // setAccessible, and get(null) reads the static value; if the support library has no field
        // of that name this throws NoSuchFieldException and the teardown fails.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void offersTheNewerVersionAndDownloadsIt() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号：1.0", ((TextView) activity.findViewById(R.id.versionCode)).getText().toString());

        // Set before the check-version tap, so the screen already sees package installs as allowed
        // when the download flow runs.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        activity.findViewById(R.id.checkVersion).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("检查到新版本是否进行更新", offer.getContentView().getText().toString());

        offer.getActionButton(DialogAction.POSITIVE).performClick();
        // The progress dialog replaces the offer as the latest dialog; waiting for a different
        // instance keeps the next line from taking the offer again.
        waitFor(() -> ShadowDialog.getLatestDialog() != offer);
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog closing marks the end of the download; only after that are the progress value
        // and the stored file checked.
        waitFor(() -> !progress.isShowing());
        assertEquals(100, progress.getCurrentProgress());
        // listFiles returns null when the directory does not exist, so a download that never wrote
        // anything fails here with a NullPointerException rather than with the length assertion.
        File[] files = new File(Environment.getExternalStorageDirectory(), "kayou").listFiles();
        assertEquals(16384, files[0].length());

        activity.findViewById(R.id.share_wechant).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_friend).performClick();
        assertEquals("分享朋友圈", ShadowToast.getTextOfLatestToast());
        // Runs posted main-thread work before the next tap, so each entry's click is handled on
        // its own.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.sign_wechant).performClick();
        // getNextStartedActivity takes the recorded intent off the list, so each check sees the
        // activity started by the tap just before it.
        assertEquals(SignWechantActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.merchant_corporate).performClick();
        assertEquals(MerchantCorporateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

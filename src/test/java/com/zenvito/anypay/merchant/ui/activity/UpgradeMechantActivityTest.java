/*
 * Tests the WeChat, Alipay and combined merchant-upgrade screens through their photo and
 * submission flow. Each run logs in and fills every photo slot but the first, and expects the
 * submission to be refused. It then adds the first photo, expects success, reopens the screen and
 * reads the check-step view. The combined screen takes seven photos for WeChat, then five more on
 * the reopened screen, before it reaches the first review step. Each photo is supplied by
 * answering the camera intent after writing a PNG to the URI the screen requested.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpgradeMechantActivityTest extends CollectTestBase {
    /**
     * Photo slot ids in order; a screen with n photos uses the first n entries, so WeChat uses all
     * seven and Alipay the first five.
     */
    private static final int[] PHOTOS = {R.id.img_mentou, R.id.img_innershop, R.id.img_o2o, R.id.img_business,
            R.id.img_cashier, R.id.doorHeadGroupPhoto, R.id.materialGroupPhoto};

    @Test
    public void weChat() throws Exception {
        assertTrue(reached(apply(WxUpdateMechantActivity.class, 7), "初审中"));
    }

    @Test
    public void alipay() throws Exception {
        assertTrue(reached(apply(AlipayUpdateMechantActivity.class, 5), "初审中"));
    }

    /** WeChat first, then the same screen offers Alipay with five photos. */
    @Test
    public void weChatAndAlipay() throws Exception {
        Activity alipay = apply(WxAndAlipayUpdateActivity.class, 7);
        // The reopened combined screen is not yet in review and hides the door-head group slot,
        // while five more photos are still to be taken.
        assertFalse(reached(alipay, "初审中"));
        assertEquals(View.GONE, alipay.findViewById(R.id.ll_doorHeadGroupPhoto).getVisibility());
        for (int i = 0; i < 5; i++) {
            takePhoto(alipay, PHOTOS[i]);
        }
        assertEquals("提交资料成功", submit(alipay));
        assertTrue(reached(open(WxAndAlipayUpdateActivity.class), "初审中"));
    }

    /** Takes the photos but the first, is refused, takes it, submits; returns the screen opened again. */
    private Activity apply(Class<? extends Activity> screen, int photos) throws Exception {
        login("13800000001", "123456");
        Activity activity = open(screen);
        assertTrue(reached(activity, "提交申请"));
        assertFalse(reached(activity, "初审中"));
        // Starts at 1 so slot 0 stays empty, which is what makes the first submission fail.
        for (int i = 1; i < photos; i++) {
            takePhoto(activity, PHOTOS[i]);
        }
        assertEquals("提交资料失败", submit(activity));
        takePhoto(activity, PHOTOS[0]);
        assertEquals("提交资料成功", submit(activity));
        assertTrue(activity.isFinishing());
        return open(screen);
    }

    private Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // layout_info shows when the LZ status is in; the LH status may still be on its way
        waitFor(() -> findText(activity.findViewById(R.id.checkStepView), "提交申请") != null
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static boolean reached(Activity activity, String step) {
        return findText(activity.findViewById(R.id.checkStepView), step).isSelected();
    }

    /** 拍照 in the picker; the camera writes a picture where the screen asked. */
    private void takePhoto(Activity activity, int slot) throws Exception {
        activity.findViewById(slot).performClick();
        ShadowLooper.idleMainLooper();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(0).performClick();
        // The first picker entry starts the camera for a result; its intent carries the output URI
        // the screen expects to read.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff336699);
        // Writes a 64 x 48 solid-colour PNG to the requested URI so the screen has a picture to
        // load when the result arrives.
        try (OutputStream out = activity.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private String submit(Activity activity) {
        Toast before = ShadowToast.getLatestToast();
        activity.findViewById(R.id.img_handle).performClick();
        dialogText("确定").performClick();
        // Compares toast identity rather than text, because both submissions show a toast and the
        // new one must replace the previous one before it is read.
        waitFor(() -> ShadowToast.getLatestToast() != before);
        return ShadowToast.getTextOfLatestToast();
    }
}

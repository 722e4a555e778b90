/*
 * Drives the transfer-merchant flow against the test server. It covers merchant-number validation
 * by toast, then a lookup that finishes the query screen and starts the info screen. The same
 * started intent is replayed into two fresh info screens, so declining and confirming are each
 * checked from the same starting point. Confirming must store the old merchant number on the
 * account on the server. It must also send the user on to desk-code binding.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.merchant.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransferMerchantActivityTest extends ImportTestBase {

    @Test
    public void showsTheOldMerchantThenBindsIt() throws Exception {
        login("13800000003", "123456");
        TransferMerchantActivity transfer = Robolectric.setupActivity(TransferMerchantActivity.class);
        // The prefix is checked before the length: this number has 12 characters and fails on its
        // prefix alone.
        assertEquals("商户号必须以KY开头", query(transfer, "AB2000000002"));
        assertEquals("商户号必须有12位", query(transfer, "KY20000002"));
        // A 12-character number starting with KY passes both checks and triggers the server
        // lookup, which finishes this screen.
        query(transfer, "KY2000000002");
        waitFor(transfer::isFinishing);
        Intent show = shadowOf(transfer).getNextStartedActivity();

        ShowMechantInfoActivity no = confirm(show, DialogAction.NEGATIVE);
        // Declining sends the user back to the query screen and closes the info screen.
        assertEquals(TransferMerchantActivity.class.getName(), shadowOf(no).getNextStartedActivity().getComponent().getClassName());
        assertTrue(no.isFinishing());

        ShowMechantInfoActivity yes = confirm(show, DialogAction.POSITIVE);
        waitFor(yes::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Intent desk = shadowOf(yes).getNextStartedActivity();
        assertEquals(BindDeskCodeActivity.class.getName(), desk.getComponent().getClassName());
        assertEquals("1", desk.getStringExtra("empty_code"));
        assertEquals("KY2000000002", server.find("accounts", "account", "13800000003").getString("originalMerchantNo"));
    }

    /**
     * Types the number, taps confirm and returns the latest toast, which holds the validation
     * message when the input is rejected.
     */
    private static String query(TransferMerchantActivity activity, String merchantNo) {
        ((EditText) activity.findViewById(R.id.transfer_no)).setText(merchantNo);
        click(activity, R.id.btn_confim);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The old merchant's base info and its door photo, next, its account info, 确认 and the answer to 请确认信息是否正确. */
    private static ShowMechantInfoActivity confirm(Intent show, DialogAction answer) {
        ShowMechantInfoActivity activity = Robolectric.buildActivity(ShowMechantInfoActivity.class, show).setup().get();
        assertNotNull(findText(activity.getWindow().getDecorView(), "河畔茶馆"));
        click(activity, R.id.merchantPhoto);
        // The photo viewer is built from the intent the info screen started, as the system would
        // start it.
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ImageView picture = (ImageView) photo.findViewById(R.id.photo_view_image);
        waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        click(activity, R.id.next);
        assertNotNull(findText(activity.getWindow().getDecorView(), "6228480000000000003"));
        click(activity, R.id.btn_confim);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(answer).performClick();
        return activity;
    }
}

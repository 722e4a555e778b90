/*
 * Walks the settlement-card change screen from start to finish. It waits for the current card to
 * load, sets account type, bank, city, branch and holder through dialogs and picker activities,
 * and checks that a submit without photos is refused. It then fills five photo slots from the
 * camera flow, submits, and reads the stored change request from the test server. A second
 * instance of the screen must show the submitted card read-only with the submit button gone. Each
 * step idles the main looper or delivers a result to the host, so the next step sees the screen's
 * new state.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.component.db.DbManagerImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangeAcountCardActivityTest extends ServerTestBase {

    @Test
    public void changeTheCardWithPhotosThenItIsUnderReview() throws Exception {
        login("13800000001", "123456");
        AnyPayApplication app = AnyPayApplication.getAppContext();
        // Done before the activity is built, so the pickers opened below find their data.
        DbManagerImpl.init(app, app.getDaoConfig());   // 城市数据库, 与启动页一样
        // With camera and storage granted in advance, the photo dialog goes straight to the camera
        // intent instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ChangeAcountCardActivity a = Robolectric.buildActivity(ChangeAcountCardActivity.class).setup().get();
        EditText card = (EditText) a.findViewById(R.id.bankAccount);
        // The card number is filled in after the screen loads it, so the assertion only holds once
        // the field has text.
        waitFor(() -> card.length() > 0);
        assertEquals("6222020000000000001", card.getText().toString());

        click(a, R.id.accountTypeLayout);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selList)).performItemClick(null, 1, 1);  // 对私
        card.setText("6222020000000000099");
        // Each of these taps starts a picker for a result, and pick builds that picker from the
        // recorded intent. A keyword searches the list, and null takes the first entry of the full
        // list.
        click(a, R.id.bankNameLayout);
        pick(a, "工商");
        click(a, R.id.bankAddrLayout);
        pick(a, "广州");
        click(a, R.id.bankBranchLayout);
        pick(a, null);
        ((EditText) a.findViewById(R.id.bankAccountName)).setText("李娜");
        click(a, R.id.switch_legal);   // 开户人不是法人: 要开户人身份证照
        assertEquals(View.VISIBLE, a.findViewById(R.id.private_no_legal).getVisibility());

        click(a, R.id.btn_submit);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no photos yet, validation stops at the first missing one, the debit card front.
        assertEquals("请上传银行借记卡正面照", ShadowToast.getTextOfLatestToast());

        for (int id : new int[]{R.id.debit_card_head, R.id.debit_card_opposite, R.id.id_card_head, R.id.id_card_opposite, R.id.lincencePhoto}) {
            takePhoto(a, id);
        }
        click(a, R.id.btn_submit);
        // The screen finishes only after the submit has gone through, so the toast and the server
        // record are read after this.
        waitFor(a::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        JSONObject change = server.find("settleChanges", "merchantId", "KY1000000001");
        JSONObject statement = change.getJSONObject("statement");
        assertEquals("2", change.getString("state"));
        // The branch number comes from the first entry of the branch picker's full list, chosen by
        // pick(a, null).
        assertEquals("102581000001", statement.getString("subbranchNo"));
        assertEquals("李娜", statement.getString("bankAccName"));
        // The holder's ID-front id in the statement must name a stored picture row, which ties the
        // uploads to the submitted change.
        assertNotNull(server.find("pictures", "id", statement.getString("principalIdCardFrontImg")));

        // A fresh screen loads its state again; with a change pending, it must hide submit and
        // disable the card field.
        ChangeAcountCardActivity again = Robolectric.buildActivity(ChangeAcountCardActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.btn_submit).getVisibility() == View.GONE);
        assertEquals("6222020000000000099", ((EditText) again.findViewById(R.id.bankAccount)).getText().toString());
        assertFalse(again.findViewById(R.id.bankAccount).isEnabled());
    }

    /** A tap (the bindings ignore a second tap until the main looper has run). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The picker the screen opened: search (or not), take the first entry, back to the screen. */
    @SuppressWarnings("unchecked")
    private void pick(Activity host, String keyword) throws Exception {
        // Takes the start for a result that the preceding click recorded, so each pick works on
        // the picker that click opened.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the picker is built by hand
        // from the same intent and sees the same extras.
        Activity picker = Robolectric.buildActivity(cls, intent).setup().get();
        // Without a keyword the full list is used; with one, the search-result list, whose entries
        // appear only after the search text is set.
        ListView list = (ListView) picker.findViewById(keyword == null ? R.id.listview_all_city : R.id.listview_search_result);
        waitFor(() -> list.getAdapter() != null);
        if (keyword != null) {
            ((EditText) picker.findViewById(R.id.et_search)).setText(keyword);
        }
        waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // The picker's finish is not passed back on its own; receiveResult calls the host's
        // onActivityResult with RESULT_OK and a null data intent, so the host cannot read the
        // choice from a result intent.
        shadowOf(host).receiveResult(intent, Activity.RESULT_OK, null);
    }

    /** Camera dialog: 拍照; the camera writes a picture and answers RESULT_OK. */
    private void takePhoto(Activity host, int button) throws Exception {
        click(host, button);
        RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        items.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        // Writes a 40x30 JPEG through the content resolver to the EXTRA_OUTPUT URI the screen
        // asked for. The try block closes the stream before RESULT_OK is delivered, so the file is
        // complete when the screen reads it.
        try (OutputStream out = host.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
    }
}

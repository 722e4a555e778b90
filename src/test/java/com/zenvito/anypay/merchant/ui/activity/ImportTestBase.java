package com.zenvito.anypay.merchant.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Certification tests: taps, list dialogs, the camera and the pickers as the user meets them. */
public abstract class ImportTestBase extends CollectTestBase {

    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A tap (the bindings ignore a second tap until the main looper has run). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The item of the list dialog shown last. */
    protected static void chooseItem(int position) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildCount() > position);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void takePhoto(Activity host, int button) throws Exception {
        takePhoto(host, button, 40);
    }

    /** Photo dialog: 拍照; the camera writes a picture this wide where the screen asked and answers RESULT_OK. */
    protected static void takePhoto(Activity host, int button, int width) throws Exception {
        click(host, button);
        chooseItem(0);
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        try (OutputStream out = host.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    /** The picker the screen opened: search (or not), take the first entry, back to the screen. */
    @SuppressWarnings("unchecked")
    protected static void pick(Activity host, String keyword) throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(cls, intent).setup().get();
        ListView list = (ListView) picker.findViewById(keyword == null ? R.id.listview_all_city : R.id.listview_search_result);
        waitFor(() -> list.getAdapter() != null);
        if (keyword != null) {
            ((EditText) picker.findViewById(R.id.et_search)).setText(keyword);
        }
        waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(host).receiveResult(intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }
}

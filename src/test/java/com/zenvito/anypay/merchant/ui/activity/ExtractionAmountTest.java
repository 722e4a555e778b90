/*
 * Exercises the extraction screens through MoneyScreen's start, next, click and texts helpers. The
 * same-day screen picks a POS and uploads a proof before registering, the date screen sets a range
 * with date pickers, the ID screen uploads one side of the card, and the user screen shows the
 * merchant from the saved settle data. takePhoto makes an image-capture intent resolve, writes a
 * JPEG where the screen asked, and returns RESULT_OK; the screen must then show 上传成功. Assertions
 * read the server's pictures table or the joined screen texts.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.ui.bean.login.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.click;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.next;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.start;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExtractionAmountTest extends ServerTestBase {

    @Test
    public void todayPicksPosUploadsProofAndShowsTheStatus() throws Exception {
        login("13800000001", "123456");
        TodayExtractionAmountActivity today = start(TodayExtractionAmountActivity.class);
        click(today, R.id.select_pos);
        // texts puts "|" after every view's text and contains matches a substring, so the POS
        // number only has to appear in some view; next has already checked the started class.
        assertTrue(texts(next(today, SelectPOSActivity.class)).contains("454564650"));

        takePhoto(today, R.id.upload_photo);
        // One upload must leave exactly one picture row.
        assertEquals(1, server.table("pictures").size());
        click(today, R.id.btn_register);
        assertTrue(texts(next(today, VerifyStatusActivity.class)).contains("资料已提交，正在审核"));
    }

    @Test
    public void datePicksTheRangeAndPos() {
        DateExtractionAmountActivity date = start(DateExtractionAmountActivity.class);
        pickDate(date, R.id.select_start_date, "startDate", 5);
        pickDate(date, R.id.select_end_date, "endDate", 20);
        // The separators let a label and the view after it be matched together. pickDate gave
        // month 0 and day 5, which the screen shows as 2026年01月05日 after 开始日期.
        assertTrue(texts(date).contains("开始日期|2026年01月05日|"));
        assertTrue(texts(date).contains("结束日期|2026年01月20日|"));
        click(date, R.id.select_pos);
        next(date, SelectPOSActivity.class);
    }

    @Test
    public void uploadIdentificationUploadsTheIdCard() throws Exception {
        login("13800000001", "123456");
        UploadIdentificationActivity upload = start(UploadIdentificationActivity.class);
        Drawable front = ((ImageView) upload.findViewById(R.id.upload_id_card_up)).getDrawable();
        takePhoto(upload, R.id.upload_id_card_down);
        // Uploading the back side must leave the front image view holding the same drawable
        // object.
        assertSame(front, ((ImageView) upload.findViewById(R.id.upload_id_card_up)).getDrawable());
        // The stored picture records an accountId, which must be "10001" after this login.
        assertEquals("10001", server.table("pictures").getJSONObject(0).getString("accountId"));
        click(upload, R.id.btn_register);
        next(upload, VerifyStatusActivity.class);
    }

    @Test
    public void userExtractionAmountShowsTheMerchant() {
        login("13800000001", "123456");
        // Saved before start, so the screen can show the merchant name and number that the
        // assertion expects next to each other.
        Session.load().getDefaultSettle().save();
        assertTrue(texts(start(UserExtractionAmountActivity.class)).contains("好味餐厅|KY1000000001|"));
    }

    /** A camera app takes the photo into EXTRA_OUTPUT; the screen uploads it and says so. */
    private void takePhoto(final Activity activity, int photoView) throws Exception {
        // Adds a test activity with an ACTION_IMAGE_CAPTURE filter in the default category, so a
        // capture intent resolves to an activity. The filter is added after the activity because
        // it attaches to that component.
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, filter);

        click(activity, photoView);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes straight to output.getPath(), so this relies on the screen passing a file URI
        // whose path exists on disk.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The upload result arrives after the activity result is handled, so the check waits for
        // the text before asserting it.
        waitFor(() -> texts(activity).contains("上传成功"));
        assertTrue(texts(activity).contains("上传成功"));
    }

    private static void pickDate(Activity activity, int item, String tag, int day) {
        click(activity, item);
        // The dialog is found by the tag the screen used for this item, "startDate" or "endDate";
        // a different tag gives null and a NullPointerException on the next line.
        DatePickerDialog dialog = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        // Months are zero-based here, so 0 is January.
        dialog.onDayOfMonthSelected(2026, 0, day);
        dialog.getDialog().findViewById(R.id.mdtp_ok).performClick();
    }
}

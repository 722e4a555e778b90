/*
 * Opens NewImportActivity, with no extras, for the approved merchant 13800000001. The test waits
 * for the merchant name, checks the number and address texts, and waits for the door photo to
 * load. It opens that photo in PhotoViewActivity through the intent that was started and checks
 * the title. Clicking next then shows the settlement account number and branch.
 */
package com.zenvito.anypay.merchant.ui.activity.merchant;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.ImportTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NewImportShowTest extends ImportTestBase {

    @Test
    public void anApprovedMerchantSeesItsDataAndPhotos() {
        login("13800000001", "123456");
        NewImportActivity activity = Robolectric.setupActivity(NewImportActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "好味餐厅") != null);
        assertNotNull(findText(root, "KY1000000001"));
        assertNotNull(findText(root, "天河路1号"));
        ImageView door = (ImageView) activity.findViewById(R.id.merchantPhoto);
        // The image arrives after the texts, so the drawable needs its own wait before it is
        // clicked.
        waitFor(() -> door.getDrawable() != null);
        assertNotNull(door.getDrawable());

        door.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, view).setup().get();
        assertEquals("店铺门头", photo.getSupportActionBar().getTitle());

        click(activity, R.id.next);
        assertNotNull(findText(root, "6222020000000000001"));
        assertNotNull(findText(root, "中国工商银行广州天河支行"));
    }
}

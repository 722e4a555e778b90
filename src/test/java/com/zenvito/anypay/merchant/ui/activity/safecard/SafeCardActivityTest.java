/*
 * Logs in, builds the safe-card screen, and checks its title and the session's settlement card
 * number. It then checks that pressing confirm starts UpdateSafeCardActivity.
 */
package com.zenvito.anypay.merchant.ui.activity.safecard;

import android.content.Intent;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SafeCardActivityTest extends ServerTestBase {

    @Test
    public void showsTheSessionsSettlementCardAndOpensTheChange() {
        login("13800000001", "123456");
        SafeCardActivity activity = Robolectric.buildActivity(SafeCardActivity.class).setup().get();

        assertEquals("安全卡", activity.getSupportActionBar().getTitle().toString());
        assertEquals("6222020000000000001", ((TextView) activity.findViewById(R.id.cardNo)).getText().toString());

        // Robolectric records started activities instead of launching them, so the click is
        // checked through the shadow's next started intent.
        activity.findViewById(R.id.confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateSafeCardActivity.class.getName(), next.getComponent().getClassName());
    }
}

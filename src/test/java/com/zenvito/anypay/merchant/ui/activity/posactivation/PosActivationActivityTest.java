/*
 * Activates a POS terminal for 13800000001 and then finds it in the terminal list. The model row
 * starts PosModelActivity for a result. The test builds that screen from the same intent, clicks
 * N910 and passes its result code and intent back so that the activation screen shows the model
 * label. A missing terminal number is rejected. With both numbers set, the server's reply appears
 * in a MaterialDialog whose positive button finishes the screen, and the list shows 10000002
 * without 停用.
 */
package com.zenvito.anypay.merchant.ui.activity.posactivation;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.ui.activity.term.TermManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PosActivationActivityTest extends ServerTestBase {

    @Test
    public void activatesTheTerminalWithThePickedModel() {
        login("13800000001", "123456");
        PosActivationActivity activation = Robolectric.buildActivity(PosActivationActivity.class).setup().get();
        activation.findViewById(R.id.layout_pos_model).performClick();
        Intent pick = shadowOf(activation).getNextStartedActivityForResult().intent;
        PosModelActivity picker = Robolectric.buildActivity(PosModelActivity.class, pick).setup().get();
        waitFor(() -> texts(picker).contains("N910"));
        click(picker, "N910");
        // The picker must finish with its own RESULT_CODE, and receiveResult passes that code to
        // the activation screen.
        assertEquals(PosModelActivity.RESULT_CODE, shadowOf(picker).getResultCode());
        shadowOf(activation).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(texts(activation).contains("新大陆 N910"));

        ((EditText) activation.findViewById(R.id.edt_serial_no)).setText("N910A0000002");
        activation.findViewById(R.id.activation).performClick();
        assertTrue(texts(activation).contains("请输入终端号"));

        ((EditText) activation.findViewById(R.id.edt_terminal_no)).setText("10000002");
        activation.findViewById(R.id.activation).performClick();
        // The dialog appears only once the server has replied, so the test polls the latest dialog
        // until it is a MaterialDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("终端10000002激活成功", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activation.isFinishing());

        TermManagerActivity list = Robolectric.buildActivity(TermManagerActivity.class).setup().get();
        waitFor(() -> texts(list).contains("10000002"));
        assertFalse(texts(list).contains("停用"));
    }
}

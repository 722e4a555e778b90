/*
 * Runs finance account opening for a merchant without an account. The page loads a rate and a
 * seven-point chart, and the create step fills in the phone number. An SMS code is requested from
 * the test server; a wrong code is rejected, and the right one starts the pay password screen for
 * a result. That screen rejects a mismatched confirmation before accepting. Its result is fed back
 * to the binding screen, whose info dialog is confirmed before the stored password is checked and
 * completing opens the finance home.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.InfoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.passguard.PassGuardEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FinanceBindCardActivityTest extends FinanceTestBase {

    @Test
    public void opensTheAccountAndSetsThePayPassword() {
        login("13800000001", "123456");
        // Both the cache and the intent extra say no finance account exists yet.
        app().saveCache("isCreateAccount", false);
        Activity bind = Robolectric.buildActivity(FinanceBindCardActivity.class,
                new Intent().putExtra("isCreateAccount", false)).setup().get();
        waitFor(() -> text(bind, "3.25%") != null);
        assertEquals(7, ((LineChart) bind.findViewById(R.id.line_chart)).getData().getEntryCount());

        click(bind.findViewById(R.id.createAccount));
        assertEquals("13800000001", ((EditText) bind.findViewById(R.id.bankPhone)).getText().toString());
        click(bind.findViewById(R.id.getcodebutton));
        // The issued code lives on the test server, so the test waits for it and reads it back
        // rather than guessing it.
        waitFor(() -> server.smsCode("13800000001") != null);
        ((CheckBox) bind.findViewById(R.id.proctl)).setChecked(true);
        ((EditText) bind.findViewById(R.id.eidt_code)).setText("wrong");
        click(bind.findViewById(R.id.btn_next));
        waitFor(() -> text(bind, "短信验证码错误") != null);
        assertNotNull(text(bind, "短信验证码错误"));

        ((EditText) bind.findViewById(R.id.eidt_code)).setText(server.smsCode("13800000001"));
        click(bind.findViewById(R.id.btn_next));
        // peek leaves the request queued so getNextStartedActivityForResult can take it on the
        // next line.
        waitFor(() -> shadowOf(bind).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(bind).getNextStartedActivityForResult();
        Activity setPassword = Robolectric.buildActivity(SetPayPasswordActivity.class, request.intent).setup().get();
        PassGuardEdit password = setPassword.findViewById(R.id.password);
        password.setText("123456");
        click(setPassword.findViewById(R.id.confirm));
        // The same field takes the confirmation entry, and here it differs from the first entry.
        password.setText("654321");
        click(setPassword.findViewById(R.id.confirm));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        password.setText("123456");
        click(setPassword.findViewById(R.id.confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(setPassword).getResultCode());

        // receiveResult hands the password screen's result to the binding screen, as the system
        // would when that screen closes.
        shadowOf(bind).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(setPassword).getResultIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InfoDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.infoConfirm));
        assertEquals("Uv7sKYg+wGy09pOvmBmVAQ==", server.find("financeAccounts", "accountId", "10001").getString("pwd"));

        click(bind.findViewById(R.id.btn_complete));
        next(bind, FinanceIndexActivity.class);
        assertTrue(bind.isFinishing());
    }
}

/*
 * Registers one phone number three times. A wrong SMS code must give an error snackbar, and the
 * code the test server issued must finish the screen so that login with the new password succeeds.
 * The same phone again must be refused as already registered. snackbar waits for the design
 * library's snackbar text view and returns its text.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends ServerTestBase {
    private static final String PHONE = "13900000009";

    @Test
    public void registersOncePerPhoneWithTheSmsCode() {
        Activity activity = register("12345");
        assertEquals("短信验证码错误", snackbar(activity));

        activity = register(null);
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(login(PHONE, "abc123").isSuccess());

        assertEquals("该手机号已注册", snackbar(register(null)));
    }

    /** Types the phone, asks for a code, types the code (the one sent when null) and a password, submits. */
    private Activity register(String code) {
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        TextView getCode = activity.findViewById(R.id.getcodebutton);
        getCode.performClick();
        // The button's text gains 秒 once its countdown starts after the code request; the wait
        // makes sure the code exists before server.smsCode is asked for it.
        waitFor(() -> getCode.getText().toString().contains("秒"));
        ((EditText) activity.findViewById(R.id.et_code)).setText(code == null ? server.smsCode(PHONE) : code);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("abc123");
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    /**
     * Package-private and static, so other tests in this package can read a screen's snackbar too;
     * it returns the first snackbar text view found in the activity.
     */
    static String snackbar(Activity activity) {
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }
}

/*
 * Resets the login password by SMS code for 13800000001 without logging in first. The 秒 countdown
 * on the code button marks the point at which the server's code is read back. After submit the
 * screen must finish, the new password must log in and the old one must fail.
 */
package com.zenvito.anypay.merchant.ui.activity.passwd;

import android.widget.EditText;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPwdActitivyTest extends ServerTestBase {

    @Test
    public void resetsTheLoginPasswordWithTheSmsCode() {
        ForgetPwdActitivy activity = Robolectric.buildActivity(ForgetPwdActitivy.class).setup().get();
        ((EditText) activity.findViewById(R.id.eidt_phone)).setText("13800000001");
        TextView getCode = (TextView) activity.findViewById(R.id.getcodebutton);
        getCode.performClick();
        waitFor(() -> getCode.getText().toString().contains("秒"));
        ((EditText) activity.findViewById(R.id.eidt_code)).setText(server.smsCode("13800000001"));
        ((EditText) activity.findViewById(R.id.eidt_pwd)).setText("new654321");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(login("13800000001", "new654321").isSuccess());
        assertFalse(login("13800000001", "123456").isSuccess());
    }
}

/*
 * Resets the pay password by SMS for 13800000004. The test opens the forget screen from the
 * password keyboard, requests a code and types the code the test server recorded for that phone.
 * It then builds the set-password screen from the intent started for a result. The new password is
 * typed and confirmed, the result is handed back, and the forget screen must finish. Two direct
 * FIN002_0050 calls for 1.00 then show that the server rejects the old ciphertext and accepts the
 * new one.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import cn.passguard.PassGuardEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManagerMoneyForgetPwdActivityTest extends FinanceTestBase {

    @Test
    public void resetsThePayPasswordWithAnSmsCode() {
        login("13800000004", "123456");
        Activity keyboard = Robolectric.buildActivity(FinancePasswdKeyboardActivity.class).setup().get();
        click(keyboard.findViewById(R.id.forgetPasswd));
        Activity forget = next(keyboard, ManagerMoneyForgetPwdActivity.class);
        click(forget.findViewById(R.id.getcodebutton));
        // The code exists on the server only after the request has been handled, so it is read
        // after this wait.
        waitFor(() -> server.smsCode("13800000004") != null);
        ((EditText) forget.findViewById(R.id.eidt_code)).setText(server.smsCode("13800000004"));
        click(forget.findViewById(R.id.btn_next));

        ShadowActivity.IntentForResult request = shadowOf(forget).getNextStartedActivityForResult();
        Activity setPassword = Robolectric.buildActivity(SetPayPasswordActivity.class, request.intent).setup().get();
        assertEquals("设置新支付密码", ((TextView) setPassword.findViewById(R.id.title)).getText().toString());
        // The same six digits go in twice, first as the entry and then as the confirmation, and
        // each is followed by a confirm click.
        for (int i = 0; i < 2; i++) {
            ((PassGuardEdit) setPassword.findViewById(R.id.password)).setText("654321");
            click(setPassword.findViewById(R.id.confirm));
        }
        shadowOf(forget).receiveResult(request.intent, shadowOf(setPassword).getResultCode(), shadowOf(setPassword).getResultIntent());
        waitFor(forget::isFinishing);
        assertTrue(forget.isFinishing());

        // the keyboard ciphertexts of the old (123456) and the new (654321) password
        assertEquals("支付密码错误", run(HttpService.getInstance().FIN002_0050("13800000004", "1.00", "Uv7sKYg+wGy09pOvmBmVAQ==", KEY)).getError());
        assertTrue(run(HttpService.getInstance().FIN002_0050("13800000004", "1.00", "D8U+7K7j691fsumtz34i4w==", KEY)).isSuccess());
    }
}

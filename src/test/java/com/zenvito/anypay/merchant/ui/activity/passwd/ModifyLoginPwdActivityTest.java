/*
 * Changes the login password for 13800000001. The test first checks that the second eye toggle
 * shows the new password as plain text. It then submits a wrong original password and expects a
 * snackbar error. Submitting again with the right original password must finish the screen and
 * make the new password valid for login.
 */
package com.zenvito.anypay.merchant.ui.activity.passwd;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModifyLoginPwdActivityTest extends ServerTestBase {

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        login("13800000001", "123456");
        ModifyLoginPwdActivity activity = Robolectric.buildActivity(ModifyLoginPwdActivity.class).setup().get();
        EditText newPwd = (EditText) activity.findViewById(R.id.newPwd);
        activity.findViewById(R.id.showEye2).performClick();
        assertFalse(newPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Idling the looper runs any work the toggle posted before the fields are filled.
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.originPwd)).setText("111111");
        newPwd.setText("abc999");
        activity.findViewById(R.id.commit).performClick();
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("原登录密码错误", ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        ((EditText) activity.findViewById(R.id.originPwd)).setText("123456");
        activity.findViewById(R.id.commit).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(login("13800000001", "abc999").isSuccess());
    }
}

/*
 * Changes the refund password on the modify screen for account 13800000002. A wrong old password
 * is refused and clears the old-password field. The right one succeeds and closes the screen, and
 * afterwards the server accepts the MD5 hash of the new password.
 */
package com.zenvito.anypay.merchant.order;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.refund.ModifyRefundPsdActivity;

import com.zenvito.component.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModifyRefundPsdTest extends OrderTestBase {

    /**
     * Clears earlier toasts first, so the wait ends only on the toast this submission produces;
     * the new password is entered only in the confirm field.
     */
    private void modify(ModifyRefundPsdActivity activity, String oldPassword, String newPassword) {
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.refund_modify_old_psd)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.refund_modify_psd_confirm)).setText(newPassword);
        click(activity.findViewById(R.id.refund_modify_btn_revoke));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void changesThePasswordOnlyWithTheRightOldOne() {
        // 老街便利店 has the refund password 111111
        login("13800000002", "123456");
        ModifyRefundPsdActivity activity = Robolectric.buildActivity(ModifyRefundPsdActivity.class).setup().get();

        modify(activity, "222222", "333333");
        assertEquals("旧退款密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.refund_modify_old_psd)).getText().toString());
        assertFalse(activity.isFinishing());

        modify(activity, "111111", "333333");
        assertEquals("修改退款密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // checkReFundPsd takes the MD5 of the password, and a result of S means the server matched
        // it.
        String check = (String) run(HttpService.getInstance().checkReFundPsd(MD5.encryptMD5("333333"))).getResult();
        assertEquals("S", JSON.parseObject(check).getString("result"));
    }
}

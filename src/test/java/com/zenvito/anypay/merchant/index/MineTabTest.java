/*
 * Opens the mine tab for the approved account and checks the shop name with the role and phone
 * line. It then taps each item. The security card item asks to open a finance account, and the
 * others start activities or a dial intent. opened reports either the started class name or, for
 * an implicit intent, its action and data.
 */
package com.zenvito.anypay.merchant.index;

import android.content.Intent;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.msgcenter.MsgCenterActivity;
import com.zenvito.anypay.merchant.ui.activity.term.TermManagerActivity;
import com.zenvito.anypay.merchant.ui.activity.transfer.BindDeviceActivity;

import org.junit.Test;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends IndexTestBase {

    private static String opened(NewIndexActivity index, String item) {
        click(index, item);
        waitFor(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent intent = shadowOf(index).getNextStartedActivity();
        // A dial intent names no component, so the action and the data are joined with a space,
        // giving ACTION_DIAL followed by the tel: URI.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
    }

    @Test
    public void showsTheOperatorAndRoleAndOpensEachItem() {
        NewIndexActivity index = openIndex("13800000001");
        // Switches tabs by clicking the tab view itself, before the items are read.
        index.findViewById(R.id.mineTab).performClick();
        String shown = texts(index);
        assertTrue(shown, shown.contains("好味餐厅\n经营者  13800000001"));

        click(index, "安全卡");
        waitFor(() -> dialogMessage() != null);
        assertTrue(dialogMessage().contains("开通理财账户"));
        // Dismisses the finance prompt so that the next items are tapped on a bare screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        assertEquals(MsgCenterActivity.class.getName(), opened(index, "消息中心"));
        assertEquals(Intent.ACTION_DIAL + " tel:4001234567", opened(index, "客服电话 400-123-4567"));
        assertEquals(BindDeviceActivity.class.getName(), opened(index, "设备绑定"));
        assertEquals(TermManagerActivity.class.getName(), opened(index, "终端管理"));
    }
}

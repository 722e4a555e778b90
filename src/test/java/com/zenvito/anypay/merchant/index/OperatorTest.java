/*
 * Goes through the staff screens. The list shows the existing operator, and the add menu opens the
 * form. Saving with a phone that is already in use is refused and adds no staff record, while
 * saving with a new phone adds one. Editing an operator opens the same form with the phone field
 * disabled. After each save, the dialog's cancel closes the form, and the result is handed to the
 * list by hand so the list reloads.
 */
package com.zenvito.anypay.merchant.index;

import android.app.Activity;
import android.widget.EditText;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.operator.OperatorActivity;
import com.zenvito.anypay.merchant.ui.activity.operator.OperatorRightActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OperatorTest extends IndexTestBase {

    /** Fills the form and saves; true once the dialog or the snackbar says what is expected. */
    private static boolean save(OperatorRightActivity form, String name, String phone, int role, String expected) {
        // Waits until the form has loaded its role labels before filling it in.
        waitFor(() -> texts(form).contains("店小二"));
        ((EditText) form.findViewById(R.id.opratorName)).setText(name);
        // A null phone leaves the field untouched, as needed when editing, where the field is
        // disabled.
        if (phone != null) {
            ((EditText) form.findViewById(R.id.phoneNum)).setText(phone);
        }
        form.findViewById(role).performClick();
        // Forgets earlier dialogs so that dialogMessage can only see one that this save opens.
        ShadowDialog.reset();
        form.findViewById(R.id.next).performClick();
        // The expected text may come either as the dialog's message or as text on the form; either
        // one ends the wait.
        waitFor(() -> expected.equals(dialogMessage()) || texts(form).contains(expected));
        return expected.equals(dialogMessage()) || texts(form).contains(expected);
    }

    /** 返回列表页, as the list screen receives it. */
    private static void backToList(OperatorActivity list, OperatorRightActivity form) {
        // The dialog's cancel button must finish the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.infoCancel).performClick();
        assertTrue(form.isFinishing());
        // The two activities are built separately, so the result is handed to the list's shadow,
        // with the form's intent as the request.
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
    }

    @Test
    public void listsAddsAndEditsOperatorsAndRefusesAUsedPhone() {
        NewIndexActivity index = openIndex("13800000001");
        click(index, "店员管理");
        OperatorActivity list = next(index, OperatorActivity.class);
        waitFor(() -> texts(list).contains("小王"));
        assertTrue(texts(list).contains("小王\n店小二\n13900000011"));

        // The add screen is opened through the options menu item.
        shadowOf(list).clickMenuItem(R.id.add_operator);
        OperatorRightActivity add = next(list, OperatorRightActivity.class);
        assertTrue(save(add, "小李", "13800000001", R.id.layout_one, "该手机号已被使用"));
        // After the refusal, the staff table still holds only the existing operator.
        assertEquals(1, server.table("staff").size());
        assertTrue(save(add, "小李", "13900000022", R.id.layout_one, "角色 小李 添加成功"));
        backToList(list, add);
        waitFor(() -> texts(list).contains("小李"));
        assertTrue(texts(list).contains("小李\n店长\n13900000022"));

        click(list, "小王");
        OperatorRightActivity edit = next(list, OperatorRightActivity.class);
        waitFor(() -> texts(edit).contains("13900000011"));
        // When editing, the phone cannot be changed.
        assertFalse(edit.findViewById(R.id.phoneNum).isEnabled());
        assertTrue(save(edit, "王小二", null, R.id.layout_one, "角色 王小二 修改成功"));
        backToList(list, edit);
        waitFor(() -> texts(list).contains("王小二"));
        assertTrue(texts(list).contains("王小二\n店长\n13900000011"));
    }
}

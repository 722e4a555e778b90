/*
 * Tests picking a bank two ways, each on a freshly opened picker. One touches the side letter bar
 * to jump the full list to a letter; the other types a Chinese or pinyin query into the search
 * box. Either pick must finish the picker with RESULT_OK and leave the chosen bank's code and name
 * in the app cache.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvito.anypay.merchant.PickerTestBase;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankPickerActivityTest extends PickerTestBase {

    @Test
    public void pickABankByTheLetterBarAndBySearch() throws Exception {
        login("13800000001", "123456");
        BankPickerActivity picker = open();
        ListView all = (ListView) picker.findViewById(R.id.listview_all_city);
        assertEquals(10, all.getAdapter().getCount());
        // 字母条按 J: 列表跳到交通银行, 点它
        View bar = picker.findViewById(R.id.side_letter_bar);
        // If the bar splits its height evenly over 26 letters, J is the tenth, so its middle lies
        // at 9.5/26 of the height, about 365 px on a 1000 px bar.
        float y = bar.getHeight() * (9.5f / 26);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("J", ((TextView) picker.findViewById(R.id.tv_letter_overlay)).getText().toString());
        // The letter touch moves the list's selection to the first entry for that letter, so the
        // selected position is the item clicked.
        all.performItemClick(null, all.getSelectedItemPosition(), 0);
        assertPicked(picker, "BCOM", "交通银行");

        picker = open();
        EditText search = (EditText) picker.findViewById(R.id.et_search);
        ListView results = (ListView) picker.findViewById(R.id.listview_search_result);
        search.setText("招商");
        assertEquals(1, results.getAdapter().getCount());
        // Clearing the query hides the result list rather than leaving it visible and empty.
        search.setText("");
        assertEquals(View.GONE, results.getVisibility());
        // Pinyin input must find the same bank as its Chinese name.
        search.setText("zhaoshang");
        assertEquals(View.VISIBLE, results.getVisibility());
        results.performItemClick(null, 0, 0);
        assertPicked(picker, "CMB", "招商银行");
    }

    private static BankPickerActivity open() throws Exception {
        BankPickerActivity picker = Robolectric.buildActivity(BankPickerActivity.class).setup().get();
        final ListView all = (ListView) picker.findViewById(R.id.listview_all_city);
        until(() -> all.getAdapter() != null);
        return picker;
    }

    private static void assertPicked(BankPickerActivity picker, String code, String name) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        BankInfo picked = AnyPayApplication.getAppContext().getCacheClear(BankInfo.class);
        assertEquals(code, picked.getCode());
        assertEquals(name, picked.getName());
    }
}

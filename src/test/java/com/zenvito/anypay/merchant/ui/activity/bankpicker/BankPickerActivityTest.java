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
    public void pickABankBySearchAfterTheLetterBarAndAnEmptySearch() throws Exception {
        login("13800000001", "123456");
        BankPickerActivity picker = Robolectric.buildActivity(BankPickerActivity.class).setup().get();
        final ListView all = (ListView) picker.findViewById(R.id.listview_all_city);
        until(() -> all.getAdapter() != null);
        assertEquals(10, all.getAdapter().getCount());

        // 字母条按 J: 列表跳到交通银行
        View bar = picker.findViewById(R.id.side_letter_bar);
        float y = bar.getHeight() * (9.5f / 26);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("J", ((TextView) picker.findViewById(R.id.tv_letter_overlay)).getText().toString());
        assertEquals("交通银行", ((BankInfo) all.getItemAtPosition(all.getSelectedItemPosition())).getName());

        EditText search = (EditText) picker.findViewById(R.id.et_search);
        ListView results = (ListView) picker.findViewById(R.id.listview_search_result);
        search.setText("");
        assertEquals(View.GONE, results.getVisibility());
        search.setText("招商");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        BankInfo picked = AnyPayApplication.getAppContext().getCacheClear(BankInfo.class);
        assertEquals("308", picked.getCode());
        assertEquals("招商银行", picked.getName());
    }
}

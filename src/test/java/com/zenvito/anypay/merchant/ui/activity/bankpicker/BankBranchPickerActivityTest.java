/*
 * Opens the branch picker with bank, province and city extras and waits for the branch list to
 * load from the test server. It checks the two branches in order. It also checks that picking the
 * second one returns RESULT_OK and leaves that branch in the app cache.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zenvito.anypay.merchant.PickerTestBase;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BankBranchPickerActivityTest extends PickerTestBase {

    @Test
    public void branchesOfTheBankInTheCityArePickable() throws Exception {
        login("13800000001", "123456");
        // 与 ImportAccountFragment 传的 extras 相同
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankBranchPickerActivity.class)
                .putExtra("bankCode", "ICBC").putExtra("bankName", "中国工商银行")
                .putExtra("provinceCode", "440000").putExtra("cityCode", "440100");
        BankBranchPickerActivity picker = Robolectric.buildActivity(BankBranchPickerActivity.class, intent).setup().get();
        final ListView list = (ListView) picker.findViewById(R.id.listview_all_city);
        // The adapter appears after the request returns, so the test polls for it before counting
        // rows.
        until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("中国工商银行广州天河支行", ((BankInfo) list.getItemAtPosition(0)).getName());
        assertEquals("中国工商银行广州越秀支行", ((BankInfo) list.getItemAtPosition(1)).getName());

        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // getCacheClear reads the cached pick; its code must be that of the second branch clicked
        // above.
        assertEquals("102581000002", AnyPayApplication.getAppContext().getCacheClear(BankInfo.class).getCode());
    }
}

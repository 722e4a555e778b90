/*
 * Drives the city picker after logging in. With the city database open, the full list shows eight
 * cities, and the search field filters by Chinese name or by pinyin initials. Picking a result
 * finishes the picker with RESULT_OK and leaves the chosen City in the application cache.
 */
package com.zenvito.anypay.merchant.ui.activity.secondcitypicker;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvito.anypay.merchant.PickerTestBase;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.model.City;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.component.db.DbManagerImpl;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CityPickerActivityTest extends PickerTestBase {

    @Test
    public void searchByNameOrPinyinInitialsAndPick() throws Exception {
        login("13800000001", "123456");
        // 与启动页 LoadingActivity 一样打开数据库
        AnyPayApplication app = AnyPayApplication.getAppContext();
        DbManagerImpl.init(app, app.getDaoConfig());

        // The database is initialised before the activity is built because the all-city count is
        // checked right after setup().
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        assertEquals(8, ((ListView) picker.findViewById(R.id.listview_all_city)).getAdapter().getCount());
        EditText search = (EditText) picker.findViewById(R.id.et_search);
        ListView results = (ListView) picker.findViewById(R.id.listview_search_result);
        // Setting the text filters at once, so the result adapter is counted without idling the
        // looper: the full name gives one match and the initials "sz" give two.
        search.setText("杭州");
        assertEquals(1, results.getAdapter().getCount());
        search.setText("sz");
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("深圳市", ((City) results.getItemAtPosition(0)).getCityName());

        results.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked City is read from the application cache, and its city and province codes must
        // belong to the first "sz" result.
        City picked = app.getCacheClear(City.class);
        assertEquals("440300", picked.getCityCode());
        assertEquals("440000", picked.getProvCode());
    }
}

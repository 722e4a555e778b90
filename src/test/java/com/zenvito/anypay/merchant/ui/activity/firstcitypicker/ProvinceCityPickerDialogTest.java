/*
 * Opens the province, city and county picker dialog on a bare FragmentActivity, taps a row on each
 * of the three wheels and confirms. The listener stores the three picked models in picked, which
 * the assertions read after the main looper has run. tapRowBelowCenter turns a row offset into a
 * touch height, assuming seven visible rows per wheel.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProvinceCityPickerDialogTest {

    /**
     * The picker listener fills this on confirm: index 0 is the province, 1 the city and 2 the
     * county.
     */
    private final PickerModel[] picked = new PickerModel[3];

    @Test
    public void pickProvinceCityAndCountyOnTheWheels() {
        // 与 ImportBaseInfoFragment 一样打开滚轮
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProvinceCityPickerDialog dialog = ProvinceCityPickerDialog.newInstance();
        dialog.setPickerListener((province, city, county) -> {
            picked[0] = province;
            picked[1] = city;
            picked[2] = county;
        });
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        Dialog window = dialog.getDialog();

        tapRowBelowCenter(window.findViewById(R.id.wv_province), 3);
        tapRowBelowCenter(window.findViewById(R.id.wv_city), 1);
        tapRowBelowCenter(window.findViewById(R.id.wv_country), 1);
        window.findViewById(R.id.iv_wheel_ok).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("浙江省", picked[0].getName());
        assertEquals("宁波市", picked[1].getName());
        assertEquals("330212", picked[2].getCode());
    }

    /** 点击滚轮中间一行下面第 rows 行 */
    private static void tapRowBelowCenter(View wheel, int rows) {
        // With seven rows, the centre row spans 3 to 4 row heights, so 3.5 is its middle. For rows
        // 1 on a 700-pixel wheel, y is 100 × 4.5 = 450.
        float rowHeight = wheel.getHeight() / 7f;
        float y = rowHeight * (3.5f + rows);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper();
    }
}

/*
 * Tests the D0 settings for a signed and an unsigned merchant. openD0 queries the D0 state, caches
 * it under d0State and picks the screen by the signed flag. For the signed merchant each switch
 * tap updates the server and starts a fresh settings screen, which next builds. The unsigned
 * merchant applies instead and lands on a settings screen in auditing state, with the switch
 * hidden.
 */
package com.zenvito.anypay.merchant.ui.activity.d0;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class D0SetActivityTest extends ServerTestBase {

    @Test
    public void signedSwitchesD0AndUnsignedApplies() {
        login("13800000001", "123456");
        Activity set = openD0();
        View d0Switch = set.findViewById(R.id.d0SwitchView);
        assertFalse(d0Switch.isSelected());

        d0Switch.performClick();
        Activity old = set;
        set = next(set);    // 更新后重新查询, 已签约: 新的 D0SetActivity 取代旧的
        assertTrue(old.isFinishing());
        // The server's stored state confirms the first tap turned D0 on, not only the switch's
        // look.
        assertTrue(server.find("d0States", "merchantId", "KY1000000001").getBooleanValue("opened"));
        assertTrue(set.findViewById(R.id.d0SwitchView).isSelected());
        set.findViewById(R.id.d0SwitchView).performClick();
        set = next(set);
        assertFalse(set.findViewById(R.id.d0SwitchView).isSelected());

        // 未签约的老商户: D0Activity 申请开通, 进入审核
        login("13800000002", "123456");
        Activity apply = openD0();
        assertTrue(apply instanceof D0Activity);
        apply.findViewById(R.id.btn_apply).performClick();
        Activity auditing = next(apply);
        assertTrue(apply.isFinishing());
        assertEquals(View.GONE, auditing.findViewById(R.id.d0SwitchView).getVisibility());
        assertEquals(View.VISIBLE, auditing.findViewById(R.id.checkingState).getVisibility());
    }

    /** As Index1Adapter's D0 tile: query, cache "d0State", open the screen for it. */
    private Activity openD0() {
        JSONObject state = JSON.parseObject((String) run(HttpService.getInstance().management_d0_getResult()).getResult());
        AnyPayApplication.getAppContext().saveCache("d0State", state);
        Class<? extends Activity> screen = state.getBoolean("signed") ? D0SetActivity.class : D0Activity.class;
        return Robolectric.buildActivity(screen).setup().get();
    }

    private Activity next(Activity from) {
        // A one-element array lets the lambda store the intent it found, since locals a lambda
        // captures must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Builds D0SetActivity from whichever intent was started, because every transition in this
        // test leads to that screen.
        return Robolectric.buildActivity(D0SetActivity.class, started[0]).setup().get();
    }
}

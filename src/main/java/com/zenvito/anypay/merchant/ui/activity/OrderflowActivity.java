/*
 * Hosts one OrderFragment in the container view and passes it the is_select_order flag from the
 * launch intent as arguments. When the activity is recreated, it reuses the fragment the fragment
 * manager already holds under the fragment's tag. A second copy is not added.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.fragment.OrderFragment;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_orderflow)
public class OrderflowActivity extends AnyPayActivity {
    public static boolean is_index;
    private OrderFragment orderFragment = new OrderFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // A missing key reads as false, so callers that omit the flag get the
                // non-selecting mode.
                boolean is_select_order = bundle.getBoolean("is_select_order");
                Bundle bundlefragment = new Bundle();
                bundlefragment.putBoolean("is_select_order", is_select_order);
                orderFragment.setArguments(bundlefragment);
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager has already restored the earlier
        // fragment under this tag. Adding again would stack a duplicate in the container.
        boolean restored = fragmentManager.findFragmentByTag(orderFragment.getTAG()) instanceof OrderFragment;
        if (restored) {
            // The restored fragment replaces the new one built above, so the arguments just set
            // are dropped and the restored one keeps its saved arguments.
            orderFragment = (OrderFragment) fragmentManager.findFragmentByTag(orderFragment.getTAG());
        }
        // This runs for both the new and the restored fragment, because this setting is not
        // carried over with the fragment's arguments.
        orderFragment.setShowBack(true);
        if (!restored) {
            FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, orderFragment, orderFragment.getTAG());
            // The fragment is added only on a fresh start, tagged so that the lookup above can
            // find it next time.
            fragmentTransaction.commit();
        }
    }
}

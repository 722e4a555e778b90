/*
 * Loads the test layout, which binds three tab views, a radio group and a recycler view. On create
 * it calls setDefault on the home tab and then shows a circle badge on that same tab.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.widget.IndexTabView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

@Layout(layoutId = R.layout.activity_test)
public class TestActivity extends AnyPayActivity {
    @BindView(R.id.brb_main_home)
    IndexTabView brb_main_home;
    @BindView(R.id.brb_main_me)
    IndexTabView brb_main_me;
    @BindView(R.id.brb_main_message)
    IndexTabView brb_main_message;

    @BindView(R.id.rg_main_tab)
    RadioGroup rg_main_tab;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        brb_main_home.setDefault();

        brb_main_home.showCirclePointBadge();

    }
}

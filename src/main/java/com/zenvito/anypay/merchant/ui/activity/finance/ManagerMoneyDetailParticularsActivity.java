/*
 * Builds a tabbed pager of ManagerMoneyDetailFragment pages, one per PageType value, and asks a
 * page to load its records when the user switches to it. The fragments are created once in
 * onCreate and kept in an array. The adapter, the page-change listener and the tab titles all
 * index that array by position.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.fragment.ManagerMoneyDetailFragment;
import com.zenvito.anypay.merchant.ui.fragment.ManagerMoneyDetailFragment.PageType;
import com.zenvito.component.annotation.Layout;

/**
 * 理财账户明细: 全部 / 转入 / 转出 / 收益 四页 (ManagerMoneyDetailFragment), 每页在第一次显示时加载
 */
@Layout(layoutId = R.layout.activity_manager_money_detail_particulars)
public class ManagerMoneyDetailParticularsActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ManagerMoneyDetailFragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        PageType[] pageTypes = PageType.values();
        // Titles are matched to PageType values by index, so the enum must have at most four
        // values and in this order; a fifth value would run past this array.
        String[] titles = {"全部", "转入", "转出", "收益"};
        fragments = new ManagerMoneyDetailFragment[pageTypes.length];
        for (int i = 0; i < pageTypes.length; i++) {
            fragments[i] = ManagerMoneyDetailFragment.newInstance(titles[i], pageTypes[i], i);
        }
        // The adapter returns the prebuilt instances rather than creating new ones in getItem.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragments[position].getTITLE();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on each switch to a page, revisits included, but ViewPager does not call it
                // for the page shown at start, so this listener does not load the opening page.
                fragments[position].loadDetail();
            }
        });
        // Called after the adapter is set, so the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}

/*
 * Lists balance transactions across four pages: the current month, the last month, the last three
 * months, and a custom time range. Each page is held in a ViewPager with tabs, and a segment
 * control filters the list by all, income or expense. The chosen filter lives in choiceType, and
 * its code is handed to a page when the filter changes or a tab is selected. Leaving a tab cancels
 * that page's query, and onDestroy cancels the queries of every page. The custom-range page is
 * always last, and several steps find it by the index getCount() - 1.
 */
package com.zenvito.anypay.merchant.ui.activity.balance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.BalanceFragmentPagerAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.fragment.BanlanceListFragment;
import com.zenvito.anypay.merchant.ui.fragment.BanlanceSelectTimeFragment;
import com.zenvito.anypay.merchant.ui.fragment.IQueryBalance;
import com.zenvito.anypay.merchant.widget.SegmentView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@Layout(layoutId = R.layout.activity_balance_detail)
public class BalanceDetailActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @BindView(R.id.segmentView1)
    SegmentView segmentView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private BalanceFragmentPagerAdapter mangerFmAdapter;//fragment适配器，
    /**
     * Index in this list equals tab position; the listeners below look pages up by that position.
     */
    private List<IQueryBalance> fragmentList = new ArrayList<>();
    private BanlanceListFragment currentMonth;
    private BanlanceListFragment oneMonth;
    private BanlanceListFragment threeMonth;
    private BanlanceSelectTimeFragment selectTimeFragment;
    private Assets assets;
    private int isAvailable;
    /**
     * code is the value passed to the pages (empty for all, "C" or "D"), and text is the label
     * shown in the segment control.
     */
    public enum Type {
        type0("", "全部"),
        type1("C", "收入"),
        type2("D", "支出");
        private String code;
        private String text;

        Type(String code, String text) {
            this.code = code;
            this.text = text;
        }

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Indexed by segment position: 0 is all, 1 is income (C), 2 is expense (D).
     */
    private Type[] types = new Type[]{Type.type0, Type.type1, Type.type2};
    /**
     * Captured once, when the activity is created, so every range ends at the end of that day even
     * if the screen stays open past midnight.
     */
    private DateTime todayTime = DateTime.now(TimeZone.getDefault());
    private Type choiceType = Type.type0;

    public static BalanceDetailActivity instance;

    public static BalanceDetailActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        segmentView.setTabs(new String[]{types[0].getText(), types[1].getText(), types[2].getText()});
        segmentView.setOnItemCheckedListener(new SegmentView.OnItemCheckedListener() {
            @Override
            public void onCheck(RadioButton radioButton, int position, String title) {
                //请求服务器，查询交易记录
                choiceType = types[position];
                // Only the visible page reloads. The other pages pick up the new code through
                // choiceType when their tab is next selected.
                int currentIndex = viewPager.getCurrentItem();
                final IQueryBalance iQueryBalance = fragmentList.get(currentIndex);
                if (iQueryBalance instanceof BanlanceListFragment) {
                    iQueryBalance.refreshBalanceList(choiceType.getCode());
                } else if (iQueryBalance instanceof BanlanceSelectTimeFragment) {
                    BanlanceSelectTimeFragment timeFragment = (BanlanceSelectTimeFragment) iQueryBalance;
                    timeFragment.changeType(choiceType.getCode());
                }
            }
        });
        assets = getApp().getCache(Assets.class);
        // Runs from the start of this month through the end of today.
        currentMonth = BanlanceListFragment.newInstance("本月", 1, assets, todayTime.getStartOfMonth(), todayTime.getEndOfDay());
        DateTime dateTime = todayTime.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        // For example, if today is 15 May, this range runs from 15 April 00:00 through the end of
        // 15 May.
        oneMonth = BanlanceListFragment.newInstance("一个月内", 2, assets, dateTime.getStartOfDay(), todayTime.getEndOfDay());
        DateTime threeTime = todayTime.minus(0, 3, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        threeMonth = BanlanceListFragment.newInstance("三个月内", 3, assets, threeTime.getStartOfDay(), todayTime.getEndOfDay());
        selectTimeFragment = BanlanceSelectTimeFragment.newInstance("指定时间段", assets);
        fragmentList.add(currentMonth);
        fragmentList.add(oneMonth);
        fragmentList.add(threeMonth);
        fragmentList.add(selectTimeFragment);
        mangerFmAdapter = new BalanceFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mangerFmAdapter);
        // With four pages, a limit of 4 keeps every fragment alive, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.d("selected position =>%s,pager count=>%s", tab.getPosition(), mangerFmAdapter.getCount());
                // The listener moves the pager itself, then starts the load for the new page.
                viewPager.setCurrentItem(tab.getPosition(), true);
                IQueryBalance iQueryBalance = fragmentList.get(tab.getPosition());
                if (iQueryBalance instanceof BanlanceSelectTimeFragment) {
                    BanlanceSelectTimeFragment selectTimeFragment = (BanlanceSelectTimeFragment) iQueryBalance;
                    // The custom-range page is reset with the current filter instead of being
                    // loaded directly.
                    selectTimeFragment.resetData(choiceType.getCode());
                } else {
                    iQueryBalance.getBlanaceList(choiceType.getCode());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int currentIndex = tab.getPosition();
                IQueryBalance iQueryBalance = fragmentList.get(currentIndex);
                // Cancels the page being left, so its pending request does not keep running in the
                // background.
                iQueryBalance.cancel();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Gives the last tab a custom view. The click listener goes on the custom view's parent,
        // tagged with its index, so a tap there always jumps to that page and resets it, even when
        // it is already selected and onTabReselected does nothing.
        TabLayout.Tab typePicker = tabLayout.getTabAt(mangerFmAdapter.getCount() - 1);
        if (typePicker != null) {
            typePicker.setCustomView(mangerFmAdapter.getTabView(BalanceDetailActivity.this, mangerFmAdapter.getCount() - 1));
            if (typePicker.getCustomView() != null) {
                View tabView = (View) typePicker.getCustomView().getParent();
                tabView.setTag(mangerFmAdapter.getCount() - 1);
                tabView.setOnClickListener(mTabOnClickListener);
            }
        }
    }

    /**
     * As a field initializer, this is set during construction, so it is non-null by the time
     * onCreate attaches it.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(mangerFmAdapter.getCount() - 1);
            selectTimeFragment.resetData(choiceType.getCode());
        }
    };


    public Type getChoiceType() {
        return choiceType;
    }


    @Override
    public void onDestroy() {
        // Stops outstanding queries for all four pages before teardown.
        for(IQueryBalance iQueryBalance:fragmentList){
            iQueryBalance.cancel();
        }
        super.onDestroy();
    }
}

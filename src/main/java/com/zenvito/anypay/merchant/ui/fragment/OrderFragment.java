/*
 * Shows the merchant's orders as a set of swipeable pages: today, yesterday, this week, this month
 * and a date-pick page, each tied to a tab. init builds every page with its time range and wires
 * the tabs, so the order of orderList is the order of the tabs. A segment control sets a shared
 * payment category that each child page reads from getCategory before it sends a request. When a
 * tab is left, its page's pending request is cancelled. After onDetach, the isDetached flag stops
 * the callbacks from touching the child pages.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.OrderPagerAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.enums.OrderCategory;
import com.zenvito.anypay.merchant.widget.SegmentView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@Layout(layoutId = R.layout.fragment_order)
public class OrderFragment extends AnyPayFragment implements SegmentView.OnItemCheckedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.segmentView1)
    SegmentView segmentView1;
    @BindView(R.id.toolbar2)
    Toolbar toolbar2;
    @BindView(R.id.segmentView2)
    SegmentView segmentView2;
    @BindView(R.id.tabLayout)
    TabLayout tableLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * init reads this flag only once, so setShowBack must be called before init for it to take
     * effect; true swaps in toolbar2 and segmentView2 and shows an up button.
     */
    private boolean   isShowBack=false;
    private boolean is_select_order;
    /**
     * The index in this list must equal the pager and tab position, because the tab callbacks look
     * pages up with tab.getPosition(); the order is today, yesterday, this week, this month, then
     * the date pick page.
     */
    private List<IQuerOrder> orderList = new ArrayList<>();
    private OrderListFragment todayFragment = null;
    private OrderListFragment yestodayFragment = null;
    private OrderListFragment thisWeekFragment = null;
    private OrderListFragment weekFragment = null;
    private OrderListFragment thisMonthFragment = null;
    private OrderListFragment monthFragment = null;
    /**
     * The date pick page is built with the fragment; init later replaces its arguments so that it
     * carries the selection-mode flag.
     */
    private OrderDatePickFragment dateFragment =OrderDatePickFragment.newInstance(null,"指定时间段", 7);
    private DateTime todayTime = DateTime.now(TimeZone.getDefault());
    private OrderPagerAdapter pagerAdapter = null;
    /**
     * Holds the page last selected through the tabs; init sets it to the today page.
     */
    private IQuerOrder orderFragment;
    /**
     * Set in onDetach and cleared at the end of init; while it is true, the tab, segment and
     * date-tab callbacks skip cancel, resetData and refreshOrderList on the children.
     */
    private boolean isDetached=false;
    /**
     * A filter shared by every child page, which reads it just before each request, so a change
     * only affects requests made after it.
     */
    private OrderCategory category=OrderCategory.ALL;


    @Override
    public void init() {
        Bundle bundle =getArguments();
        if(bundle != null){
            is_select_order = bundle.getBoolean("is_select_order");
            Log.d("TAG", "is_select_order "+is_select_order);
        }

        if(isShowBack){
            segmentView1.setVisibility(View.GONE);
            segmentView2.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            toolbar2.setVisibility(View.VISIBLE);
            getAppActivity().setSupportActionBar(toolbar2);
            ActionBar actionBar = getAppActivity().getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);//设置在标题栏显示返回按钮
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
            segmentView2.setOrientation(segmentView2.HORIZONTAL);
            segmentView2.setTabs(new String[]{"全部"});
            segmentView2.setOnItemCheckedListener(this);
        }else{
            segmentView1.setVisibility(View.VISIBLE);
            segmentView2.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            toolbar2.setVisibility(View.GONE);

            segmentView1.setOrientation(segmentView1.HORIZONTAL);
            segmentView1.setTabs(new String[]{"全部"});
            segmentView1.setOnItemCheckedListener(this);
        }

        // Clearing first means a repeated init rebuilds the pages rather than appending duplicate
        // tabs.
        orderList.clear();
        todayFragment = OrderListFragment.newInstance(is_select_order,null, "今天", 1, todayTime.getStartOfDay(), todayTime.getEndOfDay());
        orderList.add(todayFragment);
        // Steps back one whole day; the page covers that day from its start to its end.
        DateTime yestodayTime = todayTime.minus(0, 0, 1, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);

        yestodayFragment = OrderListFragment.newInstance(is_select_order,null, "昨天", 2, yestodayTime.getStartOfDay(), yestodayTime.getEndOfDay());
        orderList.add(yestodayFragment);

        // Number of days back to the start of the week. It is weekDay minus 2, except that weekDay
        // 1 steps back 6. For example, weekDay 4 steps back 2 and weekDay 1 steps back 6, so the
        // range always starts on the day whose weekDay is 2 and ends at the end of today.
        int minus=todayTime.getWeekDay() - 2;
        if(todayTime.getWeekDay()==1){
            minus=6;
        }
        DateTime thisWeekTime = todayTime.minus(0, 0,minus, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        thisWeekFragment = OrderListFragment.newInstance(is_select_order,null, "本周", 3, thisWeekTime.getStartOfDay(), todayTime.getEndOfDay());
        orderList.add(thisWeekFragment);

        DateTime weekTime=todayTime.minus(0, 0,7, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        weekFragment=OrderListFragment.newInstance(is_select_order,null, "一周内", 4, weekTime.getStartOfDay(), todayTime.getEndOfDay());

        thisMonthFragment = OrderListFragment.newInstance(is_select_order,null, "本月", 5,todayTime.getStartOfMonth(), todayTime.getEndOfDay());
        orderList.add(thisMonthFragment);

        DateTime monthTime=todayTime.minus(0,1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        monthFragment = OrderListFragment.newInstance(is_select_order,null, "一月内", 6, monthTime.getStartOfDay(), todayTime.getEndOfDay());

        // The date pick page gets only the selection flag, because its time range is chosen on
        // that page.
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("is_select_order",is_select_order);
        dateFragment.setArguments(bundle1);
        orderList.add(dateFragment);

        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), orderList);
        viewPager.setOffscreenPageLimit(0);

        viewPager.setAdapter(pagerAdapter);
        tableLayout.setupWithViewPager(viewPager);
        // A newly selected tab moves the pager, records the page and resets the date pick page.
        // The page that loses selection has its request cancelled, so only the visible page keeps
        // loading.
        tableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.d("selected position =>%s,pager count=>%s", tab.getPosition(), pagerAdapter.getCount());
                viewPager.setCurrentItem(tab.getPosition(), true);
                orderFragment = orderList.get(tab.getPosition());
                if (orderFragment instanceof OrderDatePickFragment) {
                    OrderDatePickFragment dataPager = (OrderDatePickFragment) orderFragment;
                    if(!isDetached)
                    dataPager.resetData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                IQuerOrder orderFragment = orderList.get(position);
                if(!isDetached)
                orderFragment.cancel();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The last tab, which is the date pick page, gets a custom view. The click listener set on
        // its parent tab view replaces that view's own click handling, so a tap is routed through
        // mTabOnClickListener.
        TabLayout.Tab tab = tableLayout.getTabAt(pagerAdapter.getCount() - 1);
        if (tab != null) {
            tab.setCustomView(pagerAdapter.getTabView(getContext(), pagerAdapter.getCount() - 1));
            if (tab.getCustomView() != null) {
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(pagerAdapter.getCount() - 1);
                tabView.setOnClickListener(mTabOnClickListener);
            }
        }

        orderFragment = todayFragment;
        isDetached=false;
    }

    @Override
    public void onCheck(RadioButton radioButton, int position, String itemText) {
        Logger.d("--------onCheck------------");
        // Maps the segment index to a category; an index outside 0 to 3 keeps the previous
        // category.
        switch (position){
            case 0:
                category=OrderCategory.ALL;
                break;
            case 1:
                category=OrderCategory.POS;
                break;
            case 2:
                category=OrderCategory.WX;
                break;
            case 3:
                category=OrderCategory.ALI;
                break;
            default:
                break;
        }

        // Only the current page reloads now; the other pages pick up the new category on their
        // next request.
        IQuerOrder fragment=(IQuerOrder)pagerAdapter.getItem(viewPager.getCurrentItem());
        if(fragment != null){
            if(fragment instanceof  OrderListFragment){
                if(!isDetached)
                fragment.refreshOrderList();
            }else if(fragment instanceof  OrderDatePickFragment){
                if(!isDetached)
               fragment.refreshOrderList();
            }
        }
    }

    /**
     * Runs on every tap of the last tab, even when it is already selected, which onTabReselected
     * ignores; so tapping it again still resets the date pick page.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            if(!isDetached)  dateFragment.resetData();
        }
    };

    public boolean isShowBack() {
        return isShowBack;
    }

    public void setShowBack(boolean showBack) {
        isShowBack = showBack;
    }

    public OrderCategory getCategory() {
        return category;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Set before the loop so that callbacks arriving later skip the children; the loop then
        // cancels every page's pending request.
        isDetached=true;
        for(IQuerOrder temp :orderList){
            temp.cancel();
        }
    }
}

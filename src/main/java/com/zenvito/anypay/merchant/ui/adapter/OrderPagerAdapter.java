package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.fragment.IQuerOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the order fragments. Each entry must be an AnyPayFragment, or the casts below fail.
 */
public class OrderPagerAdapter extends MyFragmentAdapter {

    private List<IQuerOrder> orderFragments = new ArrayList<>();//孩子

    public OrderPagerAdapter(FragmentManager fm, List<IQuerOrder> orderFragments) {
        super(fm);
        this.orderFragments.addAll(orderFragments);
    }

    /**
     * Builds a tab whose label is the title of the fragment at index.
     */
    public View getTabView(Context context, int index) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_order_custom_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.textView);
        AnyPayFragment baseFragment = (AnyPayFragment) orderFragments.get(index);
        tv.setText(baseFragment.getTITLE());
        return v;
    }

    @Override
    public AnyPayFragment getItem(int position) {
        return (AnyPayFragment) orderFragments.get(position);
    }

    @Override
    public int getCount() {
        return orderFragments.size();
    }

    //使得TabLayout中显示该方法的返回值
    @Override
    public CharSequence getPageTitle(int position) {
        return getItem(position).getTITLE();
    }
}

/*
 * Feeds a tab pager with fragments supplied as IQueryBills, casting each one to AnyPayFragment for
 * the pages and tab views and to BaseFragment for the page titles. The constructor copies the
 * given elements into its own list, so adding or removing items in the caller's list later does
 * not change the pages. Every element must be such a fragment or the casts throw.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.util.callback.IQueryBills;
import com.zenvito.component.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BillsPagerAdapter extends MyFragmentAdapter {

    private List<IQueryBills> orderFragments = new ArrayList<>();//孩子

    public BillsPagerAdapter(FragmentManager fm, List<IQueryBills> orderFragments) {
        super(fm);
        this.orderFragments.addAll(orderFragments);
    }

    public View getTabView(Context context, int index) {
        // Inflated with a null parent, so the tab view gets no layout params from a container. Its
        // title comes from the same fragment that getItem returns for this index.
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
        BaseFragment orderFragment = (BaseFragment) orderFragments.get(position);
        return orderFragment.getTITLE();
    }
}

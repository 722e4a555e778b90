/*
 * Looks up six required views in the fragment's inflated layout by id and assigns them to the
 * target fragment's fields, then clears those fields again on unbind. The constructor runs on the
 * UI thread after the layout exists. unbind may be called only once, because a second call finds
 * the target already cleared and throws.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.SegmentView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name is used in that error message. The tabLayout id fills the field named tableLayout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.segmentView1 = Utils.findRequiredViewAsType(source, R.id.segmentView1, "field 'segmentView1'", SegmentView.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
    target.segmentView2 = Utils.findRequiredViewAsType(source, R.id.segmentView2, "field 'segmentView2'", SegmentView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind call fail at once instead of nulling
    // the fields a second time.
    this.target = null;

    target.toolbar = null;
    target.segmentView1 = null;
    target.toolbar2 = null;
    target.segmentView2 = null;
    target.tableLayout = null;
    target.viewPager = null;
  }
}

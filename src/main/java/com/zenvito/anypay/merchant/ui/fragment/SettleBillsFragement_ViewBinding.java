/*
 * Binds the fragment's toolbar, title, tab layout, pager and four amount text views by resource
 * ID, each lookup failing if the view is absent or of the wrong type. The download view's clicks
 * go through a debouncing listener to bill_download. unbind clears every bound field and that
 * listener, and throws if called a second time.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class SettleBillsFragement_ViewBinding implements Unbinder {
  private SettleBillsFragement target;

  /**
   * Kept so unbind can detach the click listener from the download view.
   */
  private View view2131297362;

  @UiThread
  public SettleBillsFragement_ViewBinding(final SettleBillsFragement target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.bills_tabLayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bills_viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_input_total_money = Utils.findRequiredViewAsType(source, R.id.tv_input_total_money, "field 'tv_input_total_money'", TextView.class);
    target.tv_input_success_money = Utils.findRequiredViewAsType(source, R.id.tv_input_success_money, "field 'tv_input_success_money'", TextView.class);
    target.tv_input_fail_money = Utils.findRequiredViewAsType(source, R.id.tv_input_fail_money, "field 'tv_input_fail_money'", TextView.class);
    target.tv_amount_title = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tv_amount_title'", TextView.class);
    // The "method 'bill_download'" text only describes the binding in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_bill_download, "method 'bill_download'");
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bill_download();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleBillsFragement target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.tableLayout = null;
    target.viewPager = null;
    target.tv_input_total_money = null;
    target.tv_input_success_money = null;
    target.tv_input_fail_money = null;
    target.tv_amount_title = null;

    // Removing the listener drops its reference to the fragment, which would otherwise stay
    // reachable through the view.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
  }
}

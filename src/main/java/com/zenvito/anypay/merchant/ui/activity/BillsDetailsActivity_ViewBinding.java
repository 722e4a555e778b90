/*
 * Connects BillsDetailsActivity's view fields to the views in its layout. The constructor looks up
 * each required view by id under a root view and stores it in the matching field. unbind nulls
 * those fields again. An instance can be unbound only once.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

public class BillsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private BillsDetailsActivity target;

  @UiThread
  public BillsDetailsActivity_ViewBinding(BillsDetailsActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillsDetailsActivity_ViewBinding(BillsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is of the wrong type;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_bills_date = Utils.findRequiredViewAsType(source, R.id.tv_bills_date, "field 'tv_bills_date'", TextView.class);
    target.tv_input_total_money = Utils.findRequiredViewAsType(source, R.id.tv_input_total_money, "field 'tv_input_total_money'", TextView.class);
    target.tv_input_fail_money = Utils.findRequiredViewAsType(source, R.id.tv_input_fail_money, "field 'tv_input_fail_money'", TextView.class);
    target.tv_input_success_money = Utils.findRequiredViewAsType(source, R.id.tv_input_success_money, "field 'tv_input_success_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_bills_recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the null check and throws.
    this.target = null;

    target.toolbar = null;
    target.tv_bills_date = null;
    target.tv_input_total_money = null;
    target.tv_input_fail_money = null;
    target.tv_input_success_money = null;
    target.recyclerView = null;
  }
}

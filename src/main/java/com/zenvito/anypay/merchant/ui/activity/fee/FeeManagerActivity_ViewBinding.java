/*
 * Connects FeeManagerActivity's fields to its views, routes the payFee and feeHelp buttons to the
 * activity's methods, and undoes all of it in unbind. Each lookup throws when the id is missing
 * under source or the view has the wrong type. Both click listeners are debouncing ones, so rapid
 * repeated taps are dropped instead of each calling the method.
 */
package com.zenvito.anypay.merchant.ui.activity.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class FeeManagerActivity_ViewBinding implements Unbinder {
  private FeeManagerActivity target;

  /**
   * The views that carry click listeners are kept so unbind can detach them; the feeHelp view has
   * no activity field of its own.
   */
  private View view2131296893;

  private View view2131296601;

  @UiThread
  public FeeManagerActivity_ViewBinding(FeeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeManagerActivity_ViewBinding(final FeeManagerActivity target, View source) {
    this.target = target;

    View view;
    // The payFee view is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.payFee, "field 'payFee' and method 'payFee'");
    target.payFee = Utils.castView(view, R.id.payFee, "field 'payFee'", Button.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payFee();
      }
    });
    target.indateText = Utils.findRequiredViewAsType(source, R.id.indateText, "field 'indateText'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the click handler needs the feeHelp view, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.feeHelp, "method 'feeHelp'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feeHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeManagerActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payFee = null;
    target.indateText = null;
    target.tips = null;
    target.toolbar = null;
    target.recyclerView = null;

    // Removing the listeners cuts their link back to the activity, which they hold as target.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}

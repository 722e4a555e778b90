/*
 * Connects BalanceActivity's fields to the views in its layout by id, and wires the settle, frozen
 * and balance rows to the activity's click methods. The constructor looks up every view, and each
 * lookup fails with an exception if the id is absent or has the wrong type. unbind reverses all of
 * this and may be called only once.
 */
package com.zenvito.anypay.merchant.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.github.mikephil.charting.charts.PieChart;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View settleLayoutView;
  private View freezenLayoutView;
  private View balanceLayoutView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalBalance = Utils.findRequiredViewAsType(source, R.id.totalBalance, "field 'totalBalance'", TextView.class);
    target.balanceAmount = Utils.findRequiredViewAsType(source, R.id.balanceAmount, "field 'balanceAmount'", TextView.class);
    target.freezenAmount = Utils.findRequiredViewAsType(source, R.id.freezenAmount, "field 'freezenAmount'", TextView.class);
    target.settleAmount = Utils.findRequiredViewAsType(source, R.id.settleAmount, "field 'settleAmount'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    View view;
    view = Utils.findRequiredView(source, R.id.settleLayout, "method 'settleLayout'");
    // The row views are kept so that unbind can detach their listeners later.
    settleLayoutView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settleLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.freezenLayout, "method 'freezenLayout'");
    freezenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freezenLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceLayout, "method 'balanceLayout'");
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.totalBalance = null;
    target.balanceAmount = null;
    target.freezenAmount = null;
    target.settleAmount = null;
    target.mPieChart = null;

    // Detaching the listeners stops the row views from holding references back to the activity.
    settleLayoutView.setOnClickListener(null);
    settleLayoutView = null;
    freezenLayoutView.setOnClickListener(null);
    freezenLayoutView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
  }
}

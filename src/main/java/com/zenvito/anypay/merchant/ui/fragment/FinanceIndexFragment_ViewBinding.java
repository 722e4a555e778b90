/*
 * Wires FinanceIndexFragment to its layout. The constructor finds each required view in source,
 * stores it in the fragment's fields, and attaches debounced click listeners that call
 * visibleProfit and moneyTools. unbind reverses this by nulling the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class FinanceIndexFragment_ViewBinding implements Unbinder {
  private FinanceIndexFragment target;

  /**
   * Kept only so unbind can detach the listener set on img_visible.
   */
  private View view2131296698;

  /**
   * Kept only so unbind can detach the listener on moneyTools, which has no matching field in the
   * fragment.
   */
  private View view2131296832;

  @UiThread
  public FinanceIndexFragment_ViewBinding(final FinanceIndexFragment target, View source) {
    this.target = target;

    View view;
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.moneyText, "field 'moneyText'", TextView.class);
    target.yestodayProfit = Utils.findRequiredViewAsType(source, R.id.yestodayProfit, "field 'yestodayProfit'", TextView.class);
    target.totalProfit = Utils.findRequiredViewAsType(source, R.id.totalProfit, "field 'totalProfit'", TextView.class);
    target.totalTradeAmount = Utils.findRequiredViewAsType(source, R.id.totalTradeAmount, "field 'totalTradeAmount'", TextView.class);
    // img_visible is both a field and a click target, so it is found once, then cast and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_visible, "field 'eyeImageview' and method 'visibleProfit'");
    target.eyeImageview = Utils.castView(view, R.id.img_visible, "field 'eyeImageview'", ImageView.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visibleProfit();
      }
    });
    target.textCharge = Utils.findRequiredViewAsType(source, R.id.text_charge, "field 'textCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moneyTools, "method 'moneyTools'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyTools();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceIndexFragment target = this.target;
    // A second call throws instead of running again, since the listener views were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyText = null;
    target.yestodayProfit = null;
    target.totalProfit = null;
    target.totalTradeAmount = null;
    target.eyeImageview = null;
    target.textCharge = null;

    // Detaching each listener drops its captured reference to the fragment.
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
  }
}

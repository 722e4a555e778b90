/*
 * Connects an Index1Adapter.PROFIT holder to its row's views. The constructor finds each required
 * id, assigns the typed views to the holder and sets debounced listeners on the two clickable
 * areas. unbind clears the fields and listeners and throws if called again.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class Index1Adapter$PROFIT_ViewBinding implements Unbinder {
  private Index1Adapter.PROFIT target;

  private View view2131296981;

  private View view2131297267;

  @UiThread
  public Index1Adapter$PROFIT_ViewBinding(final Index1Adapter.PROFIT target, View source) {
    this.target = target;

    View view;
    // Taps on profitLayout are routed to the holder's financeLayout method, not to a method of the
    // same name.
    view = Utils.findRequiredView(source, R.id.profitLayout, "field 'profitLayout' and method 'financeLayout'");
    target.profitLayout = Utils.castView(view, R.id.profitLayout, "field 'profitLayout'", LinearLayout.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.financeLayout(p0);
      }
    });
    target.tradeAmount = Utils.findRequiredViewAsType(source, R.id.tradeAmount, "field 'tradeAmount'", TextView.class);
    target.tradeTimes = Utils.findRequiredViewAsType(source, R.id.tradeTimes, "field 'tradeTimes'", TextView.class);
    target.yestodayProfit = Utils.findRequiredViewAsType(source, R.id.yestodayProfit, "field 'yestodayProfit'", TextView.class);
    target.totalProfit = Utils.findRequiredViewAsType(source, R.id.totalProfit, "field 'totalProfit'", TextView.class);
    // tradeLayout gets only a listener; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.tradeLayout, "method 'tradeLayout'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradeLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Index1Adapter.PROFIT target = this.target;
    // target doubles as the bound flag, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitLayout = null;
    target.tradeAmount = null;
    target.tradeTimes = null;
    target.yestodayProfit = null;
    target.totalProfit = null;

    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
  }
}

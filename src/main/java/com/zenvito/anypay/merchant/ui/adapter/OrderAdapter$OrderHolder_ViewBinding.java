/*
 * Connects an order row holder to its views: the constructor looks up six views by id in the
 * source view and assigns them to the holder's fields, and unbind clears those fields again.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class OrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private OrderAdapter.OrderHolder target;

  @UiThread
  public OrderAdapter$OrderHolder_ViewBinding(OrderAdapter.OrderHolder target, View source) {
    this.target = target;

    // Fails at once if the id is missing from the layout or the view has another type. The quoted
    // field name appears in that error.
    target.tradeTime = Utils.findRequiredViewAsType(source, R.id.tradeTime, "field 'tradeTime'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, R.id.tradeType, "field 'tradeType'", TextView.class);
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bankIcon, "field 'bankIcon'", ImageView.class);
    target.tradeSts = Utils.findRequiredViewAsType(source, R.id.tradeSts, "field 'tradeSts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderHolder target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call takes the throw path above.
    this.target = null;

    target.tradeTime = null;
    target.bankName = null;
    target.amount = null;
    target.tradeType = null;
    target.bankIcon = null;
    target.tradeSts = null;
  }
}

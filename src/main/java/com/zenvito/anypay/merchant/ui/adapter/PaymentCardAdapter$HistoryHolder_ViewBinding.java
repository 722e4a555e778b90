/*
 * Connects a payment card row holder to its views. It finds the name and number text views and the
 * bank and selection icons by id, and clears all four on unbind.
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

public class PaymentCardAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private PaymentCardAdapter.HistoryHolder target;

  @UiThread
  public PaymentCardAdapter$HistoryHolder_ViewBinding(PaymentCardAdapter.HistoryHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has the wrong
    // type. The quoted name appears in that error.
    target.cardName = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'cardNumber'", TextView.class);
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'bankIcon'", ImageView.class);
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'selectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCardAdapter.HistoryHolder target = this.target;
    // Guards against a second unbind, which finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call throws instead of running again.
    this.target = null;

    target.cardName = null;
    target.cardNumber = null;
    target.bankIcon = null;
    target.selectIcon = null;
  }
}

/*
 * Wires the date and amount text views of a BillsAdapter.OtherBillsHolder to views found in its
 * row, and releases them again. The constructor fills the holder's fields from the source view and
 * keeps the holder, and unbind clears those fields.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class BillsAdapter$OtherBillsHolder_ViewBinding implements Unbinder {
  private BillsAdapter.OtherBillsHolder target;

  @UiThread
  public BillsAdapter$OtherBillsHolder_ViewBinding(BillsAdapter.OtherBillsHolder target,
      View source) {
    this.target = target;

    target.tv_bills_date = Utils.findRequiredViewAsType(source, R.id.tv_bills_date, "field 'tv_bills_date'", TextView.class);
    target.tv_bills_price = Utils.findRequiredViewAsType(source, R.id.tv_bills_price, "field 'tv_bills_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsAdapter.OtherBillsHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bills_date = null;
    target.tv_bills_price = null;
  }
}

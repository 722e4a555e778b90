/*
 * Looks up the four row views of a BillsAdapter.TodayBillsHolder (amount, merchant name, account
 * number and status icon) in the inflated row and assigns them to the holder's fields, then clears
 * them on unbind. Utils.findRequiredViewAsType is given each id with its widget class, so the row
 * layout must hold all four ids with those view types.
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

public class BillsAdapter$TodayBillsHolder_ViewBinding implements Unbinder {
  private BillsAdapter.TodayBillsHolder target;

  @UiThread
  public BillsAdapter$TodayBillsHolder_ViewBinding(BillsAdapter.TodayBillsHolder target,
      View source) {
    this.target = target;

    target.tv_bills_card_price = Utils.findRequiredViewAsType(source, R.id.tv_bills_card_price, "field 'tv_bills_card_price'", TextView.class);
    target.tv_bills_name = Utils.findRequiredViewAsType(source, R.id.tv_bills_name, "field 'tv_bills_name'", TextView.class);
    target.tv_bills_card_no = Utils.findRequiredViewAsType(source, R.id.tv_bills_card_no, "field 'tv_bills_card_no'", TextView.class);
    target.iv_bills_status = Utils.findRequiredViewAsType(source, R.id.iv_bills_status, "field 'iv_bills_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsAdapter.TodayBillsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields makes any later unbind call hit the exception
    // above rather than clear the holder twice.
    this.target = null;

    target.tv_bills_card_price = null;
    target.tv_bills_name = null;
    target.tv_bills_card_no = null;
    target.iv_bills_status = null;
  }
}

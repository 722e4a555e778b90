/*
 * Copies the views of a detail row's layout into the holder's fields, and later clears them. The
 * constructor must run first. It looks up each view by id in the given source view. unbind then
 * drops the holder reference and sets every field to null, so the views can be released.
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

public class ManagerMoneyDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private ManagerMoneyDetailAdapter.DetailViewHolder target;

  @UiThread
  public ManagerMoneyDetailAdapter$DetailViewHolder_ViewBinding(ManagerMoneyDetailAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is of another type.
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
    target.tradeTime = Utils.findRequiredViewAsType(source, R.id.tradeTime, "field 'tradeTime'", TextView.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.balanceValue = Utils.findRequiredViewAsType(source, R.id.balanceValue, "field 'balanceValue'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.txxq = Utils.findRequiredViewAsType(source, R.id.txxq, "field 'txxq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMoneyDetailAdapter.DetailViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memo = null;
    target.tradeTime = null;
    target.amt = null;
    target.balanceValue = null;
    target.divider = null;
    target.txxq = null;
  }
}

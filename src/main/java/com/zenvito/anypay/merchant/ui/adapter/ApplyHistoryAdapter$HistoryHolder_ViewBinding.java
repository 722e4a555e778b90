/*
 * Connects the four text fields of an ApplyHistoryAdapter.HistoryHolder to the views inside its
 * row, and clears them in unbind. There is no window-based constructor; the row view is always
 * passed in as source, and unbind may run once per binding.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ApplyHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private ApplyHistoryAdapter.HistoryHolder target;

  @UiThread
  public ApplyHistoryAdapter$HistoryHolder_ViewBinding(ApplyHistoryAdapter.HistoryHolder target, View source) {
    this.target = target;

    // A row layout lacking any of these ids, or holding another view type there, makes the lookup
    // throw an IllegalStateException.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyHistoryAdapter.HistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsName = null;
    target.status = null;
    target.amount = null;
    target.createTime = null;
  }
}

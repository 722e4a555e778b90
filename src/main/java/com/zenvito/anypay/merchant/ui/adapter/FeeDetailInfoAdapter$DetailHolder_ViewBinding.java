/*
 * Binds the fee_detail text view of a FeeDetailInfoAdapter.DetailHolder row to its feeDetail
 * field, and clears it again in unbind, which throws if called a second time.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class FeeDetailInfoAdapter$DetailHolder_ViewBinding implements Unbinder {
  private FeeDetailInfoAdapter.DetailHolder target;

  @UiThread
  public FeeDetailInfoAdapter$DetailHolder_ViewBinding(FeeDetailInfoAdapter.DetailHolder target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field when the row lacks this id or the view
    // there is not a TextView.
    target.feeDetail = Utils.findRequiredViewAsType(source, R.id.fee_detail, "field 'feeDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDetailInfoAdapter.DetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeDetail = null;
  }
}

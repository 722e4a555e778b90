/*
 * Binds the eight TextView fields of a FeeItemHolder to views found by id in an inflated fee row,
 * and releases them again. The constructor fills every field at once, and unbind later nulls the
 * same fields. Unbind may run only once per binding object.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.FeePackInfoAdapter.FeeItemHolder;

public class FeePackInfoAdapter$FeeItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. Unbind sets it to null, which marks the binding as
   * spent.
   */
  private FeeItemHolder target;

  @UiThread
  public FeePackInfoAdapter$FeeItemHolder_ViewBinding(FeeItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not a TextView, so a
    // layout missing any of these eight views cannot be bound.
    target.txtFeeMoney = Utils.findRequiredViewAsType(source, R.id.txt_fee_money, "field 'txtFeeMoney'", TextView.class);
    target.txtFeeNumber = Utils.findRequiredViewAsType(source, R.id.txt_fee_number, "field 'txtFeeNumber'", TextView.class);
    target.txtFeeMax = Utils.findRequiredViewAsType(source, R.id.txt_fee_max, "field 'txtFeeMax'", TextView.class);
    target.txtFeeRate = Utils.findRequiredViewAsType(source, R.id.txt_fee_rate, "field 'txtFeeRate'", TextView.class);
    target.txtFeeOldRate = Utils.findRequiredViewAsType(source, R.id.txt_fee_old_rate, "field 'txtFeeOldRate'", TextView.class);
    target.feePercent = Utils.findRequiredViewAsType(source, R.id.fee_percent, "field 'feePercent'", TextView.class);
    target.txtFeeRateOther = Utils.findRequiredViewAsType(source, R.id.txt_fee_rate_other, "field 'txtFeeRateOther'", TextView.class);
    target.txtFeeOldRateOther = Utils.findRequiredViewAsType(source, R.id.txt_fee_old_rate_other, "field 'txtFeeOldRateOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeItemHolder target = this.target;
    // A second call to unbind stops here, because the first call already cleared target just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFeeMoney = null;
    target.txtFeeNumber = null;
    target.txtFeeMax = null;
    target.txtFeeRate = null;
    target.txtFeeOldRate = null;
    target.feePercent = null;
    target.txtFeeRateOther = null;
    target.txtFeeOldRateOther = null;
  }
}

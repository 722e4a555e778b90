/*
 * Looks up a FeeBaseInfoAdapter.FeeItemHolder's four TextViews: payment method, validity time,
 * discount percent and base rate. On unbind it nulls them. unbind may run once per binding; a
 * second call throws IllegalStateException.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class FeeBaseInfoAdapter$FeeItemHolder_ViewBinding implements Unbinder {
    private FeeBaseInfoAdapter.FeeItemHolder target;

    @UiThread
    public FeeBaseInfoAdapter$FeeItemHolder_ViewBinding(FeeBaseInfoAdapter.FeeItemHolder target, View source) {
        this.target = target;

        // Each lookup fails at construction with an exception naming the field when its id is
        // missing from the row view or is not a TextView.
        target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
        target.feeTime = Utils.findRequiredViewAsType(source, R.id.fee_time, "field 'feeTime'", TextView.class);
        target.feePercent = Utils.findRequiredViewAsType(source, R.id.fee_percent, "field 'feePercent'", TextView.class);
        target.baseRate = Utils.findRequiredViewAsType(source, R.id.base_rate, "field 'baseRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeBaseInfoAdapter.FeeItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.payMethod = null;
        target.feeTime = null;
        target.feePercent = null;
        target.baseRate = null;
    }
}

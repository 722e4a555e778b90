/*
 * Connects the five TextView fields of TermManagerAdapter.TermManagerHolder to views found by id
 * in a row's layout, and detaches them again. The constructor fills the fields, and unbind clears
 * them.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class TermManagerAdapter$TermManagerHolder_ViewBinding implements Unbinder {
    private TermManagerAdapter.TermManagerHolder target;

    @UiThread
    public TermManagerAdapter$TermManagerHolder_ViewBinding(TermManagerAdapter.TermManagerHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source view or has another
        // type, and the quoted field name appears in that error message.
        target.termBrand = Utils.findRequiredViewAsType(source, R.id.termBrand, "field 'termBrand'", TextView.class);
        target.termState = Utils.findRequiredViewAsType(source, R.id.termState, "field 'termState'", TextView.class);
        target.termType = Utils.findRequiredViewAsType(source, R.id.termType, "field 'termType'", TextView.class);
        target.termNo = Utils.findRequiredViewAsType(source, R.id.termNo, "field 'termNo'", TextView.class);
        target.termSN = Utils.findRequiredViewAsType(source, R.id.termSN, "field 'termSN'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TermManagerAdapter.TermManagerHolder target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.termBrand = null;
        target.termState = null;
        target.termType = null;
        target.termNo = null;
        target.termSN = null;
    }
}

/*
 * Finds the card-number TextView for a BankCardItemAdapter.HistoryHolder and clears it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class BankCardItemAdapter$HistoryHolder_ViewBinding implements Unbinder {
    private BankCardItemAdapter.HistoryHolder target;

    @UiThread
    public BankCardItemAdapter$HistoryHolder_ViewBinding(BankCardItemAdapter.HistoryHolder target, View source) {
        this.target = target;

        // Throws at bind time if the row view lacks txt_card_number or it is not a TextView.
        target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardItemAdapter.HistoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCardNumber = null;
    }
}

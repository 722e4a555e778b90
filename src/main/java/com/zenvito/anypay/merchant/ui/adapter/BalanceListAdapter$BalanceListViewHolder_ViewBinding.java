/*
 * Binds a BalanceListViewHolder's five text views from its item view and clears them on unbind.
 * The textTime field is filled from the bankInfo id, so the row's date text lands in that view.
 * unbind may run once per binding; a second call throws IllegalStateException.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class BalanceListAdapter$BalanceListViewHolder_ViewBinding implements Unbinder {
    private BalanceListAdapter.BalanceListViewHolder target;

    @UiThread
    public BalanceListAdapter$BalanceListViewHolder_ViewBinding(BalanceListAdapter.BalanceListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the item view or is not a TextView, naming
        // the field in the message.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.bankInfo, "field 'textTime'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
        target.textAmountTip = Utils.findRequiredViewAsType(source, R.id.text_amount_tip, "field 'textAmountTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceListAdapter.BalanceListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.textTitle = null;
        target.textTime = null;
        target.textContent = null;
        target.textAmount = null;
        target.textAmountTip = null;
    }
}

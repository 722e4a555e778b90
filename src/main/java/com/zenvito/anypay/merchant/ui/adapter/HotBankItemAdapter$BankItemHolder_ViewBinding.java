/*
 * Binds the single bank-name TextView of a BankItemHolder by id and clears it on unbind, which may
 * run only once per binding object.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.HotBankItemAdapter.BankItemHolder;

public class HotBankItemAdapter$BankItemHolder_ViewBinding implements Unbinder {
  private BankItemHolder target;

  @UiThread
  public HotBankItemAdapter$BankItemHolder_ViewBinding(BankItemHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no txt_bank_name view or that view is not a TextView.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'bankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankItemHolder target = this.target;
    // Reached on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
  }
}

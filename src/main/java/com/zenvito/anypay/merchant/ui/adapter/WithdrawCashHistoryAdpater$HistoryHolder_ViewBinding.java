// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WithdrawCashHistoryAdpater$HistoryHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays non-null only between construction and the first unbind.
   */
  private WithdrawCashHistoryAdpater.HistoryHolder target;

  @UiThread
  public WithdrawCashHistoryAdpater$HistoryHolder_ViewBinding(WithdrawCashHistoryAdpater.HistoryHolder target,
      View source) {
    this.target = target;

    // The four lookups run in order, and the first id missing from the item layout throws, leaving
    // the later fields unset.
    target.cardName = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'cardNumber'", TextView.class);
    target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.txt_withdraw_amount, "field 'withdrawAmount'", TextView.class);
    target.withdrawStatus = Utils.findRequiredViewAsType(source, R.id.txt_withdraw_status, "field 'withdrawStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashHistoryAdpater.HistoryHolder target = this.target;
    // Calling unbind again after a successful one always ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer holds any of the row's four views.
    target.cardName = null;
    target.cardNumber = null;
    target.withdrawAmount = null;
    target.withdrawStatus = null;
  }
}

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

/**
 * Fills SettlementCardAdapter.CardHolder's card name and card number text fields from the row view
 * given as source, and clears them in unbind.
 */
public class SettlementCardAdapter$CardHolder_ViewBinding implements Unbinder {
  private SettlementCardAdapter.CardHolder target;

  @UiThread
  public SettlementCardAdapter$CardHolder_ViewBinding(SettlementCardAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field when the row has no view with this id or
    // the view there is not a TextView.
    target.cardName = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'cardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementCardAdapter.CardHolder target = this.target;
    // Nulling target first makes a repeat unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardName = null;
    target.cardNumber = null;
  }
}

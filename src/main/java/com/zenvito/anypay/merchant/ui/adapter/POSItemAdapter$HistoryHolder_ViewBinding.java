/*
 * Connects a POS row holder to its one text view, found by id in the source view, and clears it
 * again on unbind.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class POSItemAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private POSItemAdapter.HistoryHolder target;

  @UiThread
  public POSItemAdapter$HistoryHolder_ViewBinding(POSItemAdapter.HistoryHolder target,
      View source) {
    this.target = target;

    // Fails at once if the view is missing or is not a TextView.
    target.txtPosId = Utils.findRequiredViewAsType(source, R.id.txt_pos_id, "field 'txtPosId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POSItemAdapter.HistoryHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPosId = null;
  }
}

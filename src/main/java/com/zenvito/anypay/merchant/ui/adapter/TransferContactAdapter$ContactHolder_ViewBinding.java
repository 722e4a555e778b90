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
 * Wires one contact row's two TextViews into its ContactHolder and later clears them again.
 */
public class TransferContactAdapter$ContactHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value marks the binding as
   * released.
   */
  private TransferContactAdapter.ContactHolder target;

  @UiThread
  public TransferContactAdapter$ContactHolder_ViewBinding(TransferContactAdapter.ContactHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.personName = Utils.findRequiredViewAsType(source, R.id.txt_person_name, "field 'personName'", TextView.class);
    target.telNumber = Utils.findRequiredViewAsType(source, R.id.txt_tel_number, "field 'telNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferContactAdapter.ContactHolder target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.telNumber = null;
  }
}

/*
 * Fills the name, desc and deposit text fields of a PosModelAdapter.ModelHolder from the row view
 * passed as source, and nulls them in unbind. A missing id or a non-TextView throws an
 * IllegalStateException naming the field. A second unbind throws because target is already null.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class PosModelAdapter$ModelHolder_ViewBinding implements Unbinder {
  private PosModelAdapter.ModelHolder target;

  @UiThread
  public PosModelAdapter$ModelHolder_ViewBinding(PosModelAdapter.ModelHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosModelAdapter.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.desc = null;
    target.deposit = null;
  }
}

/*
 * Binds UpdateSafeCardActivity's account name text, its three DelEditText inputs (accountId,
 * bankCard, bankPhone), its CheckTextGroup and its toolbar, then nulls them in unbind. No clicks
 * are wired here, so unbind only clears fields and may be called once.
 */
package com.zenvito.anypay.merchant.ui.activity.safecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;
import com.zenvito.anypay.merchant.widget.DelEditText;

public class UpdateSafeCardActivity_ViewBinding implements Unbinder {
  private UpdateSafeCardActivity target;

  @UiThread
  public UpdateSafeCardActivity_ViewBinding(UpdateSafeCardActivity target) {
    // The window's decor view is the root, so the layout with these ids must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSafeCardActivity_ViewBinding(UpdateSafeCardActivity target, View source) {
    this.target = target;

    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    // The lookup checks the class, so the view with this id must be a DelEditText or the bind
    // throws.
    target.accountId = Utils.findRequiredViewAsType(source, R.id.accountId, "field 'accountId'", DelEditText.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bankCard, "field 'bankCard'", DelEditText.class);
    target.bankPhone = Utils.findRequiredViewAsType(source, R.id.bankPhone, "field 'bankPhone'", DelEditText.class);
    // checkedGroup must likewise be a CheckTextGroup.
    target.checkedGroup = Utils.findRequiredViewAsType(source, R.id.checkedGroup, "field 'checkedGroup'", CheckTextGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSafeCardActivity target = this.target;
    // Throws on a second unbind, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountName = null;
    target.accountId = null;
    target.bankCard = null;
    target.bankPhone = null;
    target.checkedGroup = null;
    target.toolbar = null;
  }
}

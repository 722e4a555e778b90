/*
 * Binds D0SetActivity's toolbar, D0 switch view and checking-state text from a root view, and
 * nulls all three in unbind, which works once per instance; no click handlers are attached.
 */
package com.zenvito.anypay.merchant.ui.activity.d0;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.D0SwitchView;

public class D0SetActivity_ViewBinding implements Unbinder {
  private D0SetActivity target;

  @UiThread
  public D0SetActivity_ViewBinding(D0SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D0SetActivity_ViewBinding(D0SetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Typed as D0SwitchView, so a missing id or a different widget class throws
    // IllegalStateException naming 'd0SwitchView'.
    target.d0SwitchView = Utils.findRequiredViewAsType(source, R.id.d0SwitchView, "field 'd0SwitchView'", D0SwitchView.class);
    target.checkingState = Utils.findRequiredViewAsType(source, R.id.checkingState, "field 'checkingState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    D0SetActivity target = this.target;
    // Guards against a repeat unbind; target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.d0SwitchView = null;
    target.checkingState = null;
  }
}

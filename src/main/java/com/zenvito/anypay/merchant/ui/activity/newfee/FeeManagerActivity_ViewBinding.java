// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.newfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FeeManagerActivity_ViewBinding implements Unbinder {
  private FeeManagerActivity target;

  @UiThread
  public FeeManagerActivity_ViewBinding(FeeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeManagerActivity_ViewBinding(FeeManagerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

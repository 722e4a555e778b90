/*
 * Binds NewIndexActivity's three tab views and its fragment container from a view tree, and clears
 * them again on unbind. The one-argument constructor uses the activity's window decor view as that
 * tree. Each lookup requires the view to exist with the given type. unbind may run only once: it
 * nulls target, so a second call throws IllegalStateException.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.uicomponet.changeicontext.ChangeColorIconWithTextView;

public class NewIndexActivity_ViewBinding implements Unbinder {
  private NewIndexActivity target;

  @UiThread
  public NewIndexActivity_ViewBinding(NewIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewIndexActivity_ViewBinding(NewIndexActivity target, View source) {
    this.target = target;

    target.homeTab = Utils.findRequiredViewAsType(source, R.id.homeTab, "field 'homeTab'", ChangeColorIconWithTextView.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.orderTab, "field 'orderTab'", ChangeColorIconWithTextView.class);
    target.mineTab = Utils.findRequiredViewAsType(source, R.id.mineTab, "field 'mineTab'", ChangeColorIconWithTextView.class);

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTab = null;
    target.orderTab = null;
    target.mineTab = null;
    target.container = null;
  }
}

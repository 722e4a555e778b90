// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShowMechantInfoActivity's toolbar and its FrameLayout container and nulls both in unbind.
 */
public class ShowMechantInfoActivity_ViewBinding implements Unbinder {
  private ShowMechantInfoActivity target;

  @UiThread
  public ShowMechantInfoActivity_ViewBinding(ShowMechantInfoActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMechantInfoActivity_ViewBinding(ShowMechantInfoActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if either view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowMechantInfoActivity target = this.target;
    // unbind works once; target is cleared next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
  }
}

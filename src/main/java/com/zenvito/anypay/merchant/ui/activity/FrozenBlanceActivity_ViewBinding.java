// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills FrozenBlanceActivity's toolbar and its two amount text fields from the window, and clears
 * them on unbind.
 */
public class FrozenBlanceActivity_ViewBinding implements Unbinder {
  private FrozenBlanceActivity target;

  @UiThread
  public FrozenBlanceActivity_ViewBinding(FrozenBlanceActivity target) {
    // Uses the activity's decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrozenBlanceActivity_ViewBinding(FrozenBlanceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // settleAmount and scanAmount must both be TextViews, or the lookup throws with the quoted
    // field name.
    target.settleAmount = Utils.findRequiredViewAsType(source, R.id.settleAmount, "field 'settleAmount'", TextView.class);
    target.scanAmount = Utils.findRequiredViewAsType(source, R.id.scanAmount, "field 'scanAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrozenBlanceActivity target = this.target;
    // A repeat unbind throws; the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.settleAmount = null;
    // No listeners were set, so clearing the three fields is all unbind has to undo.
    target.scanAmount = null;
  }
}

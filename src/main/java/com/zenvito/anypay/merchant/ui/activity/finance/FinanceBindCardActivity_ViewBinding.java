// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's toolbar from its view tree and clears it again in unbind; the activity must
 * expose a package-visible toolbar field, because this class writes it directly.
 */
public class FinanceBindCardActivity_ViewBinding implements Unbinder {
  private FinanceBindCardActivity target;

  @UiThread
  public FinanceBindCardActivity_ViewBinding(FinanceBindCardActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // this constructor runs, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceBindCardActivity_ViewBinding(FinanceBindCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceBindCardActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

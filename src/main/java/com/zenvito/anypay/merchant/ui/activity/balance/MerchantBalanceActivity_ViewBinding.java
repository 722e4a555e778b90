// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires MerchantBalanceActivity's toolbar, amount text and settle view into the activity's fields
 * and its settleLayout handler, then clears them again in unbind; each instance serves one bind
 * and one unbind.
 */
public class MerchantBalanceActivity_ViewBinding implements Unbinder {
  private MerchantBalanceActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View view_settle;

  @UiThread
  public MerchantBalanceActivity_ViewBinding(MerchantBalanceActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantBalanceActivity_ViewBinding(final MerchantBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settle, "method 'settleLayout'");
    view_settle = view;
    // The debouncing listener drops further clicks until its posted re-enable task runs, so a
    // quick double tap reaches settleLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settleLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.amount = null;

    view_settle.setOnClickListener(null);
    view_settle = null;
  }
}

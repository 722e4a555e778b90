// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.recharge;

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
 * Binds RechargeActivity's toolbar and title fields, and sends clicks on two views to
 * selectOtherPayment() and goNext(); those two views get no activity field and are kept here only
 * for unbind.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Click source for selectOtherPayment(); stored so unbind can remove its listener.
   */
  private View view2131165316;

  /**
   * Click source for goNext(); stored for the same reason.
   */
  private View view2131165317;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only presence is checked, as this view is used purely as a click source and is not assigned
    // to a typed field.
    view = Utils.findRequiredView(source, R.id.recharge_select_other_payment, "method 'selectOtherPayment'");
    view2131165316 = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap triggers a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOtherPayment();
      }
    });
    // The view with id btn_support is the one that triggers goNext().
    view = Utils.findRequiredView(source, R.id.btn_support, "method 'goNext'");
    view2131165317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view2131165316.setOnClickListener(null);
    view2131165316 = null;
    view2131165317.setOnClickListener(null);
    view2131165317 = null;
  }
}

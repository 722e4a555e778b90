/*
 * Binds WithdrawDepositActivity's toolbar and title fields and its three click handlers to views
 * inside a root view, and undoes this in unbind. The constructor must run before unbind, and
 * unbind may run only once. The found click views are kept in fields so their listeners can be
 * removed later.
 */
package com.zenvito.anypay.merchant.ui.activity.deposit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  /**
   * These hold the select_time, select_card and btn_next views so unbind can detach their
   * listeners.
   */
  private View view2131297104;
  private View view2131297098;
  private View view2131296391;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Uses the window's decor view as the root, so every bound view must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception that names the field when the view is absent or has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_time, "method 'selectTransferTime'");
    view2131297104 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTransferTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_card, "method 'seletBankcard'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletBankcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'goNext'");
    view2131296391 = view;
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
    WithdrawDepositActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later unbind fails on the check above
    // even if this call throws partway.
    this.target = null;

    target.toolbar = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer refer to the activity.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}

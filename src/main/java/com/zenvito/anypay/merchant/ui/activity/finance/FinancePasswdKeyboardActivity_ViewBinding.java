/*
 * Connects FinancePasswdKeyboardActivity's password and title fields to views by id, and wires the
 * close, forgot-password and confirm buttons to the matching target methods. Missing views fail
 * during construction, and unbind() clears the fields and listeners once.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.passguard.PassGuardEdit;

import com.zenvito.anypay.merchant.R;

public class FinancePasswdKeyboardActivity_ViewBinding implements Unbinder {
  private FinancePasswdKeyboardActivity target;

  private View view2131296678;

  private View view2131296629;

  private View view2131296480;

  @UiThread
  public FinancePasswdKeyboardActivity_ViewBinding(FinancePasswdKeyboardActivity target) {
    // Lookups start from the window's decor view, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancePasswdKeyboardActivity_ViewBinding(final FinancePasswdKeyboardActivity target,
      View source) {
    this.target = target;

    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PassGuardEdit.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The quoted method name only appears in the exception text if R.id.imageClose is not found.
    view2131296678 = Utils.findRequiredView(source, R.id.imageClose, "method 'imageClose'");
    view2131296678.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose();
      }
    });
    // Forgot-password opens ManagerMoneyForgetPwdActivity without closing the keyboard screen.
    view2131296629 = Utils.findRequiredView(source, R.id.forgetPasswd, "method 'forgetPasswd'");
    view2131296629.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswd();
      }
    });
    view2131296480 = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    // Debounced, so a quick double tap on confirm calls target.confirm() once.
    view2131296480.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FinancePasswdKeyboardActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.title = null;

    // Each of the three listeners is detached before its view reference is dropped, so none of the
    // buttons still holds a reference to the activity.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}

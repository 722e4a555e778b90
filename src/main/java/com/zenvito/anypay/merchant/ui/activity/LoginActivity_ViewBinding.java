// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects LoginActivity's two inputs and three click targets.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three fields hold the submit, register and forgot-password views, so unbind can remove
   * their listeners; the activity itself has no fields for them.
   */
  private View view2131296392;

  private View view2131296481;

  private View view2131296482;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups search the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The phone and password inputs must both be EditTexts, or binding throws.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // A method-only binding: the view is not put on the target and is kept only in view2131296392.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'login'");
    view2131296392 = view;
    // Debounced, so a quick double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // The register text calls register on a click, with the same debouncing.
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'register'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // The forgot-password text calls forgetPwd on a click.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'forgetPwd'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    // Each of the three listeners is removed before its reference is dropped, so the views stop
    // calling the activity.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}

/*
 * Binds RegisterActivity's toolbar, phone, code button, code and password fields and routes clicks
 * to getCode and submit; unbind clears the fields and removes both click listeners.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.GetCodeButton;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Keeps the code button so unbind can remove its listener.
   */
  private View view2131296660;

  /**
   * Keeps the submit button, which has no field on the activity, for the same reason.
   */
  private View view2131296380;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks the type is
    // GetCodeButton.
    view = Utils.findRequiredView(source, R.id.getcodebutton, "field 'getcodebutton' and method 'getCode'");
    target.getcodebutton = Utils.castView(view, R.id.getcodebutton, "field 'getcodebutton'", GetCodeButton.class);
    view2131296660 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call getCode
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Only the click is bound here, with no field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.getcodebutton = null;
    target.etCode = null;
    target.etPwd = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.passguard.PassGuardEdit;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PayPassPopupWindow's title, confirm button, password field and forgot-password text from
 * source. It also wires the confirm and close views to the target's confirm and imageClose
 * methods.
 */
public class PayPassPopupWindow_ViewBinding implements Unbinder {
  private PayPassPopupWindow target;

  private View view_close;

  private View view_confirm;

  @UiThread
  public PayPassPopupWindow_ViewBinding(final PayPassPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw IllegalStateException naming the field when the
    // id is missing from source, so a layout lacking any of these ids fails at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view_confirm = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after a click, so quick repeated taps reach confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PassGuardEdit.class);
    target.forgetPasswd = Utils.findRequiredViewAsType(source, R.id.forgetPasswd, "field 'forgetPasswd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'imageClose'");
    view_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPassPopupWindow target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.confirm = null;
    target.password = null;
    target.forgetPasswd = null;

    // Removing the listeners drops the anonymous classes' hold on target, and nulling the fields
    // releases the views from this binding.
    view_close.setOnClickListener(null);
    view_close = null;
    view_confirm.setOnClickListener(null);
    view_confirm = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.GetCodeButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the reset screen's views and wires two clicks: the code button to getcodebutton and the
 * next button to next.
 */
public class ManagerMoneyForgetPwdActivity_ViewBinding implements Unbinder {
  private ManagerMoneyForgetPwdActivity target;

  /**
   * Held only so unbind can detach the listeners it set.
   */
  private View view_getcodebutton;

  private View view_btn_next;

  @UiThread
  public ManagerMoneyForgetPwdActivity_ViewBinding(ManagerMoneyForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMoneyForgetPwdActivity_ViewBinding(final ManagerMoneyForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.eidtCode = Utils.findRequiredViewAsType(source, R.id.eidt_code, "field 'eidtCode'", EditText.class);
    // The description names both the field and the method, so a missing view reports that both
    // bindings failed.
    view = Utils.findRequiredView(source, R.id.getcodebutton, "field 'getcodebutton' and method 'getcodebutton'");
    // castView checks the type after the lookup, so one view serves as both field and click
    // target; any view at this id that is not a GetCodeButton throws.
    target.getcodebutton = Utils.castView(view, R.id.getcodebutton, "field 'getcodebutton'", GetCodeButton.class);
    view_getcodebutton = view;
    // Debounced, so a double tap does not request two codes in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcodebutton();
      }
    });
    // The next button has no field in the activity and is found only for its click.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'next'");
    view_btn_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMoneyForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw.
    this.target = null;

    target.toolbar = null;
    target.phone = null;
    target.eidtCode = null;
    target.getcodebutton = null;

    // Listeners come off before the references are dropped, so no click can reach the activity
    // after its fields are cleared.
    view_getcodebutton.setOnClickListener(null);
    view_getcodebutton = null;
    view_btn_next.setOnClickListener(null);
    view_btn_next = null;
  }
}

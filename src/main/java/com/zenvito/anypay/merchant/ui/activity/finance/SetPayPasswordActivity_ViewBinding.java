// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.finance;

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
 * Binds the password screen's input, title and confirm button, and routes the confirm and close
 * clicks to the activity's confirm and imageClose methods.
 */
public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  /**
   * The two click targets are held only so unbind can detach them.
   */
  private View view_imageClose;

  private View view_confirm;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // Searches from the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The password input is a PassGuardEdit from the cn.passguard library, found and cast like any
    // other view; a different type at this id throws.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PassGuardEdit.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Bound as both field and click target; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The close view has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.imageClose, "method 'imageClose'");
    view_imageClose = view;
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
    SetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeat unbind throws instead of clearing twice.
    this.target = null;

    target.password = null;
    target.title = null;
    target.confirm = null;

    // Both listeners are removed before their references go, so neither click can reach the
    // activity after its fields are nulled.
    view_imageClose.setOnClickListener(null);
    view_imageClose = null;
    view_confirm.setOnClickListener(null);
    view_confirm = null;
  }
}

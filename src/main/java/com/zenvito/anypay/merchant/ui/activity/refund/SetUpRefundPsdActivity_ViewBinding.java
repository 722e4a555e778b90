/*
 * Binds the views of the refund-password screen into SetUpRefundPsdActivity and sends taps on its
 * submit button to setUpPsd. The one-argument constructor finds views under the activity's window
 * decor view and passes it on to the two-argument constructor, which fills the activity's fields
 * and sets the click listener. unbind clears those fields and detaches the listener. A binding can
 * be unbound only once, since a second call finds target null and throws.
 */
package com.zenvito.anypay.merchant.ui.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

/**
 * @description: 设置退款密码
 */
public class SetUpRefundPsdActivity_ViewBinding implements Unbinder {
  private SetUpRefundPsdActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View refundRevokeView;

  @UiThread
  public SetUpRefundPsdActivity_ViewBinding(SetUpRefundPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpRefundPsdActivity_ViewBinding(final SetUpRefundPsdActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refundSetUpPsd = Utils.findRequiredViewAsType(source, R.id.refund_set_up_psd, "field 'refundSetUpPsd'", EditText.class);
    target.refundSetUpPsdConfirm = Utils.findRequiredViewAsType(source, R.id.refund_set_up_psd_confirm, "field 'refundSetUpPsdConfirm'", EditText.class);
    // Fetched as a plain View first, so the one reference is both cast into the Button field and
    // kept for removing the listener later.
    View view = Utils.findRequiredView(source, R.id.refund_btn_revoke, "field 'refundRevoke' and method 'setUpPsd'");
    target.refundRevoke = Utils.castView(view, R.id.refund_btn_revoke, "field 'refundRevoke'", Button.class);
    refundRevokeView = view;
    // The debouncing listener drops a repeat click that arrives before the current one finishes,
    // so a quick double tap calls setUpPsd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpPsd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpRefundPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the exception above.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.refundSetUpPsd = null;
    target.refundSetUpPsdConfirm = null;
    target.refundRevoke = null;

    refundRevokeView.setOnClickListener(null);
    refundRevokeView = null;
  }
}

/*
 * Binds SafeCardActivity's bankIcon, bankName, cardNo and toolbar fields and routes clicks on the
 * confirm view to confirm(). The confirm view gets no activity field, so it is kept here for
 * unbind. unbind nulls the fields, detaches that listener and throws if repeated.
 */
package com.zenvito.anypay.merchant.ui.activity.safecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class SafeCardActivity_ViewBinding implements Unbinder {
  private SafeCardActivity target;

  /**
   * The confirm view, stored only so unbind can remove its listener.
   */
  private View view2131165312;

  @UiThread
  public SafeCardActivity_ViewBinding(SafeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCardActivity_ViewBinding(final SafeCardActivity target, View source) {
    this.target = target;

    View view;
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bankIcon, "field 'bankIcon'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only presence is checked, since the view is not assigned to a typed field.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    view2131165312 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
    // confirm() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCardActivity target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankIcon = null;
    target.bankName = null;
    target.cardNo = null;
    target.toolbar = null;

    // Clearing the listener stops the view from holding the anonymous listener, which captures
    // target.
    view2131165312.setOnClickListener(null);
    view2131165312 = null;
  }
}

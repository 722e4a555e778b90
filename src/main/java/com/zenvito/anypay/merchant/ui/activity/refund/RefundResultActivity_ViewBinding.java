/*
 * Binds RefundResultActivity's toolbar, status and order-id text fields and routes clicks on the
 * complete view to complete(). unbind nulls the fields and removes that listener, and it may be
 * called only once.
 */
package com.zenvito.anypay.merchant.ui.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class RefundResultActivity_ViewBinding implements Unbinder {
  private RefundResultActivity target;

  /**
   * The refund_result_complete view, held only so unbind can clear its listener; the activity has
   * no field for it.
   */
  private View completeView;

  @UiThread
  public RefundResultActivity_ViewBinding(RefundResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundResultActivity_ViewBinding(final RefundResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refundResultStatus = Utils.findRequiredViewAsType(source, R.id.refund_result_status, "field 'refundResultStatus'", TextView.class);
    target.refundResultOrderId = Utils.findRequiredViewAsType(source, R.id.refund_result_order_id, "field 'refundResultOrderId'", TextView.class);
    // Only presence is checked here, because this view only serves as a click source.
    view = Utils.findRequiredView(source, R.id.refund_result_complete, "method 'complete'");
    completeView = view;
    // The debouncing listener suppresses rapid repeat taps, so finish is reached once per quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundResultActivity target = this.target;
    // Throws on a second unbind, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refundResultStatus = null;
    target.refundResultOrderId = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // target.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}

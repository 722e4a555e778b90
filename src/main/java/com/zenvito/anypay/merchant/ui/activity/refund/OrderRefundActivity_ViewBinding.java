/*
 * Connects the refund activity's fields and click handlers to views in its layout. The constructor
 * looks up each id, stores it in the matching field and attaches click listeners that call
 * queryClick, refundRevoke or selectOrder. unbind reverses this by clearing the fields and
 * detaching the listeners, and it can run only once per binding.
 */
package com.zenvito.anypay.merchant.ui.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.TextEdittextView;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  /**
   * Clickable views are kept here because unbind needs them to detach listeners even after the
   * activity fields are nulled.
   */
  private View mbtnQueryView;
  private View refundRevokeView;
  private View selectOrderView;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if an id is absent or the view has another type, so
    // layout and field types must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.auditNo = Utils.findRequiredViewAsType(source, R.id.auditNo, "field 'auditNo'", TextEdittextView.class);
    view = Utils.findRequiredView(source, R.id.mbtnQuery, "field 'mBtnQuery' and method 'queryClick'");
    target.mBtnQuery = Utils.castView(view, R.id.mbtnQuery, "field 'mBtnQuery'", Button.class);
    mbtnQueryView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // dispatched, which limits duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryClick();
      }
    });
    target.refundOrderId = Utils.findRequiredViewAsType(source, R.id.refund_order_id, "field 'refundOrderId'", TextEdittextView.class);
    target.refundTradeTime = Utils.findRequiredViewAsType(source, R.id.refund_tradeTime, "field 'refundTradeTime'", TextEdittextView.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refundAmount'", TextEdittextView.class);
    target.refundPaytype = Utils.findRequiredViewAsType(source, R.id.refund_paytype, "field 'refundPaytype'", TextEdittextView.class);
    target.refundTradeState = Utils.findRequiredViewAsType(source, R.id.refund_tradeState, "field 'refundTradeState'", TextEdittextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.order_refund_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refund_revoke, "field 'refundRevoke' and method 'refundRevoke'");
    target.refundRevoke = Utils.castView(view, R.id.refund_revoke, "field 'refundRevoke'", Button.class);
    refundRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundRevoke();
      }
    });
    target.refundTradeType = Utils.findRequiredViewAsType(source, R.id.refund_tradeType, "field 'refundTradeType'", TextEdittextView.class);
    // The select button has no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.mbtnselect, "method 'selectOrder'");
    selectOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.auditNo = null;
    target.mBtnQuery = null;
    target.refundOrderId = null;
    target.refundTradeTime = null;
    target.refundAmount = null;
    target.refundPaytype = null;
    target.refundTradeState = null;
    target.layout = null;
    target.refundRevoke = null;
    target.refundTradeType = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    mbtnQueryView.setOnClickListener(null);
    mbtnQueryView = null;
    refundRevokeView.setOnClickListener(null);
    refundRevokeView = null;
    selectOrderView.setOnClickListener(null);
    selectOrderView = null;
  }
}

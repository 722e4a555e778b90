/*
 * Finds the order detail screen's views in a root view and stores them in fields of an
 * OrderDetailActivity, then clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root and delegates to the two-argument constructor,
 * which does every lookup. unbind must follow binding and can run only once, because the first
 * call nulls the stored target.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.TextEdittextView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the top of the activity's whole view tree, so every id in its content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is absent or
    // the view is of another type, so a layout change shows up at bind time.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextEdittextView.class);
    target.tradeTime = Utils.findRequiredViewAsType(source, R.id.tradeTime, "field 'tradeTime'", TextEdittextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, R.id.tradeType, "field 'tradeType'", TextEdittextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextEdittextView.class);
    target.bankCardNo = Utils.findRequiredViewAsType(source, R.id.bankCardNo, "field 'bankCardNo'", TextEdittextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextEdittextView.class);
    target.batchNo = Utils.findRequiredViewAsType(source, R.id.batchNo, "field 'batchNo'", TextEdittextView.class);
    target.traceAuditNo = Utils.findRequiredViewAsType(source, R.id.traceAuditNo, "field 'traceAuditNo'", TextEdittextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextEdittextView.class);
    target.tradeState = Utils.findRequiredViewAsType(source, R.id.tradeState, "field 'tradeState'", TextEdittextView.class);
    // devier is fetched as a plain View, so no type check is made for it.
    target.devier = Utils.findRequiredView(source, R.id.devier, "field 'devier'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.Viewlayout = Utils.findRequiredViewAsType(source, R.id.Viewlayout, "field 'Viewlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind reaches this check because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding the views after unbinding.
    target.orderId = null;
    target.tradeTime = null;
    target.tradeType = null;
    target.payType = null;
    target.bankCardNo = null;
    target.sn = null;
    target.batchNo = null;
    target.traceAuditNo = null;
    target.amount = null;
    target.tradeState = null;
    target.devier = null;
    target.toolbar = null;
    target.Viewlayout = null;
  }
}

package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class PayInfoDetailActivity_ViewBinding implements Unbinder {
  private PayInfoDetailActivity target;

  @UiThread
  public PayInfoDetailActivity_ViewBinding(PayInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayInfoDetailActivity_ViewBinding(PayInfoDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aplId = Utils.findRequiredViewAsType(source, R.id.aplId, "field 'aplId'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    target.tradeTime = Utils.findRequiredViewAsType(source, R.id.tradeTime, "field 'tradeTime'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aplId = null;
    target.goodsName = null;
    target.status = null;
    target.amount = null;
    target.createTime = null;
    target.layoutPay = null;
    target.orderId = null;
    target.payAmount = null;
    target.tradeTime = null;
    target.bankName = null;
    target.bankAccount = null;
  }
}

package com.zenvito.anypay.merchant.ui.activity.posactivation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.PosDescText;

public class PosActivationInfoActivity_ViewBinding implements Unbinder {
  private PosActivationInfoActivity target;

  @UiThread
  public PosActivationInfoActivity_ViewBinding(PosActivationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosActivationInfoActivity_ViewBinding(PosActivationInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.termBrand = Utils.findRequiredViewAsType(source, R.id.termBrand, "field 'termBrand'", TextView.class);
    target.registerState = Utils.findRequiredViewAsType(source, R.id.registerState, "field 'registerState'", TextView.class);
    target.termType = Utils.findRequiredViewAsType(source, R.id.termType, "field 'termType'", PosDescText.class);
    target.termNo = Utils.findRequiredViewAsType(source, R.id.termNo, "field 'termNo'", PosDescText.class);
    target.termSN = Utils.findRequiredViewAsType(source, R.id.termSN, "field 'termSN'", PosDescText.class);
    target.merchantNo = Utils.findRequiredViewAsType(source, R.id.merchantNo, "field 'merchantNo'", PosDescText.class);
    target.randomKey = Utils.findRequiredViewAsType(source, R.id.randomKey, "field 'randomKey'", PosDescText.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", PosDescText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", PosDescText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosActivationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.termBrand = null;
    target.registerState = null;
    target.termType = null;
    target.termNo = null;
    target.termSN = null;
    target.merchantNo = null;
    target.randomKey = null;
    target.qrCode = null;
    target.area = null;
  }
}

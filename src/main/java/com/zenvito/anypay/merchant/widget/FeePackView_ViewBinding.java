/*
 * Binds FeePackView's five child views and routes its checkbox's checked-change events to the
 * view's feeTypeCheck method. The checkbox is kept in a field so that unbind can detach the
 * listener as well as null the target's fields.
 */
package com.zenvito.anypay.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class FeePackView_ViewBinding implements Unbinder {
  private FeePackView target;

  /**
   * Held only so unbind can remove the listener it attached.
   */
  private View feeTypeCheckView;

  @UiThread
  public FeePackView_ViewBinding(FeePackView target) {
    this(target, target);
  }

  @UiThread
  public FeePackView_ViewBinding(final FeePackView target, View source) {
    this.target = target;

    target.feeLayout = Utils.findRequiredViewAsType(source, R.id.feeLayout, "field 'feeLayout'", RelativeLayout.class);
    View view;
    // The checkbox is found once and then cast, so the same view serves as both the field and the
    // event source; the message names both for errors.
    view = Utils.findRequiredView(source, R.id.feeTypeCheck, "field 'feeTypeCheck' and method 'feeTypeCheck'");
    target.feeTypeCheck = Utils.castView(view, R.id.feeTypeCheck, "field 'feeTypeCheck'", CheckBox.class);
    feeTypeCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.feeTypeCheck(p0, p1);
      }
    });
    target.feeTypeLabel = Utils.findRequiredViewAsType(source, R.id.feeTypeLabel, "field 'feeTypeLabel'", TextView.class);
    target.feeTypeDesc = Utils.findRequiredViewAsType(source, R.id.feeTypeDesc, "field 'feeTypeDesc'", TextView.class);
    target.selloutImage = Utils.findRequiredViewAsType(source, R.id.selloutImage, "field 'selloutImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeePackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeLayout = null;
    target.feeTypeCheck = null;
    target.feeTypeLabel = null;
    target.feeTypeDesc = null;
    target.selloutImage = null;

    ((CompoundButton) feeTypeCheckView).setOnCheckedChangeListener(null);
    feeTypeCheckView = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.FlowViewHorizontal;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TinyMerchantSignActivity's toolbar, title, step view and QR image fields and nulls them in
 * unbind.
 */
public class TinyMerchantSignActivity_ViewBinding implements Unbinder {
  private TinyMerchantSignActivity target;

  @UiThread
  public TinyMerchantSignActivity_ViewBinding(TinyMerchantSignActivity target) {
    // Looks the ids up in the whole decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TinyMerchantSignActivity_ViewBinding(TinyMerchantSignActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its view is missing or the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The checkStepView field is bound to the view with id tiny_checkStepView, as a
    // FlowViewHorizontal.
    target.checkStepView = Utils.findRequiredViewAsType(source, R.id.tiny_checkStepView, "field 'checkStepView'", FlowViewHorizontal.class);
    // The img_signQrcode field must be an ImageView in the layout.
    target.img_signQrcode = Utils.findRequiredViewAsType(source, R.id.img_signQrcode, "field 'img_signQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyMerchantSignActivity target = this.target;
    // unbind is one-shot: target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.checkStepView = null;
    target.img_signQrcode = null;
  }
}

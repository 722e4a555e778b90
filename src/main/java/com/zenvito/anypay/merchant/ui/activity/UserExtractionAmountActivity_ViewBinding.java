/*
 * Binding helper for UserExtractionAmountActivity that finds five views in the given root, the
 * merchant name, id, icon, level text and toolbar, and assigns them to the activity's fields; no
 * click listeners are attached. unbind nulls those fields once and throws if called again.
 */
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

public class UserExtractionAmountActivity_ViewBinding implements Unbinder {
  private UserExtractionAmountActivity target;

  @UiThread
  public UserExtractionAmountActivity_ViewBinding(UserExtractionAmountActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserExtractionAmountActivity_ViewBinding(UserExtractionAmountActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the named field if the id is absent or the view is of another type.
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchat_name, "field 'merchantName'", TextView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.tv_merchat_id, "field 'merchantId'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_merchat, "field 'icon'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'level'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserExtractionAmountActivity target = this.target;
    // target is cleared before the fields, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantName = null;
    target.merchantId = null;
    target.icon = null;
    target.level = null;
    target.toolbar = null;
  }
}

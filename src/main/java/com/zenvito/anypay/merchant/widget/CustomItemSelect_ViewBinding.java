/*
 * Binds five child views of a CustomItemSelect into its fields and clears them again. The
 * constructor looks up each view by resource id in a source view and stores it in the matching
 * field. unbind nulls those fields and may run only once.
 */
package com.zenvito.anypay.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class CustomItemSelect_ViewBinding implements Unbinder {
  private CustomItemSelect target;

  @UiThread
  public CustomItemSelect_ViewBinding(CustomItemSelect target) {
    // With no separate source, the widget itself is searched, so its layout must already be
    // inflated by this point.
    this(target, target);
  }

  @UiThread
  public CustomItemSelect_ViewBinding(CustomItemSelect target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes this lookup throw, so the binding fails at
    // construction.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.subLabel = Utils.findRequiredViewAsType(source, R.id.subLabel, "field 'subLabel'", TextView.class);
    target.selectHint = Utils.findRequiredViewAsType(source, R.id.selectHint, "field 'selectHint'", TextView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomItemSelect target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.label = null;
    target.subLabel = null;
    target.selectHint = null;
    target.selectLayout = null;
  }
}

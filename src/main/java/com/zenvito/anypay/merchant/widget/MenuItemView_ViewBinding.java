/*
 * Binds six child views of a MenuItemView into its fields and releases them again. Each lookup
 * needs the id to exist in the source view with the declared class, or construction throws. unbind
 * clears every field and may run only once.
 */
package com.zenvito.anypay.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class MenuItemView_ViewBinding implements Unbinder {
  private MenuItemView target;

  @UiThread
  public MenuItemView_ViewBinding(MenuItemView target) {
    // The widget acts as its own source, so its layout must be inflated before binding.
    this(target, target);
  }

  @UiThread
  public MenuItemView_ViewBinding(MenuItemView target, View source) {
    this.target = target;

    target.menuImage = Utils.findRequiredViewAsType(source, R.id.menuImage, "field 'menuImage'", ImageView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
    target.menuText = Utils.findRequiredViewAsType(source, R.id.menuText, "field 'menuText'", TextView.class);
    // The id labelHint maps to the field labelHintText; the two names differ, so renaming either
    // one needs care.
    target.labelHintText = Utils.findRequiredViewAsType(source, R.id.labelHint, "field 'labelHintText'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.function = Utils.findRequiredViewAsType(source, R.id.function, "field 'function'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemView target = this.target;
    // A repeated unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImage = null;
    target.rightArrow = null;
    target.menuText = null;
    target.labelHintText = null;
    target.rootLayout = null;
    target.function = null;
  }
}

/*
 * ButterKnife view binding for TextEdittextView. It looks up seven child views by id and assigns
 * them to the target's package-visible fields. unbind() sets them to null again and allows only
 * one such release.
 */
package com.zenvito.anypay.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class TextEdittextView_ViewBinding implements Unbinder {
  private TextEdittextView target;

  @UiThread
  public TextEdittextView_ViewBinding(TextEdittextView target) {
    // Uses the target itself as the root to search, so the ids must be inside TextEdittextView's
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public TextEdittextView_ViewBinding(TextEdittextView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.textLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'textLabel'", TextView.class);
    target.textSubLabel = Utils.findRequiredViewAsType(source, R.id.subLabel, "field 'textSubLabel'", TextView.class);
    target.selectHintText = Utils.findRequiredViewAsType(source, R.id.selectHint, "field 'selectHintText'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'editContent'", EditText.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.selectImage, "field 'selectImage'", ImageView.class);
    target.labelIconView = Utils.findRequiredViewAsType(source, R.id.labelIcon, "field 'labelIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextEdittextView target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the view.
    this.target = null;

    target.textLabel = null;
    target.textSubLabel = null;
    target.selectHintText = null;
    target.editContent = null;
    target.selectLayout = null;
    target.selectImage = null;
    target.labelIconView = null;
  }
}

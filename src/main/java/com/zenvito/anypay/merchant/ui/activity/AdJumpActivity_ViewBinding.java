// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts AdJumpActivity's toolbar and web view into its fields and clears them again on unbind.
 */
public class AdJumpActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind checks this.
   */
  private AdJumpActivity target;

  @UiThread
  public AdJumpActivity_ViewBinding(AdJumpActivity target) {
    // Looks the views up in the activity's decor view, which is the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdJumpActivity_ViewBinding(AdJumpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the quoted name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdJumpActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}

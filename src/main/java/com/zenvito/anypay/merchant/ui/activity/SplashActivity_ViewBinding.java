// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SplashActivity's iv_default, tv_jump and iv_picture image and text fields, and sends
 * clicks on iv_picture to the activity's method of the same name.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can remove the click listener from iv_picture.
   */
  private View view2131296658;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks the ids up in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
    target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    // One lookup serves both the field and the listener; castView checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'iv_picture' and method 'iv_picture'");
    target.iv_picture = Utils.castView(view, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    view2131296658 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call iv_picture
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_picture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_default = null;
    target.tv_jump = null;
    target.iv_picture = null;

    // Removing the listener stops the view from keeping the activity reachable.
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}

/*
 * Connects AboutActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by ID, stores it in the activity's field and attaches a
 * debouncing click listener that calls the matching activity method. unbind undoes all of this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.MenuItemView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener.
   */
  private View view2131297120;

  private View view2131297136;

  private View view2131296810;

  private View view2131296445;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the ID is absent, and the quoted text names the field or method
    // in the error message.
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_wechant, "field 'share_wechant' and method 'share_wechant'");
    target.share_wechant = Utils.castView(view, R.id.share_wechant, "field 'share_wechant'", MenuItemView.class);
    view2131297120 = view;
    // DebouncingOnClickListener ignores repeat clicks that come before it resets, so a quick
    // double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_wechant();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_wechant, "field 'sign_wechant' and method 'setSign_wechant'");
    target.sign_wechant = Utils.castView(view, R.id.sign_wechant, "field 'sign_wechant'", MenuItemView.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSign_wechant();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_corporate, "field 'merchant_corporate' and method 'merchant_corporate'");
    target.merchant_corporate = Utils.castView(view, R.id.merchant_corporate, "field 'merchant_corporate'", MenuItemView.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchant_corporate();
      }
    });
    // The check-version view has a click handler but no field, so it is stored only so that unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.checkVersion, "method 'checkVersion'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionCode = null;
    target.toolbar = null;
    target.share_wechant = null;
    target.sign_wechant = null;
    target.merchant_corporate = null;

    // Removing the listeners drops the views' references to the activity, so clicks can no longer
    // reach it after unbinding.
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}

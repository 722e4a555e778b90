/*
 * Binds ShouKActivity's merchantName, shoukQrCode and toolbar fields and routes clicks on the
 * alipay view to its alipay method. The one-argument constructor searches the whole window through
 * the decor view. unbind nulls the fields and removes the click listener, and it throws if it is
 * called a second time.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ShouKActivity_ViewBinding implements Unbinder {
  private ShouKActivity target;

  private View view2131296320;

  @UiThread
  public ShouKActivity_ViewBinding(ShouKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouKActivity_ViewBinding(final ShouKActivity target, View source) {
    this.target = target;

    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", TextView.class);
    target.shoukQrCode = Utils.findRequiredViewAsType(source, R.id.shoukQrCode, "field 'shoukQrCode'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.alipay, "method 'alipay'");
    // The view is kept so unbind can detach this listener; otherwise the listener would keep its
    // reference to target.
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouKActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw instead of resetting the fields twice.
    this.target = null;

    target.merchantName = null;
    target.shoukQrCode = null;
    target.toolbar = null;

    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}

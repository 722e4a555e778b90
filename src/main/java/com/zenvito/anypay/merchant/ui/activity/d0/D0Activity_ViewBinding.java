/*
 * Binds D0Activity's toolbar and apply button from a root view and undoes it in unbind. The button
 * is kept in viewBtnApply so unbind can detach the listener that forwards debounced taps to
 * target.apply; unbind clears target first, so a second call throws.
 */
package com.zenvito.anypay.merchant.ui.activity.d0;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class D0Activity_ViewBinding implements Unbinder {
  private D0Activity target;

  private View viewBtnApply;

  @UiThread
  public D0Activity_ViewBinding(D0Activity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D0Activity_ViewBinding(final D0Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'apply'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    D0Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}

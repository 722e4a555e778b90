/*
 * Connects btn_next in the fragment's layout to goNextStep through a debounced click listener and
 * removes that connection again in unbind. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class AddCardFirstFragment_ViewBinding implements Unbinder {
  private AddCardFirstFragment target;

  private View btnNextView;

  @UiThread
  public AddCardFirstFragment_ViewBinding(final AddCardFirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_next is missing from source, and the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'goNextStep'");
    btnNextView = view;
    // The debouncing listener ignores repeated clicks in one burst, so a double tap does not skip
    // a step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first call nulls target, so a second unbind throws. Removing the listener drops the
    // anonymous class that holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

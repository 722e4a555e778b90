/*
 * Connects btn_next to goNext with a debounced listener when constructed and clears it in unbind.
 * The constructor must run first, and unbind may run only once.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class AddCardSecondFragment_ViewBinding implements Unbinder {
  private AddCardSecondFragment target;

  private View btnNextView;

  @UiThread
  public AddCardSecondFragment_ViewBinding(final AddCardSecondFragment target, View source) {
    this.target = target;

    View view;
    // If btn_next is absent from source, findRequiredView throws, and the message names goNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'goNext'");
    btnNextView = view;
    // Debouncing keeps a quick double tap from calling goNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so calling unbind twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

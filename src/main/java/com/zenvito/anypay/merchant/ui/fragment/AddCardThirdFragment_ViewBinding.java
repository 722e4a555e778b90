/*
 * Connects btn_goback to goBack and btn_continue to continueAddCard, each through a debounced
 * click listener, and removes both in unbind. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class AddCardThirdFragment_ViewBinding implements Unbinder {
  private AddCardThirdFragment target;

  private View btnGobackView;

  private View btnContinueView;

  @UiThread
  public AddCardThirdFragment_ViewBinding(final AddCardThirdFragment target, View source) {
    this.target = target;

    View view;
    // Both buttons must be in source, or findRequiredView throws with the method name in its
    // message.
    view = Utils.findRequiredView(source, R.id.btn_goback, "method 'goBack'");
    btnGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The local view variable is reused, while each button keeps its own field so unbind can reach
    // it later.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'continueAddCard'");
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueAddCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target on the first call makes a second unbind throw. Both listeners are cleared so
    // neither keeps the fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGobackView.setOnClickListener(null);
    btnGobackView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}

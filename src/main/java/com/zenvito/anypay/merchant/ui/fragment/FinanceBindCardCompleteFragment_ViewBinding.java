// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the fragment's complete button to its onClick method; no fields of the fragment are set,
 * only the click listener.
 */
public class FinanceBindCardCompleteFragment_ViewBinding implements Unbinder {
  private FinanceBindCardCompleteFragment target;

  /**
   * Kept so that unbind can remove the listener; without it, the button would still call into a
   * fragment whose binding has been cleared.
   */
  private View view_btn_complete;

  @UiThread
  public FinanceBindCardCompleteFragment_ViewBinding(final FinanceBindCardCompleteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view_btn_complete = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the main thread has
    // re-enabled clicking after the previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceBindCardCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_btn_complete.setOnClickListener(null);
    view_btn_complete = null;
  }
}

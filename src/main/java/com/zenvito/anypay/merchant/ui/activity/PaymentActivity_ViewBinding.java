// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects PaymentActivity's list, toolbar, title and account layout, and sends clicks on the
 * new-card frame to useNewCard.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Holds the new-card frame so unbind can remove its listener; the activity keeps no field for
   * it.
   */
  private View view2131165331;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Lookups start from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // The list must be an EasyRecyclerView, or binding throws.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout_account id goes to the field named layout and must be a RelativeLayout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_newcard, "method 'useNewCard'");
    view2131165331 = view;
    // Debounced, so a quick double tap on the frame calls useNewCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useNewCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeat unbind throws.
    this.target = null;

    target.easyRecyclerView = null;
    target.toolbar = null;
    target.title = null;
    target.layout = null;

    // The listener is removed before the reference is dropped.
    view2131165331.setOnClickListener(null);
    view2131165331 = null;
  }
}

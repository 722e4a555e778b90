/*
 * Connects OrderNumQueryActivity's order input, query button, title and toolbar to their views,
 * and sends query-button clicks to queryOrder through a debouncing listener. The button is looked
 * up once, cast into btnOrderQuery, and also kept in btnOrderQueryView. unbind clears the four
 * fields and then removes the listener through that kept view. A second unbind throws.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.DelEditText;

public class OrderNumQueryActivity_ViewBinding implements Unbinder {
  private OrderNumQueryActivity target;

  /**
   * Keeps the query button after the target's field is cleared, so unbind can still remove its
   * listener.
   */
  private View btnOrderQueryView;

  @UiThread
  public OrderNumQueryActivity_ViewBinding(OrderNumQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNumQueryActivity_ViewBinding(final OrderNumQueryActivity target, View source) {
    this.target = target;

    View view;
    // The input must be a DelEditText, or the lookup throws with the quoted field name.
    target.orderQueryDeleteEtOrder = Utils.findRequiredViewAsType(source, R.id.order_query_delete_et_order, "field 'orderQueryDeleteEtOrder'", DelEditText.class);
    // Found as a plain View first because it feeds both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_order_query, "field 'btnOrderQuery' and method 'queryOrder'");
    target.btnOrderQuery = Utils.castView(view, R.id.btn_order_query, "field 'btnOrderQuery'", Button.class);
    btnOrderQueryView = view;
    // Rapid repeat clicks are dropped, so one quick double tap runs queryOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryOrder();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNumQueryActivity target = this.target;
    // The null check makes unbind work once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderQueryDeleteEtOrder = null;
    target.btnOrderQuery = null;
    target.title = null;
    target.toolbar = null;

    // Removing the listener stops later clicks from calling an activity whose fields are already
    // null.
    btnOrderQueryView.setOnClickListener(null);
    btnOrderQueryView = null;
  }
}

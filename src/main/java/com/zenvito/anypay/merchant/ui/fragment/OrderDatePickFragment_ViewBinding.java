/*
 * Connects an OrderDatePickFragment to the views under a given root view, and later undoes that
 * connection. The constructor finds five views by id and stores them in the fragment's fields. It
 * then gives three more views debounced click listeners that call queryOrder, showDateStart and
 * showDateEnd on the fragment. Those three views are kept here so unbind can detach their
 * listeners. unbind may run only once; a second call throws.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

public class OrderDatePickFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; unbind sets it to null, which also marks the binding as cleared.
   */
  private OrderDatePickFragment target;

  private View queryOrderView;

  private View dateStartLayoutView;

  private View dateEndLayoutView;

  @UiThread
  public OrderDatePickFragment_ViewBinding(final OrderDatePickFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.dateStart = Utils.findRequiredViewAsType(source, R.id.dateStart, "field 'dateStart'", TextView.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.dateEnd, "field 'dateEnd'", TextView.class);
    target.pickDateLayout = Utils.findRequiredViewAsType(source, R.id.pickDateLayout, "field 'pickDateLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.queryOrder, "method 'queryOrder'");
    queryOrderView = view;
    // The debounced listener keeps a quick repeat tap from running queryOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateStartLayout, "method 'showDateStart'");
    dateStartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDateStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateEndLayout, "method 'showDateEnd'");
    dateEndLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDateEnd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDatePickFragment target = this.target;
    // Stops a second unbind, which would otherwise run after target and the stored views were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateStart = null;
    target.dateEnd = null;
    target.pickDateLayout = null;
    target.recyclerView = null;
    target.loadingView = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so these views
    // no longer keep it reachable.
    queryOrderView.setOnClickListener(null);
    queryOrderView = null;
    dateStartLayoutView.setOnClickListener(null);
    dateStartLayoutView = null;
    dateEndLayoutView.setOnClickListener(null);
    dateEndLayoutView = null;
  }
}

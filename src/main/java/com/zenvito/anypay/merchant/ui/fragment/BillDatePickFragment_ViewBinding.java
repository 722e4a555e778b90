/*
 * Binds the fragment's five views and three click handlers to the inflated layout, and unbind
 * undoes this. Every lookup is required, so a layout missing any of these ids fails at bind time.
 * Clicks go through ButterKnife's debouncing listener, so taps arriving back to back are not all
 * delivered.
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

public class BillDatePickFragment_ViewBinding implements Unbinder {
  private BillDatePickFragment target;

  /**
   * These views carry click listeners and are kept so unbind can remove them.
   */
  private View queryOrderView;

  private View dateStartLayoutView;

  private View dateEndLayoutView;

  @UiThread
  public BillDatePickFragment_ViewBinding(final BillDatePickFragment target, View source) {
    this.target = target;

    View view;
    target.dateStart = Utils.findRequiredViewAsType(source, R.id.dateStart, "field 'dateStart'", TextView.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.dateEnd, "field 'dateEnd'", TextView.class);
    target.pickDateLayout = Utils.findRequiredViewAsType(source, R.id.pickDateLayout, "field 'pickDateLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.queryOrder, "method 'queryOrder'");
    queryOrderView = view;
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

  /**
   * May run only once; a second call throws because target is already cleared. It nulls the
   * fragment's view fields, so later code in the fragment sees null, and it detaches the three
   * click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillDatePickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateStart = null;
    target.dateEnd = null;
    target.pickDateLayout = null;
    target.recyclerView = null;
    target.loadingView = null;

    queryOrderView.setOnClickListener(null);
    queryOrderView = null;
    dateStartLayoutView.setOnClickListener(null);
    dateStartLayoutView = null;
    dateEndLayoutView.setOnClickListener(null);
    dateEndLayoutView = null;
  }
}

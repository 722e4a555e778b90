// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ManagerMoneyDetailFragment's list and loading views; the view with id easyRecyclerView
 * goes into the field named recyclerView, as an EasyRecyclerView.
 */
public class ManagerMoneyDetailFragment_ViewBinding implements Unbinder {
  private ManagerMoneyDetailFragment target;

  @UiThread
  public ManagerMoneyDetailFragment_ViewBinding(ManagerMoneyDetailFragment target, View source) {
    this.target = target;

    // A required lookup: if the layout lacks R.id.easyRecyclerView or holds another type there,
    // binding throws instead of leaving recyclerView null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMoneyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
  }
}

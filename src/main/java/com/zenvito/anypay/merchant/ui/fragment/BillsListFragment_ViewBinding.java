/*
 * Binds the fragment's recycler view and loading view by id in the constructor, then clears them
 * again in unbind. unbind may be called only once: a second call finds no target and throws.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

/**
 * Keeps the fragment it bound until unbind clears it.
 */
public class BillsListFragment_ViewBinding implements Unbinder {
  private BillsListFragment target;

  @UiThread
  public BillsListFragment_ViewBinding(BillsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or is not of the given type,
    // so both views must exist in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bills_recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.bills_loadingView = Utils.findRequiredViewAsType(source, R.id.bills_loadingView, "field 'bills_loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsListFragment target = this.target;
    // A null target means unbind has already run, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bills_loadingView = null;
  }
}

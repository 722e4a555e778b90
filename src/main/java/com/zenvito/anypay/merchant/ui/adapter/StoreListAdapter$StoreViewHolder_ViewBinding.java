/*
 * Connects a store row holder to its views. It finds four text views and a divider by id in the
 * source view, and clears them all on unbind.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class StoreListAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.StoreViewHolder target;

  @UiThread
  public StoreListAdapter$StoreViewHolder_ViewBinding(StoreListAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    // Each text lookup fails at once if the id is missing from the layout or the view is not a
    // TextView.
    target.storeFullName = Utils.findRequiredViewAsType(source, R.id.storeFullName, "field 'storeFullName'", TextView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.merchantId, "field 'merchantId'", TextView.class);
    target.storeType = Utils.findRequiredViewAsType(source, R.id.storeType, "field 'storeType'", TextView.class);
    target.storeStatus = Utils.findRequiredViewAsType(source, R.id.storeStatus, "field 'storeStatus'", TextView.class);
    // The divider is looked up as a plain View, so its type is not checked.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter.StoreViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeFullName = null;
    target.merchantId = null;
    target.storeType = null;
    target.storeStatus = null;
    target.divider = null;
  }
}

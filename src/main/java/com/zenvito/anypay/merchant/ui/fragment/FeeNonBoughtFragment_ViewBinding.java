// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeeNonBoughtFragment's banner ImageView and its plain RecyclerView from the fragment's
 * view; unbind sets both fields back to null.
 */
public class FeeNonBoughtFragment_ViewBinding implements Unbinder {
  private FeeNonBoughtFragment target;

  @UiThread
  public FeeNonBoughtFragment_ViewBinding(FeeNonBoughtFragment target, View source) {
    this.target = target;

    // Both lookups are required: a layout without img_banner or recyclerView, or with other view
    // types under those ids, makes binding throw.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeNonBoughtFragment target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.recyclerView = null;
  }
}

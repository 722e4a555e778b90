/*
 * Wires the views of FeeInfoActivity into its fields and clears them again. The one-argument
 * constructor binds against the activity's window decor view. The two-argument constructor looks
 * up each id under source and casts it. ButterKnife's findRequiredViewAsType throws when a view is
 * missing or has another type, so the layout must contain all seven ids.
 */
package com.zenvito.anypay.merchant.ui.activity.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.NoscrollRecyclerview;

public class FeeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private FeeInfoActivity target;

  @UiThread
  public FeeInfoActivity_ViewBinding(FeeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeInfoActivity_ViewBinding(FeeInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewBase = Utils.findRequiredViewAsType(source, R.id.recyclerView_base, "field 'recyclerViewBase'", NoscrollRecyclerview.class);
    target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_info, "field 'recyclerViewInfo'", RecyclerView.class);
    target.packType = Utils.findRequiredViewAsType(source, R.id.pack_type, "field 'packType'", TextView.class);
    target.yearFee = Utils.findRequiredViewAsType(source, R.id.year_fee, "field 'yearFee'", TextView.class);
    target.activeDate = Utils.findRequiredViewAsType(source, R.id.active_date, "field 'activeDate'", TextView.class);
    target.feePackInfo = Utils.findRequiredViewAsType(source, R.id.fee_pack_info, "field 'feePackInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeInfoActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released even if the activity object stays
    // alive.
    target.toolbar = null;
    target.recyclerViewBase = null;
    target.recyclerViewInfo = null;
    target.packType = null;
    target.yearFee = null;
    target.activeDate = null;
    target.feePackInfo = null;
  }
}

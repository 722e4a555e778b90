// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NewIndexFragment's SwipeRefreshLayout and RecyclerView, the two views its init uses;
 * unbind nulls both so the fragment holds no views after release.
 */
public class NewIndexFragment_ViewBinding implements Unbinder {
  private NewIndexFragment target;

  @UiThread
  public NewIndexFragment_ViewBinding(NewIndexFragment target, View source) {
    this.target = target;

    // Required lookups: binding throws if either id is missing from the layout or the view type
    // differs, so init never sees these fields null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

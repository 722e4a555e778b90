// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of BanlanceListFragment's layout into its fields: the time range text, the
 * EasyRecyclerView under R.id.recyclerView and the LoadingView.
 */
public class BanlanceListFragment_ViewBinding implements Unbinder {
  private BanlanceListFragment target;

  @UiThread
  public BanlanceListFragment_ViewBinding(BanlanceListFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or holds another view type, so the layout must
    // contain all three views before the fragment binds.
    target.textTimerange = Utils.findRequiredViewAsType(source, R.id.text_timerange, "field 'textTimerange'", TextView.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanlanceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check above instead
    // of clearing the fields twice.
    this.target = null;

    target.textTimerange = null;
    target.easyRecyclerView = null;
    target.loadingView = null;
  }
}

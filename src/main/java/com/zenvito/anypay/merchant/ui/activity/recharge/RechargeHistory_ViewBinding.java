// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RechargeHistory's easyRecyclerView, toolbar and title fields to views under a root view,
 * and nulls them in unbind. It has no click wiring, so nothing else needs to be released.
 */
public class RechargeHistory_ViewBinding implements Unbinder {
  private RechargeHistory target;

  @UiThread
  public RechargeHistory_ViewBinding(RechargeHistory target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeHistory_ViewBinding(RechargeHistory target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeHistory target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
    target.toolbar = null;
    target.title = null;
  }
}

/*
 * Binds PosTypeActivity's toolbar, easyRecyclerView and loadingView fields to views under a root
 * view, and nulls them in unbind. With only the activity given, the root is the window's decor
 * view, so the layout must already be set. unbind may be called once; a repeat call throws.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

public class PosTypeActivity_ViewBinding implements Unbinder {
  private PosTypeActivity target;

  @UiThread
  public PosTypeActivity_ViewBinding(PosTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosTypeActivity_ViewBinding(PosTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or has a different view class, naming
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosTypeActivity target = this.target;
    // Reached on a repeated unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.easyRecyclerView = null;
    target.loadingView = null;
  }
}

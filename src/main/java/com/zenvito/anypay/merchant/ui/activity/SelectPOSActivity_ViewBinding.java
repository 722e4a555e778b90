/*
 * Binds SelectPOSActivity's toolbar, title and EasyRecyclerView fields to views in its window, and
 * unbind, which may run only once, nulls them.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

public class SelectPOSActivity_ViewBinding implements Unbinder {
  private SelectPOSActivity target;

  @UiThread
  public SelectPOSActivity_ViewBinding(SelectPOSActivity target) {
    // Uses the decor view, so the ids can be anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPOSActivity_ViewBinding(SelectPOSActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPOSActivity target = this.target;
    // Throws on a repeated unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.easyRecyclerView = null;
  }
}

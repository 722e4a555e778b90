/*
 * Connects TermManagerActivity's list, loading and toolbar fields to the views of its layout, and
 * later clears them. The constructors look each view up once by id. unbind nulls the fields so the
 * activity stops holding those views, and it may run only once per binding.
 */
package com.zenvito.anypay.merchant.ui.activity.term;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

public class TermManagerActivity_ViewBinding implements Unbinder {
  private TermManagerActivity target;

  @UiThread
  public TermManagerActivity_ViewBinding(TermManagerActivity target) {
    // Searches the whole window, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermManagerActivity_ViewBinding(TermManagerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.toolbar = null;
  }
}

package com.zenvito.anypay.merchant.ui.activity.posactivation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;

public class PosModelActivity_ViewBinding implements Unbinder {
  private PosModelActivity target;

  @UiThread
  public PosModelActivity_ViewBinding(PosModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosModelActivity_ViewBinding(PosModelActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.brandListview = Utils.findRequiredViewAsType(source, R.id.brandList, "field 'brandListview'", ListView.class);
    target.typeListview = Utils.findRequiredViewAsType(source, R.id.typeList, "field 'typeListview'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.loadingViewLeft = Utils.findRequiredViewAsType(source, R.id.loadingViewLeft, "field 'loadingViewLeft'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.brandListview = null;
    target.typeListview = null;
    target.title = null;
    target.loadingView = null;
    target.loadingViewLeft = null;
  }
}

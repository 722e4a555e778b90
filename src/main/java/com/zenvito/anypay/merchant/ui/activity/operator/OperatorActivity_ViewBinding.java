// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OperatorActivity_ViewBinding implements Unbinder {
  private OperatorActivity target;

  @UiThread
  public OperatorActivity_ViewBinding(OperatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatorActivity_ViewBinding(OperatorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.loadingView = null;
  }
}

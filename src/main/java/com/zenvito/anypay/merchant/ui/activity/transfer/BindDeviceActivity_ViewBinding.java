// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills BindDeviceActivity's toolbar, title, device list and loading view fields from its layout,
 * and clears them again in unbind.
 */
public class BindDeviceActivity_ViewBinding implements Unbinder {
  private BindDeviceActivity target;

  @UiThread
  public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceActivity_ViewBinding(BindDeviceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each required lookup throws an IllegalStateException naming the field if the id is absent
    // under source or the view is of another type.
    target.device_ist = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'device_ist'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw
    // instead of running again.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.device_ist = null;
    target.loadingView = null;
  }
}

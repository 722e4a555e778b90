/*
 * Binds the description and serial text views of a QrcodeListAdapter.BindDeviceHolder from its
 * item view, and clears them on unbind. The field names differ from the ids: tv_desc takes
 * R.id.desc and tv_sn takes R.id.sn.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class QrcodeListAdapter$BindDeviceHolder_ViewBinding implements Unbinder {
  private QrcodeListAdapter.BindDeviceHolder target;

  @UiThread
  public QrcodeListAdapter$BindDeviceHolder_ViewBinding(QrcodeListAdapter.BindDeviceHolder target,
      View source) {
    this.target = target;

    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tv_desc'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'tv_sn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeListAdapter.BindDeviceHolder target = this.target;
    // Throws on a second call, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.tv_sn = null;
  }
}

/*
 * Connects a BindDeviceAdapter.BindDeviceHolder's device-name and serial-number TextViews from its
 * row view, and clears them on unbind. unbind may run once per binding; a second call throws
 * IllegalStateException.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class BindDeviceAdapter$BindDeviceHolder_ViewBinding implements Unbinder {
    private BindDeviceAdapter.BindDeviceHolder target;

    @UiThread
    public BindDeviceAdapter$BindDeviceHolder_ViewBinding(BindDeviceAdapter.BindDeviceHolder target, View source) {
        this.target = target;

        // The field names differ from the ids device_name and sn. Either lookup throws if its id
        // is missing from the row view or is not a TextView.
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'tv_device_name'", TextView.class);
        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'tv_sn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindDeviceAdapter.BindDeviceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_device_name = null;
        target.tv_sn = null;
    }
}

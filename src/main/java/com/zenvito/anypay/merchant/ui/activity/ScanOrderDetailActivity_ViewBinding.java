/*
 * Binds ScanOrderDetailActivity's view fields to views in its layout and clears them again,
 * implementing ButterKnife's Unbinder. The one-argument constructor uses the activity's window
 * decor view as the lookup root and delegates to the two-argument constructor. That constructor
 * fills each field by id with a type check. unbind nulls every field and works only once per
 * binding.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.TextEdittextView;

public class ScanOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings were already cleared.
     */
    private ScanOrderDetailActivity target;

    @UiThread
    public ScanOrderDetailActivity_ViewBinding(ScanOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanOrderDetailActivity_ViewBinding(ScanOrderDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with a message naming the field if the id is missing from
        // source or the view is of another type. That includes the custom TextEdittextView rows,
        // so the layout must declare them with that class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scanOrderId = Utils.findRequiredViewAsType(source, R.id.scan_orderId, "field 'scanOrderId'", TextEdittextView.class);
        target.scanTradeTime = Utils.findRequiredViewAsType(source, R.id.scan_tradeTime, "field 'scanTradeTime'", TextEdittextView.class);
        target.scanTradeType = Utils.findRequiredViewAsType(source, R.id.scan_tradeType, "field 'scanTradeType'", TextEdittextView.class);
        target.scanPayType = Utils.findRequiredViewAsType(source, R.id.scan_payType, "field 'scanPayType'", TextEdittextView.class);
        target.scanTradeState = Utils.findRequiredViewAsType(source, R.id.scan_tradeState, "field 'scanTradeState'", TextEdittextView.class);
        target.scanAmount = Utils.findRequiredViewAsType(source, R.id.scan_amount, "field 'scanAmount'", TextEdittextView.class);
        target.btnScanReturnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_scan_return_confirm, "field 'btnScanReturnConfirm'", Button.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is nulled before the fields are cleared, so a repeated unbind throws
        // IllegalStateException at the null check instead of running twice.
        ScanOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.scanOrderId = null;
        target.scanTradeTime = null;
        target.scanTradeType = null;
        target.scanPayType = null;
        target.scanTradeState = null;
        target.scanAmount = null;
        target.btnScanReturnConfirm = null;
        target.rootLayout = null;
    }
}

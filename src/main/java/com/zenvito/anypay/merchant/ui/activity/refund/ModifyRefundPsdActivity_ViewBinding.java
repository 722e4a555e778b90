/*
 * Binds ModifyRefundPsdActivity's annotated view fields to views found by ID under a root view and
 * routes the submit button's clicks to setUpPsd. The button view is kept in a field so unbind can
 * detach its listener. unbind nulls every bound field, and a second call fails.
 */
package com.zenvito.anypay.merchant.ui.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ModifyRefundPsdActivity_ViewBinding implements Unbinder {
    private ModifyRefundPsdActivity target;

    private View refundModifyBtnRevokeView;

    @UiThread
    public ModifyRefundPsdActivity_ViewBinding(ModifyRefundPsdActivity target) {
        // Uses the window's decor view as the root, so any ID in the activity's content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyRefundPsdActivity_ViewBinding(final ModifyRefundPsdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing or the view has another type, so the
        // layout must contain every bound view.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refundModifyOldPsd = Utils.findRequiredViewAsType(source, R.id.refund_modify_old_psd, "field 'refundModifyOldPsd'", EditText.class);
        target.refundModifyPsdConfirm = Utils.findRequiredViewAsType(source, R.id.refund_modify_psd_confirm, "field 'refundModifyPsdConfirm'", EditText.class);
        // The button is looked up as a plain View because that same object also receives the click
        // listener; castView then checks it is a Button.
        view = Utils.findRequiredView(source, R.id.refund_modify_btn_revoke, "field 'refundModifyBtnRevoke' and method 'setUpPsd'");
        target.refundModifyBtnRevoke = Utils.castView(view, R.id.refund_modify_btn_revoke, "field 'refundModifyBtnRevoke'", Button.class);
        refundModifyBtnRevokeView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts only
        // one password request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUpPsd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyRefundPsdActivity target = this.target;
        // A null target marks bindings as already cleared, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.refundModifyOldPsd = null;
        target.refundModifyPsdConfirm = null;
        target.refundModifyBtnRevoke = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // click handler.
        refundModifyBtnRevokeView.setOnClickListener(null);
        refundModifyBtnRevokeView = null;
    }
}

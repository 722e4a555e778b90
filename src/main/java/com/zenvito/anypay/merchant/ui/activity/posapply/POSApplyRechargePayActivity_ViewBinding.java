/*
 * ButterKnife view binder for the POS apply screen. The constructor looks up each view by id and
 * stores it in the activity's fields, and wires the apply button to the activity's apply method
 * through a debouncing listener. unbind clears those fields and the listener, and a second unbind
 * throws.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.DelEditText;

public class POSApplyRechargePayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private POSApplyRechargePayActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View applyView;

    @UiThread
    public POSApplyRechargePayActivity_ViewBinding(POSApplyRechargePayActivity target) {
        // With no root given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public POSApplyRechargePayActivity_ViewBinding(final POSApplyRechargePayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the field name is in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        target.txtPosType = Utils.findRequiredViewAsType(source, R.id.txt_pos_type, "field 'txtPosType'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", DelEditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", DelEditText.class);
        target.edtIdNo = Utils.findRequiredViewAsType(source, R.id.edt_id_no, "field 'edtIdNo'", DelEditText.class);
        target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", DelEditText.class);
        target.layoutSelectPos = Utils.findRequiredViewAsType(source, R.id.layout_select_pos, "field 'layoutSelectPos'", RelativeLayout.class);
        // The apply button is needed only for its click listener, so it is held here and not in a
        // target field.
        view = Utils.findRequiredView(source, R.id.apply, "method 'apply'");
        applyView = view;
        // ButterKnife's debouncing listener drops taps that arrive in quick succession, so a
        // double tap calls apply once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apply();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        POSApplyRechargePayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above rejects any later unbind.
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.txtMoney = null;
        target.txtPosType = null;
        target.edtName = null;
        target.edtPhone = null;
        target.edtIdNo = null;
        target.edtCardNo = null;
        target.layoutSelectPos = null;

        // Removing the listener drops the button's reference to the anonymous listener and,
        // through it, to the activity.
        applyView.setOnClickListener(null);
        applyView = null;
    }
}

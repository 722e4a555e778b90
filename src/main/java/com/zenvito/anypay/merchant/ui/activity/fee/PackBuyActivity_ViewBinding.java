/*
 * Connects PackBuyActivity's annotated fields to views in its layout and sends clicks on the apply
 * button to target.apply(). The constructor looks up every view and fails at once if one is
 * missing or has the wrong type. unbind() undoes all of this and may run only once.
 */
package com.zenvito.anypay.merchant.ui.activity.fee;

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

public class PackBuyActivity_ViewBinding implements Unbinder {
    private PackBuyActivity target;

    private View view2131296331;

    @UiThread
    public PackBuyActivity_ViewBinding(PackBuyActivity target) {
        // Searches the window's decor view, so the ids are resolved across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackBuyActivity_ViewBinding(final PackBuyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not of the given class; the quoted text names the field in that message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        target.txtPosType = Utils.findRequiredViewAsType(source, R.id.txt_pos_type, "field 'txtPosType'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", DelEditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", DelEditText.class);
        target.edtIdNo = Utils.findRequiredViewAsType(source, R.id.edt_id_no, "field 'edtIdNo'", DelEditText.class);
        target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", DelEditText.class);
        target.layoutSelectPos = Utils.findRequiredViewAsType(source, R.id.layout_select_pos, "field 'layoutSelectPos'", RelativeLayout.class);
        view2131296331 = Utils.findRequiredView(source, R.id.apply, "method 'apply'");
        // DebouncingOnClickListener ignores extra clicks that arrive before the current one
        // finishes, so a quick double tap on apply submits once.
        view2131296331.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apply();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PackBuyActivity target = this.target;
        // A second unbind fails fast instead of clearing fields that may already be rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
    }
}

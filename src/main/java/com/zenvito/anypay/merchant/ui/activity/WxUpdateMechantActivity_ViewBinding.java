/*
 * Binds a WxUpdateMechantActivity to its layout views. The constructor finds each required view by
 * id, writes it into the activity's fields, and routes clicks on eight of them to the activity's
 * handler methods. Those eight views are also stored in this object so unbind can remove their
 * listeners. unbind undoes the binding once, nulling all thirteen activity fields it set, and
 * throws if called again.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.FlowViewHorizontal;

public class WxUpdateMechantActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null afterwards, which is how a repeated unbind is
     * detected.
     */
    private WxUpdateMechantActivity target;

    /**
     * Kept separately from the activity's fields because unbind clears those first yet must still
     * reach each view to detach its listener.
     */
    private View mentouView;
    private View innerShopView;
    private View o2oView;
    private View businessView;
    private View cashierView;
    private View doorHeadGroupPhotoView;
    private View materialGroupPhotoView;
    private View handleView;



    @UiThread
    public WxUpdateMechantActivity_ViewBinding(WxUpdateMechantActivity target) {
        // Binds against the full window hierarchy, so this must run after the activity's content
        // view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxUpdateMechantActivity_ViewBinding(final WxUpdateMechantActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_mentou, "field 'img_mentou' and method 'OnClickMentou'");
        target.img_mentou = Utils.castView(view, R.id.img_mentou, "field 'img_mentou'", ImageButton.class);
        mentouView = view;
        // The debouncing listener drops rapid repeat taps so the handler runs once per quick
        // double tap. It captures target, so it ties the view to the activity until unbind clears
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickMentou();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_innershop, "field 'img_innershop' and method 'OnClickInnerShop'");
        target.img_innershop = Utils.castView(view, R.id.img_innershop, "field 'img_innershop'", ImageButton.class);
        innerShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickInnerShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_o2o, "field 'img_o2o' and method 'OnClickO2O'");
        target.img_o2o = Utils.castView(view, R.id.img_o2o, "field 'img_o2o'", ImageButton.class);
        o2oView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickO2O();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_business, "field 'img_business' and method 'OnClickBusiness'");
        target.img_business = Utils.castView(view, R.id.img_business, "field 'img_business'", ImageButton.class);
        businessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickBusiness();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cashier, "field 'img_cashier' and method 'OnClickCashier'");
        target.img_cashier = Utils.castView(view, R.id.img_cashier, "field 'img_cashier'", ImageButton.class);
        cashierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickCashier();
            }
        });
        view = Utils.findRequiredView(source, R.id.doorHeadGroupPhoto, "field 'doorHeadGroupPhoto' and method 'OnClickDoorHeadGroup'");
        target.doorHeadGroupPhoto = Utils.castView(view, R.id.doorHeadGroupPhoto, "field 'doorHeadGroupPhoto'", ImageButton.class);
        doorHeadGroupPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickDoorHeadGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.materialGroupPhoto, "field 'materialGroupPhoto' and method 'OnClickMaterialGroup'");
        target.materialGroupPhoto = Utils.castView(view, R.id.materialGroupPhoto, "field 'materialGroupPhoto'", ImageButton.class);
        materialGroupPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickMaterialGroup();
            }
        });
        // The toolbar, title, step view and layout containers get no click handler, so they are
        // looked up and cast in one call.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.checkStepView = Utils.findRequiredViewAsType(source, R.id.checkStepView, "field 'checkStepView'", FlowViewHorizontal.class);
        // btn_submit takes the view whose id is img_handle. It must be a Button or the cast fails,
        // and its clicks go to OnClickPhotoHandle.
        view = Utils.findRequiredView(source, R.id.img_handle, "field 'btn_submit' and method 'OnClickPhotoHandle'");
        target.btn_submit = Utils.castView(view, R.id.img_handle, "field 'btn_submit'", Button.class);
        handleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickPhotoHandle();
            }
        });
        target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
        target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        WxUpdateMechantActivity target = this.target;
        // this.target is cleared right after this check, so any later call stops here with an
        // exception rather than dereferencing already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from keeping the layout's views
        // reachable after unbind.
        target.img_mentou = null;
        target.img_innershop = null;
        target.img_o2o = null;
        target.img_business = null;
        target.img_cashier = null;
        target.doorHeadGroupPhoto = null;
        target.materialGroupPhoto = null;
        target.toolbar = null;
        target.title = null;
        target.checkStepView = null;
        target.btn_submit = null;
        target.layout_info = null;
        target.ll_update = null;

        // Removing each listener drops the reference it holds to the activity through target. The
        // stored view reference is then cleared so this object no longer holds the view.
        mentouView.setOnClickListener(null);
        mentouView = null;
        innerShopView.setOnClickListener(null);
        innerShopView = null;
        o2oView.setOnClickListener(null);
        o2oView = null;
        businessView.setOnClickListener(null);
        businessView = null;
        cashierView.setOnClickListener(null);
        cashierView = null;
        doorHeadGroupPhotoView.setOnClickListener(null);
        doorHeadGroupPhotoView = null;
        materialGroupPhotoView.setOnClickListener(null);
        materialGroupPhotoView = null;
        handleView.setOnClickListener(null);
        handleView = null;
    }
}

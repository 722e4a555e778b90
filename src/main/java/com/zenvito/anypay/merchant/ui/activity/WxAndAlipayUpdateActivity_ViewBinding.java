/*
 * Connects a WxAndAlipayUpdateActivity to the views in its window layout. The constructor looks up
 * each required view by id, stores it in the activity's fields, and attaches click listeners that
 * forward taps to the activity's OnClick handlers. The eight clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind is meant to run
 * once, when the bindings are no longer needed. It clears every activity field the constructor set
 * and removes the listeners, and a second call throws.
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

public class WxAndAlipayUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared as the first step of unbind, so null here means the
     * bindings are already gone.
     */
    private WxAndAlipayUpdateActivity target;

    /**
     * The clickable views are held here as well as in the activity's fields. unbind nulls the
     * activity fields first and still needs these references afterwards to remove the listeners.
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
    public WxAndAlipayUpdateActivity_ViewBinding(WxAndAlipayUpdateActivity target) {
        // Lookups search the whole window's decor view, so the activity's content layout must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxAndAlipayUpdateActivity_ViewBinding(final WxAndAlipayUpdateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_mentou, "field 'img_mentou' and method 'OnClickMentou'");
        // castView fails unless the found view is an ImageButton, so a layout change to another
        // widget type breaks binding here rather than later.
        target.img_mentou = Utils.castView(view, R.id.img_mentou, "field 'img_mentou'", ImageButton.class);
        mentouView = view;
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap calls the
        // handler once. The anonymous class captures target, so the view keeps the activity
        // reachable until unbind removes this listener.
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
        // Views with no click handler are looked up and cast in a single call, and no extra
        // reference is kept for unbind.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.checkStepView = Utils.findRequiredViewAsType(source, R.id.checkStepView, "field 'checkStepView'", FlowViewHorizontal.class);
        // The btn_submit field is filled from the view with id img_handle. That view must be a
        // Button for the cast to succeed, and its clicks go to OnClickPhotoHandle.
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
        target.ll_doorHeadGroupPhoto = Utils.findRequiredViewAsType(source, R.id.ll_doorHeadGroupPhoto, "field 'll_doorHeadGroupPhoto'", LinearLayout.class);
        target.ll_materialGroupPhoto = Utils.findRequiredViewAsType(source, R.id.ll_materialGroupPhoto, "field 'll_materialGroupPhoto'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local lets the field be cleared before the activity's fields are
        // nulled through the local.
        WxAndAlipayUpdateActivity target = this.target;
        // Because this.target is cleared straight after this check, a second unbind throws here
        // instead of repeating the clean-up on null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references lets the views be released along with the layout
        // even if the activity object lives on.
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
        target.ll_doorHeadGroupPhoto = null;
        target.ll_materialGroupPhoto = null;

        // Each listener holds the activity through target, so detaching it breaks the chain from
        // view to activity. Nulling the field afterwards releases the view from this object too.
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

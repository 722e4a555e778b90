/*
 * Connects ImportBaseInfoShowFragment to its inflated layout. The constructor looks up every
 * required view in source, checks its type and stores it in the fragment's package-private fields.
 * For the six photo views and the next button it also installs a debouncing click listener that
 * calls the matching fragment method, and it keeps those clickable views here so that unbind can
 * detach their listeners without going through the fragment. unbind clears the target, nulls every
 * field it set and removes the listeners. It may run only once, because a second call finds target
 * null and throws.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ImportBaseInfoShowFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. It is set in the constructor and cleared first in unbind, so it
     * also serves as the already-unbound flag.
     */
    private ImportBaseInfoShowFragment target;

    /**
     * These references to the clickable views are kept apart from the fragment's fields, so
     * listeners can still be removed after those fields are nulled; nextView has no fragment field
     * at all, only a click method.
     */
    private View merchantPhotoView;
    private View casherPhotoView;
    private View shopInnerPhotoView;
    private View licensePhotoView;
    private View idCardHeadView;
    private View idCardOppositeView;
    private View nextView;

    /**
     * Must be called on the UI thread. findRequiredViewAsType throws IllegalStateException, naming
     * the quoted description, when an id is missing from source or the view has the wrong type, so
     * the layout must contain every id listed here.
     */
    @UiThread
    public ImportBaseInfoShowFragment_ViewBinding(final ImportBaseInfoShowFragment target, View source) {
        this.target = target;

        target.merchantId = Utils.findRequiredViewAsType(source, R.id.merchantId, "field 'merchantId'", TextView.class);
        target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", TextView.class);
        target.merchantShortName = Utils.findRequiredViewAsType(source, R.id.merchantShortName, "field 'merchantShortName'", TextView.class);
        target.mccType = Utils.findRequiredViewAsType(source, R.id.mccType, "field 'mccType'", TextView.class);
        // The field validate_date is bound to the idcard_validate id; because the names differ,
        // renaming either side means changing this line too.
        target.validate_date = Utils.findRequiredViewAsType(source, R.id.idcard_validate, "field 'validate_date'", TextView.class);
        target.merchantArea = Utils.findRequiredViewAsType(source, R.id.merchantArea, "field 'merchantArea'", TextView.class);
        target.merchantAddress = Utils.findRequiredViewAsType(source, R.id.merchantAddress, "field 'merchantAddress'", TextView.class);
        target.merchantPhone = Utils.findRequiredViewAsType(source, R.id.merchantPhone, "field 'merchantPhone'", TextView.class);
        target.bizLicenseId = Utils.findRequiredViewAsType(source, R.id.bizLicenseId, "field 'bizLicenseId'", TextView.class);
        target.bizLicenseIdEndDate = Utils.findRequiredViewAsType(source, R.id.bizLicenseIdEndDate, "field 'bizLicenseIdEndDate'", TextView.class);
        target.taxRegId = Utils.findRequiredViewAsType(source, R.id.taxRegId, "field 'taxRegId'", TextView.class);
        target.orgId = Utils.findRequiredViewAsType(source, R.id.orgId, "field 'orgId'", TextView.class);
        target.capital = Utils.findRequiredViewAsType(source, R.id.capital, "field 'capital'", TextView.class);
        target.corporate = Utils.findRequiredViewAsType(source, R.id.corporate, "field 'corporate'", TextView.class);
        target.corporateId = Utils.findRequiredViewAsType(source, R.id.corporateId, "field 'corporateId'", TextView.class);
        target.corporateIdEndDate = Utils.findRequiredViewAsType(source, R.id.corporateIdEndDate, "field 'corporateIdEndDate'", TextView.class);
        // A view that is both a field and a click target is found once with findRequiredView.
        // castView then checks its type for the field, and that same view receives the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.merchantPhoto, "field 'merchantPhoto' and method 'merchantPhoto'");
        target.merchantPhoto = Utils.castView(view, R.id.merchantPhoto, "field 'merchantPhoto'", ImageView.class);
        merchantPhotoView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap calls merchantPhoto only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.merchantPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.casherPhoto, "field 'casherPhoto' and method 'casherPhoto'");
        target.casherPhoto = Utils.castView(view, R.id.casherPhoto, "field 'casherPhoto'", ImageView.class);
        casherPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.casherPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.shopInnerPhoto, "field 'shopInnerPhoto' and method 'shopInnerPhoto'");
        target.shopInnerPhoto = Utils.castView(view, R.id.shopInnerPhoto, "field 'shopInnerPhoto'", ImageView.class);
        shopInnerPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopInnerPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.licensePhoto, "field 'licensePhoto' and method 'licensePhoto'");
        target.licensePhoto = Utils.castView(view, R.id.licensePhoto, "field 'licensePhoto'", ImageView.class);
        licensePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.licensePhoto();
            }
        });
        // The field is named Id_card_head but the method is id_card_head, and the description
        // string names both for error messages.
        view = Utils.findRequiredView(source, R.id.id_card_head, "field 'Id_card_head' and method 'id_card_head'");
        target.Id_card_head = Utils.castView(view, R.id.id_card_head, "field 'Id_card_head'", ImageView.class);
        idCardHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.id_card_head();
            }
        });
        // Here the field and the method share the name Id_card_opposite, and the method is what
        // the listener calls.
        view = Utils.findRequiredView(source, R.id.id_card_opposite, "field 'Id_card_opposite' and method 'Id_card_opposite'");
        target.Id_card_opposite = Utils.castView(view, R.id.id_card_opposite, "field 'Id_card_opposite'", ImageView.class);
        idCardOppositeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Id_card_opposite();
            }
        });
        target.accManagerPhone = Utils.findRequiredViewAsType(source, R.id.accManagerPhone, "field 'accManagerPhone'", TextView.class);
        target.accManagerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.accManagerPhoneLayout, "field 'accManagerPhoneLayout'", LinearLayout.class);

        // next has no fragment field, so only a listener is installed, and the view is kept in
        // nextView solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.next, "method 'next'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is nulled before any other step, so a second
        // call throws instead of clearing again.
        ImportBaseInfoShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor set is nulled, so the fragment no longer refers to views from
        // the destroyed layout.
        target.merchantId = null;
        target.merchantName = null;
        target.merchantShortName = null;
        target.mccType = null;
        target.validate_date = null;
        target.merchantArea = null;
        target.merchantAddress = null;
        target.merchantPhone = null;
        target.bizLicenseId = null;
        target.bizLicenseIdEndDate = null;
        target.taxRegId = null;
        target.orgId = null;
        target.capital = null;
        target.corporate = null;
        target.corporateId = null;
        target.corporateIdEndDate = null;
        target.merchantPhoto = null;
        target.casherPhoto = null;
        target.shopInnerPhoto = null;
        target.licensePhoto = null;
        target.Id_card_head = null;
        target.Id_card_opposite = null;
        target.accManagerPhone = null;
        target.accManagerPhoneLayout = null;

        // Listeners are removed through the views saved in this object, which are still set even
        // though the fragment's fields were just nulled. nextView has no fragment field, so this
        // is the only path to it.
        merchantPhotoView.setOnClickListener(null);
        merchantPhotoView = null;
        casherPhotoView.setOnClickListener(null);
        casherPhotoView = null;
        shopInnerPhotoView.setOnClickListener(null);
        shopInnerPhotoView = null;
        licensePhotoView.setOnClickListener(null);
        licensePhotoView = null;
        idCardHeadView.setOnClickListener(null);
        idCardHeadView = null;
        idCardOppositeView.setOnClickListener(null);
        idCardOppositeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}

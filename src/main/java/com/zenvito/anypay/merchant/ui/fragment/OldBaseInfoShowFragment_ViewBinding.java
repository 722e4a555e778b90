/*
 * Binds the views of the basic-info screen into an OldBaseInfoShowFragment and releases them
 * again. The constructor finds each view by id in source, casts it and stores it on the fragment.
 * Four photo views and the next button also get debouncing click listeners that call the
 * fragment's method of the same name. Those five views are kept in this object's own fields
 * because unbind nulls the fragment's fields first and still needs them to detach the listeners.
 * unbind can run only once per binding, and only after the constructor has completed.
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

public class OldBaseInfoShowFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private OldBaseInfoShowFragment target;

  /**
   * Kept so unbind can detach this view's listener; the other three photo views and nextView
   * follow the same pattern.
   */
  private View merchantPhotoView;

  private View casherPhotoView;

  private View shopInnerPhotoView;

  private View lencencePhotoView;

  /**
   * The next button has no matching field on the fragment, so this is the only reference kept to
   * it.
   */
  private View nextView;

  @UiThread
  public OldBaseInfoShowFragment_ViewBinding(final OldBaseInfoShowFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field from the quoted text, so the layout must contain all
    // of these ids.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.merchantId, "field 'merchantId'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", TextView.class);
    target.merchantShortName = Utils.findRequiredViewAsType(source, R.id.merchantShortName, "field 'merchantShortName'", TextView.class);
    target.mccType = Utils.findRequiredViewAsType(source, R.id.mccType, "field 'mccType'", TextView.class);
    // Unlike the other fields, validate_date is bound to an id with a different name,
    // idcard_validate.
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
    // findRequiredView returns an untyped View, which is cast into the field and also reused as
    // the listener target. The local variable is reassigned for each later clickable view.
    View view = Utils.findRequiredView(source, R.id.merchantPhoto, "field 'merchantPhoto' and method 'merchantPhoto'");
    target.merchantPhoto = Utils.castView(view, R.id.merchantPhoto, "field 'merchantPhoto'", ImageView.class);
    merchantPhotoView = view;
    // The debouncing listener drops further clicks until the main thread has run the re-enable
    // step posted on the first one, so a double tap opens the photo viewer once.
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
    view = Utils.findRequiredView(source, R.id.lencencePhoto, "field 'lencencePhoto' and method 'lencencePhoto'");
    target.lencencePhoto = Utils.castView(view, R.id.lencencePhoto, "field 'lencencePhoto'", ImageView.class);
    lencencePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lencencePhoto();
      }
    });
    target.Id_card_head = Utils.findRequiredViewAsType(source, R.id.Id_card_head, "field 'Id_card_head'", ImageView.class);
    target.id_card_opposite = Utils.findRequiredViewAsType(source, R.id.id_card_opposite, "field 'id_card_opposite'", ImageView.class);
    target.accManagerPhone = Utils.findRequiredViewAsType(source, R.id.accManagerPhone, "field 'accManagerPhone'", TextView.class);
    target.input_layout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'input_layout'", LinearLayout.class);
    // Only the method is bound for next, so the view is looked up without a cast and stored only
    // here.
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
    OldBaseInfoShowFragment target = this.target;
    // Reading target into a local before clearing the field lets the nulling below reach the
    // fragment, while a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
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
    target.lencencePhoto = null;
    target.Id_card_head = null;
    target.id_card_opposite = null;
    target.accManagerPhone = null;
    target.input_layout = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures the
    // fragment, so this stops the views from keeping it reachable.
    merchantPhotoView.setOnClickListener(null);
    merchantPhotoView = null;
    casherPhotoView.setOnClickListener(null);
    casherPhotoView = null;
    shopInnerPhotoView.setOnClickListener(null);
    shopInnerPhotoView = null;
    lencencePhotoView.setOnClickListener(null);
    lencencePhotoView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

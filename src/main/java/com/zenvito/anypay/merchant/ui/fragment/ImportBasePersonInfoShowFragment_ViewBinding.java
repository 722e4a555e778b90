/*
 * Binds the views of the person-info show fragment's layout onto that fragment's fields and sends
 * taps on five views to its handler methods. The constructor finds each required view in the
 * source view and casts it where a field needs a specific type. It keeps a private reference to
 * each clickable view so that unbind can later detach that view's listener. unbind is meant to run
 * once after construction: it clears the fragment's fields and listeners, and a second call
 * throws.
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

public class ImportBasePersonInfoShowFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as cleared, which is how a repeated
   * unbind is detected.
   */
  private ImportBasePersonInfoShowFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets on this view.
   */
  private View merchantPhotoView;

  private View shopInnerPhotoView;

  private View lencencePhotoView;

  private View nextView;

  private View casherPhotoView;

  @UiThread
  public ImportBasePersonInfoShowFragment_ViewBinding(
      final ImportBasePersonInfoShowFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source layout or the view is not
    // a TextView; the description string goes into that error message.
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.merchantId, "field 'merchantId'",
        TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'",
        TextView.class);
    target.merchantShortName = Utils.findRequiredViewAsType(source, R.id.merchantShortName,
        "field 'merchantShortName'", TextView.class);
    // This view both fills a field and gets a click handler, so it is found once, cast for the
    // field, and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.merchantPhoto, "field 'merchantPhoto' and method 'merchantPhoto'");
    target.merchantPhoto = Utils.castView(view, R.id.merchantPhoto, "field 'merchantPhoto'", ImageView.class);
    merchantPhotoView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap calls merchantPhoto
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantPhoto();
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
    target.accManagerPhone = Utils.findRequiredViewAsType(source, R.id.accManagerPhone, "field 'accManagerPhone'",
        TextView.class);
    target.accManagerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.accManagerPhoneLayout, "field 'accManagerPhoneLayout'",
        LinearLayout.class);
    // next and casherPhoto only have handlers and no fields, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.casherPhoto, "method 'casherPhoto'");
    casherPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.casherPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportBasePersonInfoShowFragment target = this.target;
    // A second unbind fails here instead of dereferencing view references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old view hierarchy while the fragment
    // object itself lives on.
    target.merchantId = null;
    target.merchantName = null;
    target.merchantShortName = null;
    target.merchantPhoto = null;
    target.shopInnerPhoto = null;
    target.lencencePhoto = null;
    target.accManagerPhone = null;
    target.accManagerPhoneLayout = null;

    // Each anonymous listener captures target, so its listener has to be removed for its view to
    // stop keeping the fragment reachable.
    merchantPhotoView.setOnClickListener(null);
    merchantPhotoView = null;
    shopInnerPhotoView.setOnClickListener(null);
    shopInnerPhotoView = null;
    lencencePhotoView.setOnClickListener(null);
    lencencePhotoView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    casherPhotoView.setOnClickListener(null);
    casherPhotoView = null;
  }
}

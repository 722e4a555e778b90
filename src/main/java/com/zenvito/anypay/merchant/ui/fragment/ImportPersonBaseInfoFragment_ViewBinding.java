/*
 * Binds the base-information form of the merchant import fragment: text inputs, photo buttons, a
 * progress bar and labels are looked up by ID in the source view and assigned to the fragment. Six
 * views get debounced click listeners that call fragment methods. Views that are both fields and
 * click targets (the three photo buttons, next and protocol1) are fetched once and then cast.
 * merchantAreaLayout is only a click target, while the fragment's merchantArea field is a separate
 * TextView. Each clickable view is also held here, so that unbind, called once after construction,
 * can remove its listener and release every reference.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ImportPersonBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind finds it null and throws.
   */
  private ImportPersonBaseInfoFragment target;

  private View lincencePhotoView;

  private View shopPhotoView;

  private View shopInnerView;

  private View nextView;

  private View protocol1View;

  /**
   * Click target for the area choice. It is kept only here, because the fragment has no field for
   * this layout, and its merchantArea field is bound to a different ID.
   */
  private View merchantAreaLayoutView;

  @UiThread
  public ImportPersonBaseInfoFragment_ViewBinding(final ImportPersonBaseInfoFragment target,
      View source) {
    this.target = target;

    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", EditText.class);
    target.merchantAddress = Utils.findRequiredViewAsType(source, R.id.merchantAddress, "field 'merchantAddress'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    // merchantArea is the TextView field; the handler method of the same name is wired further
    // down to the merchantAreaLayout view, not to this one.
    target.merchantArea = Utils.findRequiredViewAsType(source, R.id.merchantArea, "field 'merchantArea'", TextView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
    // Found first as a plain View because the same instance is both cast into the fragment field
    // and given the click listener; a missing ID throws with this description in the message.
    View view = Utils.findRequiredView(source, R.id.lincencePhoto, "field 'lincencePhoto' and method 'lincencePhoto'");
    target.lincencePhoto = Utils.castView(view, R.id.lincencePhoto, "field 'lincencePhoto'", ImageButton.class);
    lincencePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lincencePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopPhoto, "field 'shopPhoto' and method 'shopPhoto'");
    target.shopPhoto = Utils.castView(view, R.id.shopPhoto, "field 'shopPhoto'", ImageButton.class);
    shopPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopInner, "field 'shopInner' and method 'shopInner'");
    target.shopInner = Utils.castView(view, R.id.shopInner, "field 'shopInner'", ImageButton.class);
    shopInnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopInner();
      }
    });
    // The two ID card buttons are bound as fields only, and this class attaches no click handler
    // to them.
    target.Id_card_head = Utils.findRequiredViewAsType(source, R.id.Id_card_head, "field 'Id_card_head'", ImageButton.class);
    target.Id_card_opposite = Utils.findRequiredViewAsType(source, R.id.Id_card_opposite, "field 'Id_card_opposite'", ImageButton.class);
    target.tx_select_industry = Utils.findRequiredViewAsType(source, R.id.tx_select_industry, "field 'tx_select_industry'", TextView.class);
    target.loadPosition = Utils.findRequiredViewAsType(source, R.id.loadPosition, "field 'loadPosition'", ProgressBar.class);
    // next is bound both as a Button field and as the click target that calls target.next(), using
    // the one looked-up view.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.applyProgress = Utils.findRequiredViewAsType(source, R.id.applyProgress, "field 'applyProgress'", ImageView.class);
    target.proctl = Utils.findRequiredViewAsType(source, R.id.proctl, "field 'proctl'", CheckBox.class);
    target.accManagerPhone = Utils.findRequiredViewAsType(source, R.id.accManagerPhone, "field 'accManagerPhone'", EditText.class);
    target.linenceLabel = Utils.findRequiredViewAsType(source, R.id.linenceLabel, "field 'linenceLabel'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    // Field names and layout IDs differ here: frName reads fr_name and frPhoneNum reads
    // fr_phoneNum.
    target.frName = Utils.findRequiredViewAsType(source, R.id.fr_name, "field 'frName'", EditText.class);
    target.frPhoneNum = Utils.findRequiredViewAsType(source, R.id.fr_phoneNum, "field 'frPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.protocol1, "field 'protocol1' and method 'protocol1'");
    target.protocol1 = Utils.castView(view, R.id.protocol1, "field 'protocol1'", TextView.class);
    protocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol1();
      }
    });
    // This is only a method binding, so the view is not stored on the fragment, and
    // merchantAreaLayoutView is its only reference here.
    view = Utils.findRequiredView(source, R.id.merchantAreaLayout, "method 'merchantArea'");
    merchantAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportPersonBaseInfoFragment target = this.target;
    // Calling unbind twice fails here rather than on the listener views below, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including views bound without a listener, so the
    // fragment keeps no view from the old layout.
    target.merchantName = null;
    target.merchantAddress = null;
    target.phoneNum = null;
    target.merchantArea = null;
    target.errorMsg = null;
    target.lincencePhoto = null;
    target.shopPhoto = null;
    target.shopInner = null;
    target.Id_card_head = null;
    target.Id_card_opposite = null;
    target.tx_select_industry = null;
    target.loadPosition = null;
    target.next = null;
    target.applyProgress = null;
    target.proctl = null;
    target.accManagerPhone = null;
    target.linenceLabel = null;
    target.textView4 = null;
    target.frName = null;
    target.frPhoneNum = null;
    target.protocol1 = null;

    // Each listener holds the fragment through its anonymous class, so the listener is cleared
    // before the view reference is dropped.
    lincencePhotoView.setOnClickListener(null);
    lincencePhotoView = null;
    shopPhotoView.setOnClickListener(null);
    shopPhotoView = null;
    shopInnerView.setOnClickListener(null);
    shopInnerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    protocol1View.setOnClickListener(null);
    protocol1View = null;
    merchantAreaLayoutView.setOnClickListener(null);
    merchantAreaLayoutView = null;
  }
}

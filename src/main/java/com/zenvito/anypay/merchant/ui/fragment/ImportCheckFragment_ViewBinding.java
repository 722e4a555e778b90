/*
 * Binds the check fragment's checkbox field and sends taps on the confirm and agreement views to
 * confirm() and seeAgreement(). Both clickable views are kept so that unbind can detach their
 * listeners. unbind clears the field and listeners, and throws if it is called a second time.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ImportCheckFragment_ViewBinding implements Unbinder {
  private ImportCheckFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View confirmView;

  private View merchantCbAgreementView;

  @UiThread
  public ImportCheckFragment_ViewBinding(final ImportCheckFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a CheckBox.
    target.checkbox_is_read = Utils.findRequiredViewAsType(source, R.id.checkbox_is_read, "field 'checkbox_is_read'",
        CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The agreement view has a handler but no field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.merchant_cb_agreement, "method 'seeAgreement'");
    merchantCbAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportCheckFragment target = this.target;
    // A second unbind is rejected here rather than dereferencing the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox_is_read = null;

    // Removing each listener drops its captured reference to the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
    merchantCbAgreementView.setOnClickListener(null);
    merchantCbAgreementView = null;
  }
}

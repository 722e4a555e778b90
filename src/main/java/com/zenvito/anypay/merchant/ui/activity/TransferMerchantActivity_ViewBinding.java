/*
 * Binding helper for TransferMerchantActivity: finds the toolbar, transfer_no and btn_confim views
 * in the root, assigns them to the activity, and makes clicks on btn_confim call the activity's
 * btn_confim method. unbind detaches that listener and clears all references, and throws if run
 * twice.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.DelEditText;

public class TransferMerchantActivity_ViewBinding implements Unbinder {
  private TransferMerchantActivity target;

  private View view2131296385;

  @UiThread
  public TransferMerchantActivity_ViewBinding(TransferMerchantActivity target) {
    // Uses the decor view as root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferMerchantActivity_ViewBinding(final TransferMerchantActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.transfer_no = Utils.findRequiredViewAsType(source, R.id.transfer_no, "field 'transfer_no'", DelEditText.class);
    // The button is both a field and the click source, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btn_confim' and method 'btn_confim'");
    target.btn_confim = Utils.castView(view, R.id.btn_confim, "field 'btn_confim'", Button.class);
    view2131296385 = view;
    // Debounced listener: taps that arrive before the first click has been handled are dropped, so
    // validation and the request are not started twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_confim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.transfer_no = null;
    target.btn_confim = null;

    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}

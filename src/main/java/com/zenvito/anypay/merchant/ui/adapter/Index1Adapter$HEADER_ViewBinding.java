/*
 * Connects an Index1Adapter.HEADER holder to the views of its inflated row. The constructor looks
 * up each required id in source and stores the typed view in the holder's package-visible fields.
 * It also attaches debounced click listeners that call the matching holder methods. unbind undoes
 * both steps and can run only once per binding.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class Index1Adapter$HEADER_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private Index1Adapter.HEADER target;

  /**
   * Each clicked view is kept here so unbind can remove its listener even for views, such as
   * casher and gotMoney, that have no field on the holder.
   */
  private View view2131296600;

  private View view2131296426;

  private View view2131296341;

  private View view2131296803;

  private View view2131296643;

  @UiThread
  public Index1Adapter$HEADER_ViewBinding(final Index1Adapter.HEADER target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a layout that lacks this id fails with
    // a message saying what needed it.
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'eye'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    view2131296600 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling the holder method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eye();
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceText, "field 'balanceText' and method 'balanceText'");
    target.balanceText = Utils.castView(view, R.id.balanceText, "field 'balanceText'", TextView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceText();
      }
    });
    target.notImportInfo = Utils.findRequiredViewAsType(source, R.id.notImportInfo, "field 'notImportInfo'", TextView.class);
    target.notImportInfoLabel = Utils.findRequiredViewAsType(source, R.id.notImportInfoLabel, "field 'notImportInfoLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.merchantImport, "field 'merchantImport' and method 'merchantImport'");
    target.merchantImport = Utils.castView(view, R.id.merchantImport, "field 'merchantImport'", Button.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantImport(p0);
      }
    });
    target.importedLayout = Utils.findRequiredViewAsType(source, R.id.importedLayout, "field 'importedLayout'", LinearLayout.class);
    target.notImportLayout = Utils.findRequiredViewAsType(source, R.id.notImportLayout, "field 'notImportLayout'", LinearLayout.class);
    // casher and gotMoney only get listeners; the holder keeps no reference to either view.
    view = Utils.findRequiredView(source, R.id.casher, "method 'casher'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.casher(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotMoney, "method 'gotMoney'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotMoney(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Index1Adapter.HEADER target = this.target;
    // A second unbind throws instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eye = null;
    target.balanceText = null;
    target.notImportInfo = null;
    target.notImportInfoLabel = null;
    target.merchantImport = null;
    target.importedLayout = null;
    target.notImportLayout = null;

    // Removing each listener stops the views from holding the anonymous listener and, through it,
    // the holder after unbind.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}

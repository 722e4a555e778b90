/*
 * Binds the views and click handlers of DateExtractionAmountActivity. The constructor looks up
 * each required view in the source view, writes it into the activity's fields, and attaches a
 * debouncing click listener that calls the matching activity method. Views that have click
 * handlers are also kept in this object so unbind can detach their listeners. unbind may run once
 * after construction; it clears the activity's fields and the listeners, and a second call throws.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.MenuItemView;

public class DateExtractionAmountActivity_ViewBinding implements Unbinder {
  private DateExtractionAmountActivity target;

  private View selectStartDateView;
  private View selectEndDateView;
  private View uploadPhotoView;
  private View btnRegisterView;
  private View selectPosView;

  @UiThread
  public DateExtractionAmountActivity_ViewBinding(DateExtractionAmountActivity target) {
    // With no source view given, lookups run against the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateExtractionAmountActivity_ViewBinding(final DateExtractionAmountActivity target, View source
  ) {
    this.target = target;

    View view;
    // The description string is used in the error raised if the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.select_start_date, "field 'selectStartdate' and method 'clickSelectStartDate'");
    target.selectStartdate = Utils.castView(view, R.id.select_start_date, "field 'selectStartdate'", MenuItemView.class);
    // Kept here only so unbind can remove the click listener later.
    selectStartDateView = 	view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSelectStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_end_date, "field 'selectEnddate' and method 'clickSelectEndDate'");
    target.selectEnddate = Utils.castView(view, R.id.select_end_date, "field 'selectEnddate'", MenuItemView.class);
    selectEndDateView = 	view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSelectEndDate();
      }
    });
    // toolbar and title have no click handlers, so they are bound as typed fields and no view
    // reference is kept.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto' and method 'uploadPhoto'");
    target.uploadPhoto = Utils.castView(view, R.id.upload_photo, "field 'uploadPhoto'", ImageView.class);
    uploadPhotoView = 	view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.uploadPhoto();
      }
    });
    // btn_register and select_pos are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'goNextStep'");
    btnRegisterView = 	view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pos, "method 'selectPos'");
    selectPosView = 	view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPos();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateExtractionAmountActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call is detected here and rejected.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.selectStartdate = null;
    target.selectEnddate = null;
    target.toolbar = null;
    target.title = null;
    target.uploadPhoto = null;

    selectStartDateView.setOnClickListener(null);
    selectStartDateView  = null;
    selectEndDateView.setOnClickListener(null);
    selectEndDateView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    selectPosView.setOnClickListener(null);
    selectPosView = null;
  }
}

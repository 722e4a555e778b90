/*
 * Connects ProvinceCityPickerDialog to its inflated view. The constructor finds the three wheels
 * and stores them in its fields, then attaches debounced click listeners that forward to topClick,
 * okClick and cancelClick. The three view fields keep the clickable views so unbind can detach
 * their listeners and clear every reference.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel.WheelView;

public class ProvinceCityPickerDialog_ViewBinding implements Unbinder {
  private ProvinceCityPickerDialog target;

  private View view2131296745;

  private View view2131296715;

  private View view2131296714;

  @UiThread
  public ProvinceCityPickerDialog_ViewBinding(final ProvinceCityPickerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not a WheelView, so the
    // layout must provide all three.
    target.mWvProvince = Utils.findRequiredViewAsType(source, R.id.wv_province, "field 'mWvProvince'", WheelView.class);
    target.mWvCity = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'mWvCity'", WheelView.class);
    target.mWvCounty = Utils.findRequiredViewAsType(source, R.id.wv_country, "field 'mWvCounty'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.layout_wheel_top, "method 'topClick'");
    view2131296745 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap forwards once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wheel_ok, "method 'okClick'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wheel_cancel, "method 'cancelClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceCityPickerDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvProvince = null;
    target.mWvCity = null;
    target.mWvCounty = null;

    // Removing the listeners drops the anonymous classes' references to target.
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}

/*
 * Wires FiltrateActivity to its layout. It looks up each view by id into the activity's fields and
 * routes clicks on the time label and the confirm button to select_time() and btn_confim().
 * unbind() undoes this by nulling the fields and detaching both click listeners; a second call
 * throws IllegalStateException.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class FiltrateActivity_ViewBinding implements Unbinder {
  private FiltrateActivity target;

  /**
   * Kept so that unbind() can detach the click listener from the time label.
   */
  private View view2131297391;

  /**
   * The confirm button, kept for the same reason.
   */
  private View view2131296395;

  @UiThread
  public FiltrateActivity_ViewBinding(FiltrateActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltrateActivity_ViewBinding(final FiltrateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or the view has another
    // type, so every one of these views must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'rg1'", RadioGroup.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'rg2'", RadioGroup.class);
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.radioGroup3, "field 'rg3'", RadioGroup.class);
    target.rb_all_way = Utils.findRequiredViewAsType(source, R.id.rb_all_way, "field 'rb_all_way'", RadioButton.class);
    target.rb_alipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
    target.rb_wechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rb_wechat'", RadioButton.class);
    target.rb_all_state = Utils.findRequiredViewAsType(source, R.id.rb_all_state, "field 'rb_all_state'", RadioButton.class);
    target.rb_success = Utils.findRequiredViewAsType(source, R.id.rb_success, "field 'rb_success'", RadioButton.class);
    target.rb_fail = Utils.findRequiredViewAsType(source, R.id.rb_fail, "field 'rb_fail'", RadioButton.class);
    // The time label both fills a field and gets a click handler, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'select_time' and method 'select_time'");
    target.select_time = Utils.castView(view, R.id.tv_select_time, "field 'select_time'", TextView.class);
    view2131297391 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another, so
    // a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim, "method 'btn_confim'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails the null check above.
    this.target = null;

    target.toolbar = null;
    target.rg1 = null;
    target.rg2 = null;
    target.rg3 = null;
    target.rb_all_way = null;
    target.rb_alipay = null;
    target.rb_wechat = null;
    target.rb_all_state = null;
    target.rb_success = null;
    target.rb_fail = null;
    target.select_time = null;

    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}

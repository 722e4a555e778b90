/*
 * Connects CustomQueryActivity's toolbar and two date fields to their views. It also routes clicks
 * on the two date fields and on the confirm button to the activity's handler methods. The three
 * view fields keep each clickable view so that unbind can detach its listener. unbind then drops
 * those references and nulls the activity's fields, and it may be called only once.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class CustomQueryActivity_ViewBinding implements Unbinder {
  private CustomQueryActivity target;

  /**
   * Each of these three fields holds one clickable view from the constructor, used only by unbind
   * to remove its listener.
   */
  private View view2131297390;

  private View view2131297387;

  private View view2131296395;

  @UiThread
  public CustomQueryActivity_ViewBinding(CustomQueryActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomQueryActivity_ViewBinding(final CustomQueryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler; the quoted text names both in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_select_start_time, "field 'tv_select_start_time' and method 'tv_select_start_time'");
    target.tv_select_start_time = Utils.castView(view, R.id.tv_select_start_time, "field 'tv_select_start_time'", TextView.class);
    view2131297390 = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // processed, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_start_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end_time, "field 'tv_select_end_time' and method 'tv_select_end_time'");
    target.tv_select_end_time = Utils.castView(view, R.id.tv_select_end_time, "field 'tv_select_end_time'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_end_time();
      }
    });
    // The confirm button has no field in the activity; it is looked up only to attach its click
    // handler.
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
    CustomQueryActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_select_start_time = null;
    target.tv_select_end_time = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}

/*
 * Connects a SetActivity's layout views to its fields and click handlers, and later undoes that
 * link. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each required view, assigns help, toolbar, feedback and
 * passwd, and keeps the four clickable views in fields so unbind can detach their listeners.
 * unbind works only once per binding: a second call finds target null and throws.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.MenuItemView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SetActivity target;

  private View view2131296616;

  private View view2131296890;

  private View view2131296775;

  private View view2131296320;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", MenuItemView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One local is reused for every clickable view, so each view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'Feedback'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", MenuItemView.class);
    view2131296616 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before it calls doClick,
    // which forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.passwd, "field 'passwd' and method 'passwd'");
    target.passwd = Utils.castView(view, R.id.passwd, "field 'passwd'", MenuItemView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwd();
      }
    });
    // logout and alipay need only click handlers, so no field is assigned, but the lookup still
    // throws if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay, "method 'alipay'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the field resets makes any later unbind call hit the exception above.
    this.target = null;

    target.help = null;
    target.toolbar = null;
    target.feedback = null;
    target.passwd = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold the activity.
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}

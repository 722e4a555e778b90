// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.deposit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar and title of SelectTransferTimeActivity and routes taps on its three time
 * options to one selectTime method; unbind reverses all of it and may run once.
 */
public class SelectTransferTimeActivity_ViewBinding implements Unbinder {
  private SelectTransferTimeActivity target;

  /**
   * One field per option view, kept only so unbind can remove each click listener.
   */
  private View view2131165323;

  private View view2131165324;

  private View view2131165325;

  @UiThread
  public SelectTransferTimeActivity_ViewBinding(SelectTransferTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTransferTimeActivity_ViewBinding(final SelectTransferTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_realtime, "method 'selectTime'");
    view2131165323 = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap calls selectTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for selectTime and throws
        // IllegalStateException naming both methods if it is not one.
        target.selectTime(Utils.castParam(p0, "doClick", 0, "selectTime", 0, TextView.class));
      }
    });
    // The other two options repeat the same wiring; only the view handed to selectTime differs.
    view = Utils.findRequiredView(source, R.id.time_two_hours, "method 'selectTime'");
    view2131165324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime(Utils.castParam(p0, "doClick", 0, "selectTime", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.time_next_day, "method 'selectTime'");
    view2131165325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime(Utils.castParam(p0, "doClick", 0, "selectTime", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTransferTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;

    // Detaching listeners stops a later tap from calling selectTime once the bindings are gone.
    view2131165323.setOnClickListener(null);
    view2131165323 = null;
    view2131165324.setOnClickListener(null);
    view2131165324 = null;
    view2131165325.setOnClickListener(null);
    view2131165325 = null;
  }
}

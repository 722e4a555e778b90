// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.finance;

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
 * Binds the six display fields of the finance account screen and routes the withdrawals and detail
 * clicks to the matching activity methods.
 */
public class ManagerMoneyAppreciationActivity_ViewBinding implements Unbinder {
  private ManagerMoneyAppreciationActivity target;

  /**
   * Click targets are kept here only so unbind can detach their listeners; the activity has no
   * fields for these two views.
   */
  private View view_withdrawals;

  private View view_detail;

  @UiThread
  public ManagerMoneyAppreciationActivity_ViewBinding(ManagerMoneyAppreciationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMoneyAppreciationActivity_ViewBinding(final ManagerMoneyAppreciationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.yestodayProfit = Utils.findRequiredViewAsType(source, R.id.yestodayProfit, "field 'yestodayProfit'", TextView.class);
    target.totalProfit = Utils.findRequiredViewAsType(source, R.id.totalProfit, "field 'totalProfit'", TextView.class);
    target.sevenAnnualIncome = Utils.findRequiredViewAsType(source, R.id.sevenAnnualIncome, "field 'sevenAnnualIncome'", TextView.class);
    target.millionCopiesIncome = Utils.findRequiredViewAsType(source, R.id.millionCopiesIncome, "field 'millionCopiesIncome'", TextView.class);
    // The buttons are looked up without a cast because only their click events are used.
    view = Utils.findRequiredView(source, R.id.withdrawals, "method 'withdrawals'");
    view_withdrawals = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // re-enabled clicks, so a quick double tap does not forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawals();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'detail'");
    view_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMoneyAppreciationActivity target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.balance = null;
    target.yestodayProfit = null;
    target.totalProfit = null;
    target.sevenAnnualIncome = null;
    target.millionCopiesIncome = null;

    // Listeners are removed before the view references are dropped, so a click after unbind cannot
    // reach an activity whose fields are now null.
    view_withdrawals.setOnClickListener(null);
    view_withdrawals = null;
    view_detail.setOnClickListener(null);
    view_detail = null;
  }
}

/*
 * Binds the withdrawal screen's views to fields of ManagerMoneyWithdrawalsActivity and wires its
 * listeners. The constructor looks up each required view under the source root, casts it and
 * assigns it to the activity's field. The amount field gets a TextWatcher that forwards
 * onTextChanged to target.textChanged, and the next button and allCasher get click listeners that
 * call the activity's handlers. unbind reverses all of this and may run only once per binding,
 * since a second call throws.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ManagerMoneyWithdrawalsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null means the bindings are already
   * cleared.
   */
  private ManagerMoneyWithdrawalsActivity target;

  /**
   * The amount field and its watcher are kept so unbind can remove exactly this watcher instance.
   */
  private View view2131296565;

  private TextWatcher view2131296565TextWatcher;

  /**
   * The two clickable views are kept so unbind can detach their click listeners.
   */
  private View view2131296391;

  private View view2131296322;

  @UiThread
  public ManagerMoneyWithdrawalsActivity_ViewBinding(ManagerMoneyWithdrawalsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMoneyWithdrawalsActivity_ViewBinding(final ManagerMoneyWithdrawalsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.textBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'textBankName'", TextView.class);
    target.textBankCode = Utils.findRequiredViewAsType(source, R.id.text_bank_code, "field 'textBankCode'", TextView.class);
    // The view is found once as a plain View because it serves both as the field and as the
    // listener host, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.edt_withdrawals_money, "field 'edtWithdrawalsMoney' and method 'textChanged'");
    target.edtWithdrawalsMoney = Utils.castView(view, R.id.edt_withdrawals_money, "field 'edtWithdrawalsMoney'", EditText.class);
    view2131296565 = view;
    // Only onTextChanged is forwarded; the before and after callbacks are deliberately empty.
    view2131296565TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296565TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296391 = view;
    // A debouncing listener drops repeated clicks that come in quick succession, so onClick runs
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.amountLabel = Utils.findRequiredViewAsType(source, R.id.amountLabel, "field 'amountLabel'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allCasher, "field 'allCasher' and method 'allCasher'");
    target.allCasher = Utils.castView(view, R.id.allCasher, "field 'allCasher'", TextView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onClick, allCasher takes no view argument, so the clicked view is not passed on.
        target.allCasher();
      }
    });
    target.amountTips = Utils.findRequiredViewAsType(source, R.id.amountTips, "field 'amountTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMoneyWithdrawalsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any re-entrant unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.tips = null;
    target.imgBank = null;
    target.textBankName = null;
    target.textBankCode = null;
    target.edtWithdrawalsMoney = null;
    target.btnNext = null;
    target.amountLabel = null;
    target.tips2 = null;
    target.allCasher = null;
    target.amountTips = null;

    ((TextView) view2131296565).removeTextChangedListener(view2131296565TextWatcher);
    // The watcher is removed before this reference is dropped; reversing the order would leave the
    // listener attached.
    view2131296565TextWatcher = null;
    view2131296565 = null;
    // Clearing listeners drops the anonymous classes' reference to the target activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}

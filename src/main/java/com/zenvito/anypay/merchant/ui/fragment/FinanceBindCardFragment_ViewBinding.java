/*
 * Fills the view fields of FinanceBindCardFragment from a root view and connects four clickable
 * views to its methods: getcodebutton, btn_next to onClick, protocol1 and protocol2. Each required
 * lookup throws if the id is missing or the view has the wrong type, naming the field or method
 * from its description string. Every view with a click handler is also kept in this object, so
 * unbind can remove the listeners after it clears the fragment's fields. unbind works once and
 * throws if called again.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;
import com.zenvito.anypay.merchant.widget.GetCodeButton;

public class FinanceBindCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is nulled in unbind to mark the binding as cleared.
   */
  private FinanceBindCardFragment target;

  /**
   * Kept apart from target.getcodebutton so that unbind can remove its listener after that field
   * is nulled.
   */
  private View getcodebuttonView;

  /**
   * btn_next, protocol1 and protocol2 have no fragment field. These saved views are the only way
   * unbind can reach them.
   */
  private View btnNextView;

  private View protocol1View;

  private View protocol2View;

  @UiThread
  public FinanceBindCardFragment_ViewBinding(final FinanceBindCardFragment target, View source) {
    this.target = target;

    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    // getcodebutton is both a GetCodeButton field and the click method, so one untyped lookup
    // serves both before the cast.
    View view = Utils.findRequiredView(source, R.id.getcodebutton, "field 'getcodebutton' and method 'getcodebutton'");
    target.getcodebutton = Utils.castView(view, R.id.getcodebutton, "field 'getcodebutton'", GetCodeButton.class);
    getcodebuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcodebutton();
      }
    });
    target.accountId = Utils.findRequiredViewAsType(source, R.id.accountId, "field 'accountId'", EditText.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bankCard, "field 'bankCard'", EditText.class);
    target.bankPhone = Utils.findRequiredViewAsType(source, R.id.bankPhone, "field 'bankPhone'", EditText.class);
    target.checkedGroup = Utils.findRequiredViewAsType(source, R.id.checkedGroup, "field 'checkedGroup'", CheckTextGroup.class);
    target.eidt_code = Utils.findRequiredViewAsType(source, R.id.eidt_code, "field 'eidt_code'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.proctl = Utils.findRequiredViewAsType(source, R.id.proctl, "field 'proctl'", CheckBox.class);
    // Bound for its click only: no cast, and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol1, "method 'protocol1'");
    protocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol1();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol2, "method 'protocol2'");
    protocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceBindCardFragment target = this.target;
    // Guards against a second unbind, once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountName = null;
    target.getcodebutton = null;
    target.accountId = null;
    target.bankCard = null;
    target.bankPhone = null;
    target.checkedGroup = null;
    target.eidt_code = null;
    target.tips = null;
    target.proctl = null;

    // Detaching the listeners stops the views from calling into the fragment after the binding is
    // cleared.
    getcodebuttonView.setOnClickListener(null);
    getcodebuttonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    protocol1View.setOnClickListener(null);
    protocol1View = null;
    protocol2View.setOnClickListener(null);
    protocol2View = null;
  }
}

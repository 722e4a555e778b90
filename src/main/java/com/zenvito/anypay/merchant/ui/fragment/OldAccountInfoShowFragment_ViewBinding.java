/*
 * Wires the views of the old-account info screen into the fields of an OldAccountInfoShowFragment
 * and later releases them. The constructor looks up each view by resource id in the source view,
 * casts it to the field's type and stores it on the target. The confirm button also gets a click
 * listener that calls confim. unbind reverses this: it clears the stored target, nulls every field
 * the constructor set and detaches the button listener. It must therefore run once, after the
 * constructor, once the fragment's views are gone.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class OldAccountInfoShowFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OldAccountInfoShowFragment target;

  /**
   * The confirm button is also kept here so unbind can remove its listener after the target's
   * btn_confim field has already been cleared.
   */
  private View btnConfimView;

  @UiThread
  public OldAccountInfoShowFragment_ViewBinding(final OldAccountInfoShowFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the requested class; the quoted text names the field in that message.
    target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    target.bankAddr = Utils.findRequiredViewAsType(source, R.id.bankAddr, "field 'bankAddr'", TextView.class);
    target.bankBranchName = Utils.findRequiredViewAsType(source, R.id.bankBranchName, "field 'bankBranchName'", TextView.class);
    target.legalPersonId = Utils.findRequiredViewAsType(source, R.id.legalPersonId, "field 'legalPersonId'", TextView.class);
    target.debit_card_head = Utils.findRequiredViewAsType(source, R.id.debit_card_head, "field 'debit_card_head'", ImageView.class);
    target.debit_card_oppsote = Utils.findRequiredViewAsType(source, R.id.debit_card_opposite, "field 'debit_card_oppsote'", ImageView.class);
    target.private_no_legal = Utils.findRequiredViewAsType(source, R.id.private_no_legal, "field 'private_no_legal'", LinearLayout.class);
    target.forPublic = Utils.findRequiredViewAsType(source, R.id.forPublic, "field 'forPublic'", LinearLayout.class);
    target.forPrivate = Utils.findRequiredViewAsType(source, R.id.forPrivate, "field 'forPrivate'", LinearLayout.class);
    target.debit_head_layout = Utils.findRequiredViewAsType(source, R.id.debit_head_layout, "field 'debit_head_layout'", LinearLayout.class);
    target.debit_opposite_layout = Utils.findRequiredViewAsType(source, R.id.debit_opposite_layout, "field 'debit_opposite_layout'", LinearLayout.class);
    target.layout_legal_debit = Utils.findRequiredViewAsType(source, R.id.layout_legal_debit, "field 'layout_legal_debit'", LinearLayout.class);
    target.layout_personId = Utils.findRequiredViewAsType(source, R.id.layout_personId, "field 'layout_personId'", LinearLayout.class);
    target.accountTypeLayout = Utils.findRequiredViewAsType(source, R.id.accountTypeLayout, "field 'accountTypeLayout'", LinearLayout.class);
    target.switch_legal = Utils.findRequiredViewAsType(source, R.id.switch_legal, "field 'switch_legal'", Switch.class);
    // The button is fetched as a plain View first, so the same instance can be cast into
    // btn_confim and can also carry the listener.
    View view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btn_confim' and method 'confim'");
    target.btn_confim = Utils.castView(view, R.id.btn_confim, "field 'btn_confim'", Button.class);
    btnConfimView = view;
    // The debouncing listener ignores further clicks until the main thread runs a re-enable step
    // posted on the first click, so a quick double tap calls confim only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OldAccountInfoShowFragment target = this.target;
    // Guards against a repeated unbind. Target is read into a local before the field is cleared,
    // so the nulling below still reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountType = null;
    target.bankAccount = null;
    target.bankName = null;
    target.accountName = null;
    target.bankAddr = null;
    target.bankBranchName = null;
    target.legalPersonId = null;
    target.debit_card_head = null;
    target.debit_card_oppsote = null;
    target.private_no_legal = null;
    target.forPublic = null;
    target.forPrivate = null;
    target.debit_head_layout = null;
    target.debit_opposite_layout = null;
    target.layout_legal_debit = null;
    target.layout_personId = null;
    target.accountTypeLayout = null;
    target.switch_legal = null;
    target.btn_confim = null;

    // Removing the listener drops the anonymous class that captures the fragment, so the button no
    // longer keeps the fragment reachable.
    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
  }
}

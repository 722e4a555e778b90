/*
 * Binds the views of an account-details layout to fields of an ImportAccountShowFragment and sends
 * taps on eight image views to the fragment's methods of the same names. The constructor looks up
 * each view inside the given source view and stores it on the fragment. For each clickable view it
 * also keeps its own reference, so that unbind can later detach that view's listener. unbind may
 * run only once after the constructor has finished; it nulls every fragment field it set and
 * removes every listener it added.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

/**
 * The target stays non-null from construction until unbind. unbind treats a null target as proof
 * that the bindings were already cleared.
 */
public class ImportAccountShowFragment_ViewBinding implements Unbinder {
  private ImportAccountShowFragment target;

  /**
   * Kept only so unbind can call setOnClickListener(null) on the exact view that got the listener.
   * unbind nulls the fragment's debit_card_head field before it reaches the listeners, so that
   * field could not be used for this.
   */
  private View view2131296523;

  private View view2131296524;

  private View view2131296959;

  private View view2131296665;

  private View view2131296666;

  private View view2131296974;

  private View view2131296975;

  private View view2131296755;

  /**
   * Must run on the main thread. Each lookup searches the source hierarchy by id and throws
   * IllegalStateException, naming the quoted field, if the id is missing or the view has another
   * class. A layout that drops or retypes one of these views therefore fails here, not later with
   * a null field.
   */
  @UiThread
  public ImportAccountShowFragment_ViewBinding(final ImportAccountShowFragment target,
      View source) {
    this.target = target;

    View view;
    target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    target.bankAddr = Utils.findRequiredViewAsType(source, R.id.bankAddr, "field 'bankAddr'", TextView.class);
    target.bankBranchName = Utils.findRequiredViewAsType(source, R.id.bankBranchName, "field 'bankBranchName'", TextView.class);
    target.legalPersonId = Utils.findRequiredViewAsType(source, R.id.legalPersonId, "field 'legalPersonId'", TextView.class);
    // A clickable view is found once as a plain View and then cast for the field. That same View
    // object receives the listener and is saved in view2131296523.
    view = Utils.findRequiredView(source, R.id.debit_card_head, "field 'debit_card_head' and method 'debit_card_head'");
    target.debit_card_head = Utils.castView(view, R.id.debit_card_head, "field 'debit_card_head'", ImageView.class);
    view2131296523 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted reset. A quick double tap therefore calls debit_card_head() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so the view keeps the fragment
        // reachable until unbind removes the listener.
        target.debit_card_head();
      }
    });
    view = Utils.findRequiredView(source, R.id.debit_card_opposite, "field 'debit_card_opposite' and method 'debit_card_opposite'");
    target.debit_card_opposite = Utils.castView(view, R.id.debit_card_opposite, "field 'debit_card_opposite'", ImageView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debit_card_opposite();
      }
    });
    view = Utils.findRequiredView(source, R.id.personIDPic, "field 'personIDPic' and method 'personIDPic'");
    target.personIDPic = Utils.castView(view, R.id.personIDPic, "field 'personIDPic'", ImageView.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personIDPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_head, "field 'id_card_head' and method 'id_card_head'");
    target.id_card_head = Utils.castView(view, R.id.id_card_head, "field 'id_card_head'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_card_head();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_opposite, "field 'id_card_opposite' and method 'id_card_opposite'");
    target.id_card_opposite = Utils.castView(view, R.id.id_card_opposite, "field 'id_card_opposite'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_card_opposite();
      }
    });
    view = Utils.findRequiredView(source, R.id.principalByHandImg, "field 'principalByHandImg' and method 'principalByHandImg'");
    target.principalByHandImg = Utils.castView(view, R.id.principalByHandImg, "field 'principalByHandImg'", ImageView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.principalByHandImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.principalImg, "field 'principalImg' and method 'principalImg'");
    target.principalImg = Utils.castView(view, R.id.principalImg, "field 'principalImg'", ImageView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.principalImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.lincencePhoto, "field 'lincencePhoto' and method 'lincencePhoto'");
    target.lincencePhoto = Utils.castView(view, R.id.lincencePhoto, "field 'lincencePhoto'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lincencePhoto();
      }
    });
    // These layouts and switch_legal are only stored and get no listener, so unbind just nulls
    // their fields.
    target.private_no_legal = Utils.findRequiredViewAsType(source, R.id.private_no_legal, "field 'private_no_legal'", LinearLayout.class);
    target.forPublic = Utils.findRequiredViewAsType(source, R.id.forPublic, "field 'forPublic'", LinearLayout.class);
    target.forPrivate = Utils.findRequiredViewAsType(source, R.id.forPrivate, "field 'forPrivate'", LinearLayout.class);
    target.debit_head_layout = Utils.findRequiredViewAsType(source, R.id.debit_head_layout, "field 'debit_head_layout'", LinearLayout.class);
    target.debit_opposite_layout = Utils.findRequiredViewAsType(source, R.id.debit_opposite_layout, "field 'debit_opposite_layout'", LinearLayout.class);
    target.layout_legal_debit = Utils.findRequiredViewAsType(source, R.id.layout_legal_debit, "field 'layout_legal_debit'", LinearLayout.class);
    target.layout_personId = Utils.findRequiredViewAsType(source, R.id.layout_personId, "field 'layout_personId'", LinearLayout.class);
    target.accountTypeLayout = Utils.findRequiredViewAsType(source, R.id.accountTypeLayout, "field 'accountTypeLayout'", LinearLayout.class);
    target.switch_legal = Utils.findRequiredViewAsType(source, R.id.switch_legal, "field 'switch_legal'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportAccountShowFragment target = this.target;
    // A second call fails fast here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field work, so the binding counts as dead even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view objects be released while the fragment
    // object lives on.
    target.accountType = null;
    target.bankAccount = null;
    target.bankName = null;
    target.accountName = null;
    target.bankAddr = null;
    target.bankBranchName = null;
    target.legalPersonId = null;
    target.debit_card_head = null;
    target.debit_card_opposite = null;
    target.personIDPic = null;
    target.id_card_head = null;
    target.id_card_opposite = null;
    target.principalByHandImg = null;
    target.principalImg = null;
    target.lincencePhoto = null;
    target.private_no_legal = null;
    target.forPublic = null;
    target.forPrivate = null;
    target.debit_head_layout = null;
    target.debit_opposite_layout = null;
    target.layout_legal_debit = null;
    target.layout_personId = null;
    target.accountTypeLayout = null;
    target.switch_legal = null;

    // Removing each listener breaks the link from view to listener to fragment. These calls assume
    // the constructor completed, because each saved view is dereferenced without a null check.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}

/*
 * Connects the activity's layout views to its fields and click handlers, and undoes that on
 * request. The two-argument constructor looks up 29 views by id under a root view: a switch, text
 * inputs, labels, layouts and image buttons. It assigns each view to an activity field, and for 13
 * of them it installs a click listener that calls the activity method with the same name as the
 * field. The one-argument constructor uses the window's decor view as that root. unbind clears all
 * 29 fields and the 13 listeners, and a second call throws.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ChangeAcountCardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ChangeAcountCardActivity target;

  /**
   * Each View field here holds one of the 13 views that got a listener, kept only so unbind can
   * remove that listener.
   */
  private View viewBtnSubmit;

  private View viewDebitCardHead;

  private View viewDebitCardOpposite;

  private View viewIdCardHead;

  private View viewIdCardOpposite;

  private View viewPersonIdPic;

  private View viewPrincipalImg;

  private View viewLincencePhoto;

  private View viewPrincipalByHandImg;

  private View viewAccountTypeLayout;

  private View viewBankNameLayout;

  private View viewBankAddrLayout;

  private View viewBankBranchLayout;

  @UiThread
  public ChangeAcountCardActivity_ViewBinding(ChangeAcountCardActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set; any missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAcountCardActivity_ViewBinding(final ChangeAcountCardActivity target, View source) {
    this.target = target;

    View view;
    // Field-only lookups use findRequiredViewAsType, which finds and casts in one step and throws
    // with the given description when the id is missing or the view has another type. A throw
    // stops the constructor, leaving earlier fields assigned and no binding to unbind.
    target.switch_legal = Utils.findRequiredViewAsType(source, R.id.switch_legal, "field 'switch_legal'", Switch.class);
    target.private_no_legal = Utils.findRequiredViewAsType(source, R.id.private_no_legal, "field 'private_no_legal'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    // The field and the method share the name btn_submit; target.btn_submit() below calls the
    // method, and the field holds the Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btn_submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    // The anonymous listener captures target, so the view holds the activity until unbind removes
    // it; the debouncing base class ignores further clicks until it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit();
      }
    });
    target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
    // Each of the four image buttons from here to id_card_opposite calls the method with its own
    // name; a click on debit_card_head, for example, runs target.debit_card_head().
    view = Utils.findRequiredView(source, R.id.debit_card_head, "field 'debit_card_head' and method 'debit_card_head'");
    // castView throws if the view found under debit_card_head is not an ImageButton, with the
    // field description in the message.
    target.debit_card_head = Utils.castView(view, R.id.debit_card_head, "field 'debit_card_head'", ImageButton.class);
    viewDebitCardHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debit_card_head();
      }
    });
    view = Utils.findRequiredView(source, R.id.debit_card_opposite, "field 'debit_card_opposite' and method 'debit_card_opposite'");
    target.debit_card_opposite = Utils.castView(view, R.id.debit_card_opposite, "field 'debit_card_opposite'", ImageButton.class);
    viewDebitCardOpposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debit_card_opposite();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_head, "field 'id_card_head' and method 'id_card_head'");
    target.id_card_head = Utils.castView(view, R.id.id_card_head, "field 'id_card_head'", ImageButton.class);
    viewIdCardHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_card_head();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_opposite, "field 'id_card_opposite' and method 'id_card_opposite'");
    target.id_card_opposite = Utils.castView(view, R.id.id_card_opposite, "field 'id_card_opposite'", ImageButton.class);
    viewIdCardOpposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_card_opposite();
      }
    });
    // These three inputs are EditTexts and the next two are TextViews; none of them gets a
    // listener, and bankAddr and bankBranchName are set through their clickable rows further down.
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", EditText.class);
    target.legalPersonId = Utils.findRequiredViewAsType(source, R.id.legalPersonId, "field 'legalPersonId'", EditText.class);
    target.bankAccountName = Utils.findRequiredViewAsType(source, R.id.bankAccountName, "field 'bankAccountName'", EditText.class);
    target.bankAddr = Utils.findRequiredViewAsType(source, R.id.bankAddr, "field 'bankAddr'", TextView.class);
    target.bankBranchName = Utils.findRequiredViewAsType(source, R.id.bankBranchName, "field 'bankBranchName'", TextView.class);
    // Four more image buttons follow the same pattern: each has a field, a saved view and a
    // listener calling the method with the same name.
    view = Utils.findRequiredView(source, R.id.personIDPic, "field 'personIDPic' and method 'personIDPic'");
    target.personIDPic = Utils.castView(view, R.id.personIDPic, "field 'personIDPic'", ImageButton.class);
    viewPersonIdPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personIDPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.principalImg, "field 'principalImg' and method 'principalImg'");
    target.principalImg = Utils.castView(view, R.id.principalImg, "field 'principalImg'", ImageButton.class);
    viewPrincipalImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.principalImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.lincencePhoto, "field 'lincencePhoto' and method 'lincencePhoto'");
    target.lincencePhoto = Utils.castView(view, R.id.lincencePhoto, "field 'lincencePhoto'", ImageButton.class);
    viewLincencePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lincencePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.principalByHandImg, "field 'principalByHandImg' and method 'principalByHandImg'");
    target.principalByHandImg = Utils.castView(view, R.id.principalByHandImg, "field 'principalByHandImg'", ImageButton.class);
    viewPrincipalByHandImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.principalByHandImg();
      }
    });
    // These three layouts only fill fields and get no listener, so unbind merely clears them.
    target.layout_legal_debit = Utils.findRequiredViewAsType(source, R.id.layout_legal_debit, "field 'layout_legal_debit'", LinearLayout.class);
    target.debit_head_layout = Utils.findRequiredViewAsType(source, R.id.debit_head_layout, "field 'debit_head_layout'", LinearLayout.class);
    target.debit_opposite_layout = Utils.findRequiredViewAsType(source, R.id.debit_opposite_layout, "field 'debit_opposite_layout'", LinearLayout.class);
    // These four LinearLayouts are clickable themselves, so a tap anywhere on the row calls the
    // activity method with the same name, such as accountTypeLayout().
    view = Utils.findRequiredView(source, R.id.accountTypeLayout, "field 'accountTypeLayout' and method 'accountTypeLayout'");
    target.accountTypeLayout = Utils.castView(view, R.id.accountTypeLayout, "field 'accountTypeLayout'", LinearLayout.class);
    viewAccountTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountTypeLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankNameLayout, "field 'bankNameLayout' and method 'bankNameLayout'");
    target.bankNameLayout = Utils.castView(view, R.id.bankNameLayout, "field 'bankNameLayout'", LinearLayout.class);
    viewBankNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankNameLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankAddrLayout, "field 'bankAddrLayout' and method 'bankAddrLayout'");
    target.bankAddrLayout = Utils.castView(view, R.id.bankAddrLayout, "field 'bankAddrLayout'", LinearLayout.class);
    viewBankAddrLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankAddrLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchLayout, "field 'bankBranchLayout' and method 'bankBranchLayout'");
    target.bankBranchLayout = Utils.castView(view, R.id.bankBranchLayout, "field 'bankBranchLayout'", LinearLayout.class);
    viewBankBranchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankBranchLayout();
      }
    });
    // The last three lookups only fill fields; tv_personId is a TextView, and the other two are
    // LinearLayouts.
    target.layout_personId = Utils.findRequiredViewAsType(source, R.id.layout_personId, "field 'layout_personId'", LinearLayout.class);
    target.forPublic = Utils.findRequiredViewAsType(source, R.id.forPublic, "field 'forPublic'", LinearLayout.class);
    target.tv_personId = Utils.findRequiredViewAsType(source, R.id.tv_personId, "field 'tv_personId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAcountCardActivity target = this.target;
    // target is set to null just after this check, so a second unbind reaches this throw instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 29 fields the constructor assigned, so the activity no longer refers to any
    // of the views.
    target.switch_legal = null;
    target.private_no_legal = null;
    target.mToolbar = null;
    target.bankName = null;
    target.btn_submit = null;
    target.accountType = null;
    target.debit_card_head = null;
    target.debit_card_opposite = null;
    target.id_card_head = null;
    target.id_card_opposite = null;
    target.bankAccount = null;
    target.legalPersonId = null;
    target.bankAccountName = null;
    target.bankAddr = null;
    target.bankBranchName = null;
    target.personIDPic = null;
    target.principalImg = null;
    target.lincencePhoto = null;
    target.principalByHandImg = null;
    target.layout_legal_debit = null;
    target.debit_head_layout = null;
    target.debit_opposite_layout = null;
    target.accountTypeLayout = null;
    target.bankNameLayout = null;
    target.bankAddrLayout = null;
    target.bankBranchLayout = null;
    target.layout_personId = null;
    target.forPublic = null;
    target.tv_personId = null;

    // Removes the 13 listeners in the order they were installed; each saved view is non-null here
    // because the constructor either set every one or threw.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewDebitCardHead.setOnClickListener(null);
    viewDebitCardHead = null;
    viewDebitCardOpposite.setOnClickListener(null);
    viewDebitCardOpposite = null;
    viewIdCardHead.setOnClickListener(null);
    viewIdCardHead = null;
    viewIdCardOpposite.setOnClickListener(null);
    viewIdCardOpposite = null;
    viewPersonIdPic.setOnClickListener(null);
    viewPersonIdPic = null;
    viewPrincipalImg.setOnClickListener(null);
    viewPrincipalImg = null;
    viewLincencePhoto.setOnClickListener(null);
    viewLincencePhoto = null;
    viewPrincipalByHandImg.setOnClickListener(null);
    viewPrincipalByHandImg = null;
    viewAccountTypeLayout.setOnClickListener(null);
    viewAccountTypeLayout = null;
    viewBankNameLayout.setOnClickListener(null);
    viewBankNameLayout = null;
    viewBankAddrLayout.setOnClickListener(null);
    viewBankAddrLayout = null;
    viewBankBranchLayout.setOnClickListener(null);
    viewBankBranchLayout = null;
  }
}

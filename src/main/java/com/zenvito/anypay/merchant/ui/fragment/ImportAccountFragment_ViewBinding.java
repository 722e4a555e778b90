/*
 * Connects ImportAccountFragment to its layout. The constructor looks up each required view in
 * source, stores thirty of them on the fragment, and gives fourteen a debounced click listener
 * that calls a fragment method. Each view that gets a listener is also kept in one of this class's
 * view fields, so that unbind can remove exactly those listeners. unbind clears the thirty
 * fragment fields, detaches and drops the fourteen listeners, and throws if called again. The next
 * button is the only clickable view with no fragment field. small_img's click calls display_image,
 * the only handler whose name differs from its field.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class ImportAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ImportAccountFragment target;

  /**
   * Each of these fourteen fields holds a view that received a click listener in the constructor
   * and is detached and cleared in unbind.
   */
  private View view2131296278;

  private View view2131296523;

  private View view2131296524;

  private View view2131296665;

  private View view2131296666;

  private View view2131296959;

  private View view2131296975;

  private View view2131296755;

  private View view2131296974;

  private View view2131296362;

  private View view2131296350;

  private View view2131296351;

  private View view2131297139;

  private View view2131296847;

  /**
   * Each lookup throws when its id is missing from source, so the layout must contain every id
   * listed here.
   */
  @UiThread
  public ImportAccountFragment_ViewBinding(final ImportAccountFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so it always
    // holds the most recently found view.
    View view;
    target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type,
    // remembered for unbind, and given a listener that forwards to the fragment.
    view = Utils.findRequiredView(source, R.id.accountTypeLayout, "field 'accountTypeLayout' and method 'accountTypeLayout'");
    target.accountTypeLayout = Utils.castView(view, R.id.accountTypeLayout, "field 'accountTypeLayout'", LinearLayout.class);
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountTypeLayout();
      }
    });
    // These four layouts and legalPersonId are bound as fields only, with no click handling
    // attached here.
    target.forPublic = Utils.findRequiredViewAsType(source, R.id.forPublic, "field 'forPublic'", LinearLayout.class);
    target.forPrivate = Utils.findRequiredViewAsType(source, R.id.forPrivate, "field 'forPrivate'", LinearLayout.class);
    target.debit_head_layout = Utils.findRequiredViewAsType(source, R.id.debit_head_layout, "field 'debit_head_layout'", LinearLayout.class);
    target.debit_opposite_layout = Utils.findRequiredViewAsType(source, R.id.debit_opposite_layout, "field 'debit_opposite_layout'", LinearLayout.class);
    target.legalPersonId = Utils.findRequiredViewAsType(source, R.id.legalPersonId, "field 'legalPersonId'", EditText.class);
    // The two debit card image buttons call debit_card_head and debit_card_opposite, the methods
    // named after their fields.
    view = Utils.findRequiredView(source, R.id.debit_card_head, "field 'debit_card_head' and method 'debit_card_head'");
    target.debit_card_head = Utils.castView(view, R.id.debit_card_head, "field 'debit_card_head'", ImageButton.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debit_card_head();
      }
    });
    view = Utils.findRequiredView(source, R.id.debit_card_opposite, "field 'debit_card_opposite' and method 'debit_card_opposite'");
    target.debit_card_opposite = Utils.castView(view, R.id.debit_card_opposite, "field 'debit_card_opposite'", ImageButton.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debit_card_opposite();
      }
    });
    // The two id card image buttons follow the same pattern with id_card_head and
    // id_card_opposite.
    view = Utils.findRequiredView(source, R.id.id_card_head, "field 'id_card_head' and method 'id_card_head'");
    target.id_card_head = Utils.castView(view, R.id.id_card_head, "field 'id_card_head'", ImageButton.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_card_head();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_opposite, "field 'id_card_opposite' and method 'id_card_opposite'");
    target.id_card_opposite = Utils.castView(view, R.id.id_card_opposite, "field 'id_card_opposite'", ImageButton.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_card_opposite();
      }
    });
    // personIDPic, principalImg, lincencePhoto and principalByHandImg are image buttons, each
    // routed to the method of the same name.
    view = Utils.findRequiredView(source, R.id.personIDPic, "field 'personIDPic' and method 'personIDPic'");
    target.personIDPic = Utils.castView(view, R.id.personIDPic, "field 'personIDPic'", ImageButton.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personIDPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.principalImg, "field 'principalImg' and method 'principalImg'");
    target.principalImg = Utils.castView(view, R.id.principalImg, "field 'principalImg'", ImageButton.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.principalImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.lincencePhoto, "field 'lincencePhoto' and method 'lincencePhoto'");
    target.lincencePhoto = Utils.castView(view, R.id.lincencePhoto, "field 'lincencePhoto'", ImageButton.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lincencePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.principalByHandImg, "field 'principalByHandImg' and method 'principalByHandImg'");
    target.principalByHandImg = Utils.castView(view, R.id.principalByHandImg, "field 'principalByHandImg'", ImageButton.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.principalByHandImg();
      }
    });
    // The bank entry and display fields, nextLayout, applyProgress, switch_legal and
    // private_no_legal are plain fields. No listener of any kind, including a checked-change
    // listener on the switch, is attached here.
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankAccountName = Utils.findRequiredViewAsType(source, R.id.bankAccountName, "field 'bankAccountName'", EditText.class);
    target.bankBranchName = Utils.findRequiredViewAsType(source, R.id.bankBranchName, "field 'bankBranchName'", TextView.class);
    target.bankAddr = Utils.findRequiredViewAsType(source, R.id.bankAddr, "field 'bankAddr'", TextView.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.nextLayout, "field 'nextLayout'", FrameLayout.class);
    target.applyProgress = Utils.findRequiredViewAsType(source, R.id.applyProgress, "field 'applyProgress'", ImageView.class);
    target.switch_legal = Utils.findRequiredViewAsType(source, R.id.switch_legal, "field 'switch_legal'", Switch.class);
    target.private_no_legal = Utils.findRequiredViewAsType(source, R.id.private_no_legal, "field 'private_no_legal'", LinearLayout.class);
    // Unlike the other handlers, the three bank layout handlers receive the clicked view p0 as an
    // argument.
    view = Utils.findRequiredView(source, R.id.bankNameLayout, "field 'bankNameLayout' and method 'bankNameLayout'");
    target.bankNameLayout = Utils.castView(view, R.id.bankNameLayout, "field 'bankNameLayout'", LinearLayout.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankNameLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankAddrLayout, "field 'bankAddrLayout' and method 'bankAddrLayout'");
    target.bankAddrLayout = Utils.castView(view, R.id.bankAddrLayout, "field 'bankAddrLayout'", LinearLayout.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankAddrLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchLayout, "field 'bankBranchLayout' and method 'bankBranchLayout'");
    target.bankBranchLayout = Utils.castView(view, R.id.bankBranchLayout, "field 'bankBranchLayout'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankBranchLayout(p0);
      }
    });
    // Two more layouts are bound as fields only.
    target.layout_legal_debit = Utils.findRequiredViewAsType(source, R.id.layout_legal_debit, "field 'layout_legal_debit'", LinearLayout.class);
    target.layout_personId = Utils.findRequiredViewAsType(source, R.id.layout_personId, "field 'layout_personId'", LinearLayout.class);
    // Its click calls display_image rather than a method named small_img.
    view = Utils.findRequiredView(source, R.id.small_img, "field 'small_img' and method 'display_image'");
    target.small_img = Utils.castView(view, R.id.small_img, "field 'small_img'", ImageView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.display_image();
      }
    });
    // The next button gets only a listener and no fragment field, so unbind has just its listener
    // to remove.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Clears target first, then the fragment's thirty view fields, then each stored view's listener;
   * after it returns, neither side holds a reference from this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImportAccountFragment target = this.target;
    // A repeated call throws IllegalStateException rather than touching the already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // Every field set in the constructor is reset to null, so the fragment keeps no view from the
    // layout it was bound to.
    target.accountType = null;
    target.accountTypeLayout = null;
    target.forPublic = null;
    target.forPrivate = null;
    target.debit_head_layout = null;
    target.debit_opposite_layout = null;
    target.legalPersonId = null;
    target.debit_card_head = null;
    target.debit_card_opposite = null;
    target.id_card_head = null;
    target.id_card_opposite = null;
    target.personIDPic = null;
    target.principalImg = null;
    target.lincencePhoto = null;
    target.principalByHandImg = null;
    target.bankAccount = null;
    target.bankName = null;
    target.bankAccountName = null;
    target.bankBranchName = null;
    target.bankAddr = null;
    target.nextLayout = null;
    target.applyProgress = null;
    target.switch_legal = null;
    target.private_no_legal = null;
    target.bankNameLayout = null;
    target.bankAddrLayout = null;
    target.bankBranchLayout = null;
    target.layout_legal_debit = null;
    target.layout_personId = null;
    target.small_img = null;

    // Removing each listener breaks its captured link back to the fragment, and the view field is
    // then dropped too.
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    // The next button's listener is removed like the others, even though there was no fragment
    // field to clear for it.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}

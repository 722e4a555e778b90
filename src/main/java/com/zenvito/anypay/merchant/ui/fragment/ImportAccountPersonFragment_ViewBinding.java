/*
 * Binds the views of ImportAccountPersonFragment's layout to that fragment's fields and routes
 * click and focus events from the layout to its handler methods. The constructor looks up each
 * view by id in the given source view, casts it, and stores it on the target. Views that get a
 * listener are also kept in this class's own fields, so that unbind can detach those listeners
 * later. unbind nulls every bound field and listener, and it may be called only once per instance,
 * because a second call throws.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.AddPhotoView;

public class ImportAccountPersonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets this to null, which is how a repeated unbind call
   * is detected.
   */
  private ImportAccountPersonFragment target;

  /**
   * Each of these fields keeps a view whose listener the constructor installed, so unbind can
   * remove it. Several of them, such as bankNameLayout and next, have no matching field on the
   * target, so this class is the only holder.
   */
  private View view2131296350;

  private View view2131296351;

  private View view2131296278;

  private View view2131296847;

  private View view2131296362;

  private View view2131296361;

  private View view2131296349;

  private View view2131296352;

  private View view2131296344;

  /**
   * Must run on the UI thread. Each required lookup throws if source lacks the id or the view is
   * of the wrong type, so the layout must contain every id used here.
   */
  @UiThread
  public ImportAccountPersonFragment_ViewBinding(final ImportAccountPersonFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and cast in one step; the quoted text only names the
    // field in the exception thrown when the view is missing.
    target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
    // accountTypeLayout is both a field and a click target, so the view is found once, cast for
    // the field, and the same instance kept for unbind.
    view = Utils.findRequiredView(source, R.id.accountTypeLayout, "field 'accountTypeLayout' and method 'accountTypeLayout'");
    target.accountTypeLayout = Utils.castView(view, R.id.accountTypeLayout, "field 'accountTypeLayout'", LinearLayout.class);
    view2131296278 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountTypeLayout();
      }
    });
    target.forPublic = Utils.findRequiredViewAsType(source, R.id.forPublic, "field 'forPublic'", LinearLayout.class);
    target.forPrivate = Utils.findRequiredViewAsType(source, R.id.forPrivate, "field 'forPrivate'", LinearLayout.class);
    target.lincencePhotoView = Utils.findRequiredViewAsType(source, R.id.lincencePhoto, "field 'lincencePhotoView'", AddPhotoView.class);
    target.personIDPicView = Utils.findRequiredViewAsType(source, R.id.personIDPic, "field 'personIDPicView'", AddPhotoView.class);
    target.personID2PicView = Utils.findRequiredViewAsType(source, R.id.personID2Pic, "field 'personID2PicView'", AddPhotoView.class);
    target.IDAndBankCardView = Utils.findRequiredViewAsType(source, R.id.IDAndBankCard, "field 'IDAndBankCardView'", AddPhotoView.class);
    target.IDAndBankCard2View = Utils.findRequiredViewAsType(source, R.id.IDAndBankCard2, "field 'IDAndBankCard2View'", AddPhotoView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankAccountName = Utils.findRequiredViewAsType(source, R.id.bankAccountName, "field 'bankAccountName'", EditText.class);
    target.bankBranchName = Utils.findRequiredViewAsType(source, R.id.bankBranchName, "field 'bankBranchName'", TextView.class);
    target.bankBranchName2 = Utils.findRequiredViewAsType(source, R.id.bankBranchName2, "field 'bankBranchName2'", TextView.class);
    // bankAccount2 gets a focus listener instead of a click listener; the fragment receives the
    // view and whether it gained (true) or lost (false) focus.
    view = Utils.findRequiredView(source, R.id.bankAccount2, "field 'bankAccount2' and method 'bankAccount2'");
    target.bankAccount2 = Utils.castView(view, R.id.bankAccount2, "field 'bankAccount2'", EditText.class);
    view2131296344 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.bankAccount2(p0, p1);
      }
    });
    target.bankName2 = Utils.findRequiredViewAsType(source, R.id.bankName2, "field 'bankName2'", TextView.class);
    target.bankAddr = Utils.findRequiredViewAsType(source, R.id.bankAddr, "field 'bankAddr'", TextView.class);
    target.bankAddr2 = Utils.findRequiredViewAsType(source, R.id.bankAddr2, "field 'bankAddr2'", TextView.class);
    target.bankAccountName2 = Utils.findRequiredViewAsType(source, R.id.bankAccountName2, "field 'bankAccountName2'", EditText.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.nextLayout, "field 'nextLayout'", FrameLayout.class);
    target.applyProgress = Utils.findRequiredViewAsType(source, R.id.applyProgress, "field 'applyProgress'", ImageView.class);
    target.personTvEntrust = Utils.findRequiredViewAsType(source, R.id.person_tv_entrust, "field 'personTvEntrust'", TextView.class);
    // From here on the views have only a handler and no target field, so the description passed to
    // the lookup mentions just the method.
    view = Utils.findRequiredView(source, R.id.bankNameLayout, "method 'bankNameLayout'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankNameLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankName2Layout, "method 'bankName2Layout'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankName2Layout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankAddrLayout, "method 'bankAddrLayout'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankAddrLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankAddr2Layout, "method 'bankAddr2Layout'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankAddr2Layout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchLayout, "method 'bankBranchLayout'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankBranchLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchLayout2, "method 'bankBranchLayout2'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankBranchLayout2(p0);
      }
    });
    // Unlike the layout handlers, which receive the clicked view, next() takes no arguments.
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
   * Clears target first so a second call fails with IllegalStateException. It then nulls each
   * field on the fragment so the fragment stops holding views, and finally detaches every listener
   * this binding installed. Subclasses overriding it must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImportAccountPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountType = null;
    target.accountTypeLayout = null;
    target.forPublic = null;
    target.forPrivate = null;
    target.lincencePhotoView = null;
    target.personIDPicView = null;
    target.personID2PicView = null;
    target.IDAndBankCardView = null;
    target.IDAndBankCard2View = null;
    target.bankAccount = null;
    target.bankName = null;
    target.bankAccountName = null;
    target.bankBranchName = null;
    target.bankBranchName2 = null;
    target.bankAccount2 = null;
    target.bankName2 = null;
    target.bankAddr = null;
    target.bankAddr2 = null;
    target.bankAccountName2 = null;
    target.nextLayout = null;
    target.applyProgress = null;
    target.personTvEntrust = null;

    // The listeners are anonymous classes capturing target, so leaving them on the views would
    // keep the fragment reachable from its views after unbinding.
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296344.setOnFocusChangeListener(null);
    view2131296344 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}

/*
 * Wires a merchant-application fragment to its layout: the constructor looks up each widget by
 * resource id in the given root view, stores it in the fragment's fields, and attaches click
 * handlers that forward to fragment methods. Fourteen of the clickable views are also kept in this
 * object so that unbind() can later detach their listeners. unbind() reverses the constructor: it
 * nulls every widget field on the fragment, removes the listeners, and can succeed only once. The
 * constructor must run before the fragment touches any bound field, and unbind() must not be
 * followed by further field access.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.MenuItemView;

/**
 * Implements the ButterKnife Unbinder contract, so the owner keeps the returned instance and calls
 * unbind() when the fragment's view is torn down.
 */
public class importbaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is the only signal that bindings
   * were already cleared.
   */
  private importbaseFragment target;

  /**
   * These View references exist only so unbind() can reach the same views and clear their click
   * listeners after the fragment's fields have been nulled.
   */
  private View lincencePhotoView;
  private View shopPhotoView;
  private View shopInnerView;
  private View casherPhotoView;
  private View threePartsBillImgView;
  private View nextView;
  private View protocol1View;
  private View merchantAreaLayoutView;
  private View idCardHeadView;
  private View idCardOppositeView;
  private View txSelectIndustryView;
  private View selectIdCarddateView;
  private View startTimeView;
  private View endTimeView;

  @UiThread
  public importbaseFragment_ViewBinding(final importbaseFragment target, View source) {
    this.target = target;

    // Scratch reference reused by each clickable binding, holding the found view between lookup,
    // cast and listener attachment.
    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description string if the id
    // is absent or the view is not an EditText, so renaming a layout id breaks here at bind time.
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", EditText.class);
    target.taxRegId = Utils.findRequiredViewAsType(source, R.id.taxRegId, "field 'taxRegId'", EditText.class);
    target.orgId = Utils.findRequiredViewAsType(source, R.id.orgId, "field 'orgId'", EditText.class);
    target.merchantAddress = Utils.findRequiredViewAsType(source, R.id.merchantAddress, "field 'merchantAddress'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.merchantArea = Utils.findRequiredViewAsType(source, R.id.merchantArea, "field 'merchantArea'", TextView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
    // Clickable bindings follow a fixed four-step pattern: find the raw view, cast it into the
    // fragment field, remember it in a local field for unbind(), then attach a listener; the
    // description names both the field and the handler so a failure points at either.
    view = Utils.findRequiredView(source, R.id.lincencePhoto, "field 'lincencePhoto' and method 'lincencePhoto'");
    target.lincencePhoto = Utils.castView(view, R.id.lincencePhoto, "field 'lincencePhoto'", ImageButton.class);
    lincencePhotoView = view;
    // The debouncing listener filters rapid repeat taps before calling doClick, which ignores the
    // clicked view and calls the fragment's no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lincencePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopPhoto, "field 'shopPhoto' and method 'shopPhoto'");
    target.shopPhoto = Utils.castView(view, R.id.shopPhoto, "field 'shopPhoto'", ImageButton.class);
    shopPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopInner, "field 'shopInner' and method 'shopInner'");
    target.shopInner = Utils.castView(view, R.id.shopInner, "field 'shopInner'", ImageButton.class);
    shopInnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopInner();
      }
    });
    view = Utils.findRequiredView(source, R.id.casherPhoto, "field 'casherPhoto' and method 'casherPhoto'");
    target.casherPhoto = Utils.castView(view, R.id.casherPhoto, "field 'casherPhoto'", ImageButton.class);
    casherPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.casherPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.threePartsBillImg, "field 'threePartsBillImg' and method 'threePartsBillImg'");
    target.threePartsBillImg = Utils.castView(view, R.id.threePartsBillImg, "field 'threePartsBillImg'", ImageButton.class);
    threePartsBillImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threePartsBillImg();
      }
    });
    // Bound for display only; no handler is attached, so it has no entry among the listener
    // fields.
    target.loadPosition = Utils.findRequiredViewAsType(source, R.id.loadPosition, "field 'loadPosition'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.applyProgress = Utils.findRequiredViewAsType(source, R.id.applyProgress, "field 'applyProgress'", ImageView.class);
    // Two separate CheckBox fields are bound, proctl here and baseCbAgree further down, each from
    // its own id.
    target.proctl = Utils.findRequiredViewAsType(source, R.id.proctl, "field 'proctl'", CheckBox.class);
    target.accManagerPhone = Utils.findRequiredViewAsType(source, R.id.accManagerPhone, "field 'accManagerPhone'", EditText.class);
    target.shortName = Utils.findRequiredViewAsType(source, R.id.shortName, "field 'shortName'", EditText.class);
    target.linenceLabel = Utils.findRequiredViewAsType(source, R.id.linenceLabel, "field 'linenceLabel'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.frName = Utils.findRequiredViewAsType(source, R.id.fr_name, "field 'frName'", EditText.class);
    target.frPhoneNum = Utils.findRequiredViewAsType(source, R.id.fr_phoneNum, "field 'frPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.protocol1, "field 'protocol1' and method 'protocol1'");
    target.protocol1 = Utils.castView(view, R.id.protocol1, "field 'protocol1'", TextView.class);
    protocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol1();
      }
    });
    target.yyNum = Utils.findRequiredViewAsType(source, R.id.yy_num, "field 'yyNum'", EditText.class);
    target.newimportCashLayout = Utils.findRequiredViewAsType(source, R.id.newimport_cash_layout, "field 'newimportCashLayout'", LinearLayout.class);
    target.newimportThreeListLayout = Utils.findRequiredViewAsType(source, R.id.newimport_three_list_layout, "field 'newimportThreeListLayout'", LinearLayout.class);
    // The field is the FrameLayout merchantAreaLayout, yet the click calls merchantArea(), a
    // method that shares its name with the TextView field bound earlier from a different id.
    view = Utils.findRequiredView(source, R.id.merchantAreaLayout, "field 'merchantAreaLayout' and method 'merchantArea'");
    target.merchantAreaLayout = Utils.castView(view, R.id.merchantAreaLayout, "field 'merchantAreaLayout'", FrameLayout.class);
    merchantAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantArea();
      }
    });
    target.baseCbAgree = Utils.findRequiredViewAsType(source, R.id.base_cb_agree, "field 'baseCbAgree'", CheckBox.class);
    // Fields with underscores keep those names on the fragment, while the listener reference held
    // here uses the camel-case name idCardHeadView.
    view = Utils.findRequiredView(source, R.id.Id_card_head, "field 'Id_card_head' and method 'cardHead'");
    target.Id_card_head = Utils.castView(view, R.id.Id_card_head, "field 'Id_card_head'", ImageButton.class);
    idCardHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.Id_card_opposite, "field 'Id_card_opposite' and method 'cardOpposite'");
    target.Id_card_opposite = Utils.castView(view, R.id.Id_card_opposite, "field 'Id_card_opposite'", ImageButton.class);
    idCardOppositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardOpposite();
      }
    });
    // Tapping the industry TextView calls industryType(), not a method named after the field.
    view = Utils.findRequiredView(source, R.id.tx_select_industry, "field 'tx_select_industry' and method 'industryType'");
    target.tx_select_industry = Utils.castView(view, R.id.tx_select_industry, "field 'tx_select_industry'", TextView.class);
    txSelectIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.industryType();
      }
    });
    // Cast to the project's MenuItemView; the id uses select_idcard_date while the field and its
    // description spell selectIdCarddate.
    view = Utils.findRequiredView(source, R.id.select_idcard_date, "field 'selectIdCarddate' and method 'ValidityOfIdCard'");
    target.selectIdCarddate = Utils.castView(view, R.id.select_idcard_date, "field 'selectIdCarddate'", MenuItemView.class);
    selectIdCarddateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ValidityOfIdCard();
      }
    });
    // The start and end date pickers are held as startTimeView and endTimeView, names that differ
    // from both their ids and their fragment fields.
    view = Utils.findRequiredView(source, R.id.tv_select_id_start_time, "field 'tv_select_id_startTime' and method 'selectIdStartTime'");
    target.tv_select_id_startTime = Utils.castView(view, R.id.tv_select_id_start_time, "field 'tv_select_id_startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIdStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_id_end_time, "field 'tv_select_Id_endTime' and method 'selectIdEndTime'");
    target.tv_select_Id_endTime = Utils.castView(view, R.id.tv_select_id_end_time, "field 'tv_select_Id_endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIdEndTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    importbaseFragment target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind() exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that a repeat call fails at the check above instead of
    // running again.
    this.target = null;

    // Each widget field set in the constructor is nulled here, so fragment code that runs after
    // unbind() sees null and must check before use.
    target.merchantName = null;
    target.taxRegId = null;
    target.orgId = null;
    target.merchantAddress = null;
    target.phoneNum = null;
    target.merchantArea = null;
    target.errorMsg = null;
    target.lincencePhoto = null;
    target.shopPhoto = null;
    target.shopInner = null;
    target.casherPhoto = null;
    target.threePartsBillImg = null;
    target.loadPosition = null;
    target.next = null;
    target.applyProgress = null;
    target.proctl = null;
    target.accManagerPhone = null;
    target.shortName = null;
    target.linenceLabel = null;
    target.textView4 = null;
    target.frName = null;
    target.frPhoneNum = null;
    target.protocol1 = null;
    target.yyNum = null;
    target.newimportCashLayout = null;
    target.newimportThreeListLayout = null;
    target.merchantAreaLayout = null;
    target.baseCbAgree = null;
    target.Id_card_head = null;
    target.Id_card_opposite = null;
    target.tx_select_industry = null;
    target.selectIdCarddate = null;
    target.tv_select_id_startTime = null;
    target.tv_select_Id_endTime = null;

    // Each anonymous listener captured the final target parameter, so a view that outlives this
    // binding would otherwise keep the fragment reachable through its listener; removing the
    // listener breaks that chain.
    lincencePhotoView.setOnClickListener(null);
    lincencePhotoView = null;
    shopPhotoView.setOnClickListener(null);
    shopPhotoView = null;
    shopInnerView.setOnClickListener(null);
    shopInnerView = null;
    casherPhotoView.setOnClickListener(null);
    casherPhotoView = null;
    threePartsBillImgView.setOnClickListener(null);
    threePartsBillImgView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    protocol1View.setOnClickListener(null);
    protocol1View = null;
    merchantAreaLayoutView.setOnClickListener(null);
    merchantAreaLayoutView = null;
    idCardHeadView.setOnClickListener(null);
    idCardHeadView = null;
    idCardOppositeView.setOnClickListener(null);
    idCardOppositeView = null;
    txSelectIndustryView.setOnClickListener(null);
    txSelectIndustryView = null;
    selectIdCarddateView.setOnClickListener(null);
    selectIdCarddateView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    // After this line every reference this object held is null, and nothing else on the object can
    // be reused.
    endTimeView = null;
  }
}

/*
 * Binds the views of a merchant base-info form to fields of an ImportBaseInfoFragment and connects
 * fifteen clickable views to handler methods on it. The constructor finds each view in the source
 * hierarchy and assigns edit fields, labels, layouts, a progress bar and a MenuItemView to the
 * fragment. For each clickable view it also keeps the view in a private field and installs a
 * debouncing listener that calls the fragment. Several handlers are named differently from their
 * views, so each mapping has to be read at its call site. unbind clears all these fragment fields,
 * detaches all fifteen listeners, and may be called only once.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
 * The target reference is live between the constructor and unbind. A null value means the bindings
 * are gone, and a second unbind is then rejected.
 */
public class ImportBaseInfoFragment_ViewBinding implements Unbinder {
  private ImportBaseInfoFragment target;

  /**
   * This field and the fourteen like it exist only so unbind can remove the listener from the same
   * view object it was set on. The fragment's own fields are already null by the time the
   * listeners are removed.
   */
  private View view2131296755;

  private View view2131297124;

  private View view2131297122;

  private View view2131296428;

  private View view2131297236;

  private View view2131296847;

  private View view2131296995;

  private View view2131296799;

  private View view2131296368;

  private View view2131296262;

  private View view2131296263;

  private View view2131297293;

  private View view2131297101;

  private View view2131297292;

  private View view2131297291;

  /**
   * Must run on the main thread. Each findRequired call throws IllegalStateException, naming the
   * quoted field, when the id is absent from source or the found view is not of the requested
   * class. The fragment therefore never sees a null or mistyped view after construction succeeds.
   */
  @UiThread
  public ImportBaseInfoFragment_ViewBinding(final ImportBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // The plain input and label views bound here get no listener; unbind only nulls them.
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", EditText.class);
    target.taxRegId = Utils.findRequiredViewAsType(source, R.id.taxRegId, "field 'taxRegId'", EditText.class);
    target.orgId = Utils.findRequiredViewAsType(source, R.id.orgId, "field 'orgId'", EditText.class);
    target.merchantAddress = Utils.findRequiredViewAsType(source, R.id.merchantAddress, "field 'merchantAddress'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.merchantArea = Utils.findRequiredViewAsType(source, R.id.merchantArea, "field 'merchantArea'", TextView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
    // Clickable views are fetched as a plain View first. The same object is then cast into the
    // fragment field, saved in view2131296755, and given the listener.
    view = Utils.findRequiredView(source, R.id.lincencePhoto, "field 'lincencePhoto' and method 'lincencePhoto'");
    target.lincencePhoto = Utils.castView(view, R.id.lincencePhoto, "field 'lincencePhoto'", ImageButton.class);
    view2131296755 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its posted reset, so a double tap on the photo button calls lincencePhoto() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so every listened view keeps the
        // fragment reachable until unbind clears the listener.
        target.lincencePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopPhoto, "field 'shopPhoto' and method 'shopPhoto'");
    target.shopPhoto = Utils.castView(view, R.id.shopPhoto, "field 'shopPhoto'", ImageButton.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopInner, "field 'shopInner' and method 'shopInner'");
    target.shopInner = Utils.castView(view, R.id.shopInner, "field 'shopInner'", ImageButton.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopInner();
      }
    });
    view = Utils.findRequiredView(source, R.id.casherPhoto, "field 'casherPhoto' and method 'casherPhoto'");
    target.casherPhoto = Utils.castView(view, R.id.casherPhoto, "field 'casherPhoto'", ImageButton.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.casherPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.threePartsBillImg, "field 'threePartsBillImg' and method 'threePartsBillImg'");
    target.threePartsBillImg = Utils.castView(view, R.id.threePartsBillImg, "field 'threePartsBillImg'", ImageButton.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threePartsBillImg();
      }
    });
    // loadPosition and, further down, applyProgress are only stored and have no click handler.
    target.loadPosition = Utils.findRequiredViewAsType(source, R.id.loadPosition, "field 'loadPosition'", ProgressBar.class);
    // The next button's tap calls next() on the fragment through the same debounce.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.applyProgress = Utils.findRequiredViewAsType(source, R.id.applyProgress, "field 'applyProgress'", ImageView.class);
    target.accManagerPhone = Utils.findRequiredViewAsType(source, R.id.accManagerPhone, "field 'accManagerPhone'", EditText.class);
    target.shortName = Utils.findRequiredViewAsType(source, R.id.shortName, "field 'shortName'", EditText.class);
    target.linenceLabel = Utils.findRequiredViewAsType(source, R.id.linenceLabel, "field 'linenceLabel'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    // The id fr_name and the field frName are spelled differently. R.id.fr_name decides which view
    // is found, and the quoted string only labels the field in the lookup error. fr_phoneNum and
    // yy_num below follow the same split.
    target.frName = Utils.findRequiredViewAsType(source, R.id.fr_name, "field 'frName'", EditText.class);
    target.frPhoneNum = Utils.findRequiredViewAsType(source, R.id.fr_phoneNum, "field 'frPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.protocol1, "field 'protocol1' and method 'protocol1'");
    target.protocol1 = Utils.castView(view, R.id.protocol1, "field 'protocol1'", TextView.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol1();
      }
    });
    target.yyNum = Utils.findRequiredViewAsType(source, R.id.yy_num, "field 'yyNum'", EditText.class);
    target.newimportCashLayout = Utils.findRequiredViewAsType(source, R.id.newimport_cash_layout, "field 'newimportCashLayout'", LinearLayout.class);
    target.newimportThreeListLayout = Utils.findRequiredViewAsType(source, R.id.newimport_three_list_layout, "field 'newimportThreeListLayout'", LinearLayout.class);
    // Taps on the FrameLayout merchantAreaLayout call merchantArea(). The merchantArea TextView
    // bound earlier has no listener of its own, so a tap only reaches the handler if the frame
    // receives it.
    view = Utils.findRequiredView(source, R.id.merchantAreaLayout, "field 'merchantAreaLayout' and method 'merchantArea'");
    target.merchantAreaLayout = Utils.castView(view, R.id.merchantAreaLayout, "field 'merchantAreaLayout'", FrameLayout.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantArea();
      }
    });
    // The view with id base_protocol is stored as baseProtocol, and its tap calls
    // lookAgreementPager(), not a method named after the view.
    view = Utils.findRequiredView(source, R.id.base_protocol, "field 'baseProtocol' and method 'lookAgreementPager'");
    target.baseProtocol = Utils.castView(view, R.id.base_protocol, "field 'baseProtocol'", TextView.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookAgreementPager();
      }
    });
    // Id_card_head is bound to a field of the same name but calls cardHead(); Id_card_opposite
    // below likewise calls cardOpposite().
    view = Utils.findRequiredView(source, R.id.Id_card_head, "field 'Id_card_head' and method 'cardHead'");
    target.Id_card_head = Utils.castView(view, R.id.Id_card_head, "field 'Id_card_head'", ImageButton.class);
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.Id_card_opposite, "field 'Id_card_opposite' and method 'cardOpposite'");
    target.Id_card_opposite = Utils.castView(view, R.id.Id_card_opposite, "field 'Id_card_opposite'", ImageButton.class);
    view2131296263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardOpposite();
      }
    });
    // The industry label tx_select_industry is clickable and calls industryType().
    view = Utils.findRequiredView(source, R.id.tx_select_industry, "field 'tx_select_industry' and method 'industryType'");
    target.tx_select_industry = Utils.castView(view, R.id.tx_select_industry, "field 'tx_select_industry'", TextView.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.industryType();
      }
    });
    // select_idcard_date is cast to the app's MenuItemView, so castView throws if the layout
    // places any other class under that id. Its tap calls ValidityOfIdCard().
    view = Utils.findRequiredView(source, R.id.select_idcard_date, "field 'selectIdCarddate' and method 'ValidityOfIdCard'");
    target.selectIdCarddate = Utils.castView(view, R.id.select_idcard_date, "field 'selectIdCarddate'", MenuItemView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ValidityOfIdCard();
      }
    });
    // The view with id tv_select_id_start_time is stored as tv_select_id_startTime, and its tap
    // calls selectIdStartTime().
    view = Utils.findRequiredView(source, R.id.tv_select_id_start_time, "field 'tv_select_id_startTime' and method 'selectIdStartTime'");
    target.tv_select_id_startTime = Utils.castView(view, R.id.tv_select_id_start_time, "field 'tv_select_id_startTime'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIdStartTime();
      }
    });
    // The field name uses a capital I (tv_select_Id_endTime) while the id does not. The tap calls
    // selectIdEndTime().
    view = Utils.findRequiredView(source, R.id.tv_select_id_end_time, "field 'tv_select_Id_endTime' and method 'selectIdEndTime'");
    target.tv_select_Id_endTime = Utils.castView(view, R.id.tv_select_id_end_time, "field 'tv_select_Id_endTime'", TextView.class);
    view2131297291 = view;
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
    ImportBaseInfoFragment target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding is marked dead even if one of the later steps
    // throws.
    this.target = null;

    // Nulling each view field on the fragment lets the bound views be released while the fragment
    // object itself may remain.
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
    target.baseProtocol = null;
    target.Id_card_head = null;
    target.Id_card_opposite = null;
    target.tx_select_industry = null;
    target.selectIdCarddate = null;
    target.tv_select_id_startTime = null;
    target.tv_select_Id_endTime = null;

    // Detaching each listener breaks the link from view to listener to fragment. Every saved view
    // is dereferenced without a null check, which assumes the constructor ran to completion.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    // The last of the fifteen listeners is removed, matching the last one installed in the
    // constructor.
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
  }
}

/*
 * Connects FeePackInfoActivity's view fields and click handlers to its layout, and later undoes
 * that. The constructor looks up each required view under the root, casts it, stores it in the
 * activity, and attaches debounced listeners that call buy and moreLayout. The two click targets
 * are kept in fields so unbind can detach their listeners. unbind nulls every bound field and may
 * run only once; a second call throws.
 */
package com.zenvito.anypay.merchant.ui.activity.newfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class FeePackInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the bindings as cleared.
   */
  private FeePackInfoActivity target;

  /**
   * Buy button, held only so unbind can remove its click listener.
   */
  private View view2131296384;

  /**
   * More toggle, held for the same reason as the buy button.
   */
  private View view2131296834;

  @UiThread
  public FeePackInfoActivity_ViewBinding(FeePackInfoActivity target) {
    // Searches from the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeePackInfoActivity_ViewBinding(final FeePackInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, and it appears in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'buy'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    view2131296384 = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txtPackTitle = Utils.findRequiredViewAsType(source, R.id.txt_pack_title, "field 'txtPackTitle'", TextView.class);
    target.txtFeeRate = Utils.findRequiredViewAsType(source, R.id.txt_fee_rate, "field 'txtFeeRate'", TextView.class);
    target.txtAmountMoney = Utils.findRequiredViewAsType(source, R.id.txt_amount_money, "field 'txtAmountMoney'", TextView.class);
    target.txtAmountDate = Utils.findRequiredViewAsType(source, R.id.txt_amount_date, "field 'txtAmountDate'", TextView.class);
    target.descContent = Utils.findRequiredViewAsType(source, R.id.descContent, "field 'descContent'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'txtPayType'", TextView.class);
    target.descImage = Utils.findRequiredViewAsType(source, R.id.descImage, "field 'descImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.moreLayout, "field 'moreLayout' and method 'moreLayout'");
    target.moreLayout = Utils.castView(view, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLayout();
      }
    });
    target.moreText = Utils.findRequiredViewAsType(source, R.id.moreText, "field 'moreText'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeePackInfoActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_buy = null;
    target.title = null;
    target.txtPackTitle = null;
    target.txtFeeRate = null;
    target.txtAmountMoney = null;
    target.txtAmountDate = null;
    target.descContent = null;
    target.txtPayType = null;
    target.descImage = null;
    target.moreLayout = null;
    target.moreText = null;
    target.rootLayout = null;

    // Removing the listeners drops their references back to the activity, which each listener
    // holds through target.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
  }
}

/*
 * Binds the view fields of FeeBoughtFragment to views found by id under a given root view, hooks
 * two click handlers, and undoes both on unbind. The constructor looks up each required view and
 * casts it to the type of its field. A missing view or a view of the wrong type makes the lookup
 * throw, and the quoted description string names which field or method needed it. For btn_top and
 * moreLayout the view is also kept in a field of this object, so unbind can detach its listener.
 * unbind clears the fragment's fields and then the listeners, and a second call throws.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class FeeBoughtFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FeeBoughtFragment target;

  /**
   * Kept apart from target.btnTop so that unbind can still remove the click listener after it has
   * nulled the fragment's field.
   */
  private View btnTopView;

  /**
   * Same role as btnTopView, for the moreLayout view.
   */
  private View moreLayoutView;

  @UiThread
  public FeeBoughtFragment_ViewBinding(final FeeBoughtFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.feeRateValue = Utils.findRequiredViewAsType(source, R.id.feeRateValue, "field 'feeRateValue'", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.moreText, "field 'moreText'", TextView.class);
    target.descContent = Utils.findRequiredViewAsType(source, R.id.descContent, "field 'descContent'", TextView.class);
    target.descImage = Utils.findRequiredViewAsType(source, R.id.descImage, "field 'descImage'", ImageView.class);
    // Fetched once untyped and then cast, because the same view is both the btnTop field and the
    // click source for remindRenew. The description names both uses, so a missing view reports
    // both.
    View view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'remindRenew'");
    target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", Button.class);
    btnTopView = view;
    // The debouncing listener drops near-simultaneous repeat clicks, so a quick double tap leads
    // to a single remindRenew call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remindRenew();
      }
    });
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txtTop'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.txtPackTitle = Utils.findRequiredViewAsType(source, R.id.txt_pack_title, "field 'txtPackTitle'", TextView.class);
    target.txtPackDate = Utils.findRequiredViewAsType(source, R.id.txt_pack_date, "field 'txtPackDate'", TextView.class);
    target.txtUseage = Utils.findRequiredViewAsType(source, R.id.txt_useage, "field 'txtUseage'", TextView.class);
    target.remains = Utils.findRequiredViewAsType(source, R.id.remains, "field 'remains'", TextView.class);
    target.txtStartAmount = Utils.findRequiredViewAsType(source, R.id.txt_start_amount, "field 'txtStartAmount'", TextView.class);
    target.txtEndAmount = Utils.findRequiredViewAsType(source, R.id.txt_end_amount, "field 'txtEndAmount'", TextView.class);
    // The variable view is reused here. On the fragment, moreLayout is both a LinearLayout field
    // and a method: the field gets the cast view, and a click calls the method.
    view = Utils.findRequiredView(source, R.id.moreLayout, "field 'moreLayout' and method 'moreLayout'");
    target.moreLayout = Utils.castView(view, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLayout();
      }
    });
    target.txtAmountDate = Utils.findRequiredViewAsType(source, R.id.txt_amount_date, "field 'txtAmountDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeBoughtFragment target = this.target;
    // Guards against a second unbind, once target has already been nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without holding on
    // to it.
    target.progressBar = null;
    target.feeRateValue = null;
    target.moreText = null;
    target.descContent = null;
    target.descImage = null;
    target.btnTop = null;
    target.txtTop = null;
    target.layoutTop = null;
    target.txtPackTitle = null;
    target.txtPackDate = null;
    target.txtUseage = null;
    target.remains = null;
    target.txtStartAmount = null;
    target.txtEndAmount = null;
    target.moreLayout = null;
    target.txtAmountDate = null;

    // The listeners are detached through the saved views, because the fragment's own fields were
    // just set to null.
    btnTopView.setOnClickListener(null);
    btnTopView = null;
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
  }
}

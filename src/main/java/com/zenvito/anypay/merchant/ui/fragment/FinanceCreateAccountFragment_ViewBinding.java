/*
 * Binds FinanceCreateAccountFragment's annotated fields to views found under the given root. It
 * attaches a debounced click listener to each of five views, and each listener forwards to the
 * matching fragment method. Each clicked view is kept in a field so unbind can detach its
 * listener. unbind nulls every bound field and listener, and a second call throws
 * IllegalStateException.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ButterKnife's Unbinder; a non-null target means the bindings are still live.
 */
public class FinanceCreateAccountFragment_ViewBinding implements Unbinder {
  private FinanceCreateAccountFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131296496;

  private View view2131296365;

  private View view2131296978;

  private View view2131296982;

  private View view2131297266;

  /**
   * The findRequired helpers throw when a view is missing or has the wrong type, so the layout
   * must contain every id listed here.
   */
  @UiThread
  public FinanceCreateAccountFragment_ViewBinding(final FinanceCreateAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.baseDetail = Utils.findRequiredViewAsType(source, R.id.baseDetail, "field 'baseDetail'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", LinearLayout.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", LinearLayout.class);
    target.arraw1 = Utils.findRequiredViewAsType(source, R.id.arraw1, "field 'arraw1'", ImageView.class);
    target.arraw2 = Utils.findRequiredViewAsType(source, R.id.arraw2, "field 'arraw2'", ImageView.class);
    target.profitValue = Utils.findRequiredViewAsType(source, R.id.profitValue, "field 'profitValue'", TextView.class);
    target.profitPerValue = Utils.findRequiredViewAsType(source, R.id.profitPerValue, "field 'profitPerValue'", TextView.class);
    target.profitLabel = Utils.findRequiredViewAsType(source, R.id.profitLabel, "field 'profitLabel'", TextView.class);
    target.profitPerLabel = Utils.findRequiredViewAsType(source, R.id.profitPerLabel, "field 'profitPerLabel'", TextView.class);
    target.profitSelected = Utils.findRequiredView(source, R.id.profitSelected, "field 'profitSelected'");
    target.profitPerSelected = Utils.findRequiredView(source, R.id.profitPerSelected, "field 'profitPerSelected'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.createAccount, "method 'onClick'");
    view2131296496 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.baseContent, "method 'baseContent'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.profit, "method 'profitLayout'");
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profitLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.profitPer, "method 'profitPerLayout'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profitPerLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tradeContent, "method 'tradeContent'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradeContent();
      }
    });
  }

  /**
   * Must run at most once; setting target to null first marks the binding as cleared, so a second
   * call reaches the exception.
   */
  @Override
  @CallSuper
  public void unbind() {
    FinanceCreateAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to the released view tree.
    target.mLineChart = null;
    target.baseDetail = null;
    target.content1 = null;
    target.content2 = null;
    target.arraw1 = null;
    target.arraw2 = null;
    target.profitValue = null;
    target.profitPerValue = null;
    target.profitLabel = null;
    target.profitPerLabel = null;
    target.profitSelected = null;
    target.profitPerSelected = null;
    target.container = null;

    // Removing the listeners stops each view from reaching the fragment through its anonymous
    // listener.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
  }
}

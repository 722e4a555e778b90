/*
 * Binds BankPickerActivity's annotated fields. It looks up each view by id in a source view,
 * assigns it to the matching field on the activity, and routes clicks on the clear button to
 * searchClear. unbind reverses the binding by nulling the fields and detaching the click listener,
 * and it may only run once.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.view.SideLetterBar;

public class BankPickerActivity_ViewBinding implements Unbinder {
  private BankPickerActivity target;

  private View clearBtnView;

  @UiThread
  public BankPickerActivity_ViewBinding(BankPickerActivity target) {
    // With no source given, views are looked up in the activity window's decor view, which holds
    // the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPickerActivity_ViewBinding(final BankPickerActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.bankInfoListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'bankInfoListView'", ListView.class);
    target.bankInfoSearchResultView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'bankInfoSearchResultView'", ListView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlayView'", TextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
    // The clear button is looked up once because it is both a bound field and a click target. The
    // description string names both in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn' and method 'searchClear'");
    target.clearBtn = Utils.castView(view, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
    // A reference to the clear button is kept so unbind can remove its listener after the
    // activity's field has been nulled.
    clearBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClear();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPickerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.sideLetterBar = null;
    target.bankInfoListView = null;
    target.bankInfoSearchResultView = null;
    target.overlayView = null;
    target.searchBox = null;
    target.clearBtn = null;
    target.emptyView = null;
    target.toolbar = null;

    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
  }
}

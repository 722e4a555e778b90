/*
 * Binds the views and the clear-button click of BankBranchPickerActivity in Butter Knife's binding
 * form. The constructor looks up each required view in a source view and assigns it to the
 * matching target field. It also wires R.id.iv_search_clear to searchClear. unbind reverses this
 * by nulling every field and removing the click listener, and it may run only once.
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

public class BankBranchPickerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private BankBranchPickerActivity target;

  /**
   * Holds the clear-button view so unbind can detach its listener after the target field has been
   * nulled.
   */
  private View clearBtnClickView;

  @UiThread
  public BankBranchPickerActivity_ViewBinding(BankBranchPickerActivity target) {
    // The activity's decor view is the lookup root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBranchPickerActivity_ViewBinding(final BankBranchPickerActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws at once, with the quoted field text in the
    // message, instead of leaving a null field.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.bankInfoListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'bankInfoListView'", ListView.class);
    target.bankInfoSearchResultView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'bankInfoSearchResultView'", ListView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlayView'", TextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
    // One lookup serves both the clearBtn field and the click binding, so the description names
    // the field and the method together.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn' and method 'searchClear'");
    target.clearBtn = Utils.castView(view, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
    clearBtnClickView = view;
    // Butter Knife's debouncing listener drops a second click that comes before the first has been
    // handled, so searchClear is not run twice by a double tap.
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
    BankBranchPickerActivity target = this.target;
    // Throws if the bindings were already cleared; target is set to null before the fields so a
    // repeat call fails at this check.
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

    // The listener is removed so the retained view no longer points back to the activity.
    clearBtnClickView.setOnClickListener(null);
    clearBtnClickView = null;
  }
}

/*
 * Binds CityPickerActivity's toolbar, side letter bar, both list views, letter overlay, search
 * box, clear button and empty view, and routes clicks on the clear button to searchClear(). The
 * clear button is both a field and a click source, so it is found once and kept here for unbind.
 * unbind nulls every field and detaches that listener, and it may run only once.
 */
package com.zenvito.anypay.merchant.ui.activity.secondcitypicker;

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
import com.zenvito.anypay.merchant.ui.activity.bankpicker.view.SideLetterBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  /**
   * The clear button, held so unbind can remove its listener even after target.clearBtn is nulled.
   */
  private View clearBtnView;

  @UiThread
  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    // The window's decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.allCityListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'allCityListView'", ListView.class);
    target.searchResultListView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'searchResultListView'", ListView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlayView'", TextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
    // One untyped lookup serves both the field and the listener, and the quoted text names both in
    // any error.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn' and method 'searchClear'");
    // castView checks the found view is an ImageView before it is stored in the field.
    target.clearBtn = Utils.castView(view, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
    clearBtnView = view;
    // The debouncing listener suppresses rapid repeat taps on the clear button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClear();
      }
    });
    // emptyView must be a ViewGroup or the bind throws.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sideLetterBar = null;
    target.allCityListView = null;
    target.searchResultListView = null;
    target.overlayView = null;
    target.searchBox = null;
    target.clearBtn = null;
    target.emptyView = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures
    // target.
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
  }
}

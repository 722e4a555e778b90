/*
 * Connects a BanlanceSelectTimeFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching fragment field, and attaches debounced click
 * listeners that call dateStartLayout, dateEndLayout and queryOrder. The three clickable views are
 * kept here as well so unbind can remove their listeners. unbind nulls the fragment's view fields
 * and those listeners.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

public class BanlanceSelectTimeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private BanlanceSelectTimeFragment target;

  private View view2131296512;

  private View view2131296508;

  private View view2131297008;

  @UiThread
  public BanlanceSelectTimeFragment_ViewBinding(final BanlanceSelectTimeFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is absent or the view has the wrong type,
    // naming the field in the message.
    target.pickDateLayout = Utils.findRequiredViewAsType(source, R.id.layout_selecttime, "field 'pickDateLayout'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.dateStart = Utils.findRequiredViewAsType(source, R.id.dateStart, "field 'dateStart'", TextView.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.dateEnd, "field 'dateEnd'", TextView.class);
    // Each clickable view is stored in its own field only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.dateStartLayout, "method 'dateStartLayout'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateStartLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateEndLayout, "method 'dateEndLayout'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateEndLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.queryOrder, "method 'queryOrder'");
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BanlanceSelectTimeFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickDateLayout = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.dateStart = null;
    target.dateEnd = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
  }
}

/*
 * Butter Knife binding for SetOperatorRightFragment. It puts the loading view, list and commit
 * button into the fragment's fields and sends commit clicks to the fragment's commit method, and
 * unbind undoes all of it.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

public class SetOperatorRightFragment_ViewBinding implements Unbinder {
  private SetOperatorRightFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the commit button.
   */
  private View view2131296478;

  @UiThread
  public SetOperatorRightFragment_ViewBinding(final SetOperatorRightFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired* calls throw if the id is absent from source or the view has the wrong
    // type, so the layout must contain all three views.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296478 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOperatorRightFragment target = this.target;
    // A second unbind fails fast instead of clearing again. Nulling target first leaves the
    // binding with no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.easyRecyclerView = null;
    target.commit = null;

    // Clearing the listener removes the view's hold on the anonymous listener, and through it on
    // the fragment.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}

/*
 * Binds TransferAccountActivity's toolbar and title fields to views and routes clicks on three
 * views to its handler methods, and unbind reverses all of it. The one-argument constructor uses
 * the window's decor view as the search root. Each clicked view is kept in a field so that unbind
 * can clear its listener, and every handler is wrapped in a DebouncingOnClickListener. unbind may
 * run only once: a second call throws because target has been set to null.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class TransferAccountActivity_ViewBinding implements Unbinder {
  private TransferAccountActivity target;

  private View view2131296662;

  private View view2131296659;

  private View view2131296391;

  @UiThread
  public TransferAccountActivity_ViewBinding(TransferAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountActivity_ViewBinding(final TransferAccountActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when the id is missing from source, and the quoted text names
    // the field or method in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_contact, "method 'selectContact'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_bankcard, "method 'selectBankcard'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBankcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'goNext'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.title = null;

    // Listeners are detached so the views no longer hold handlers that call back into the
    // activity.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}

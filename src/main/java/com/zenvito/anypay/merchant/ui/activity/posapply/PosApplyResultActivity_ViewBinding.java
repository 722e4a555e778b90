// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PosApplyResultActivity's title, complete, detail and toolbar fields, and routes clicks on
 * the complete and detail buttons to the activity's complete() and showDetail(); unbind undoes
 * both.
 */
public class PosApplyResultActivity_ViewBinding implements Unbinder {
  private PosApplyResultActivity target;

  /**
   * Kept only so unbind can detach the listener; it holds the same view that target.complete
   * receives.
   */
  private View view_complete;
  private View view_detail;

  @UiThread
  public PosApplyResultActivity_ViewBinding(PosApplyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosApplyResultActivity_ViewBinding(final PosApplyResultActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", Button.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The button is looked up again for the listener; the typed lookup above already checked its
    // class, so this call only checks that it is present.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'complete'");
    view_complete = view;
    // Butter Knife's debouncing listener suppresses rapid repeat taps, so a quick double tap
    // reaches complete() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'showDetail'");
    view_detail = view;
    // Same wiring for the detail button, which calls showDetail().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosApplyResultActivity target = this.target;
    // Throws on a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.complete = null;
    target.detail = null;
    target.toolbar = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    view_complete.setOnClickListener(null);
    view_complete = null;
    view_detail.setOnClickListener(null);
    view_detail = null;
  }
}

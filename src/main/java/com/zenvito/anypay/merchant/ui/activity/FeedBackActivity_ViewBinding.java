/*
 * Connects FeedBackActivity's fields to its views and sends clicks on the submit button to
 * submit_advice. That button is both a field and a click source, so it is looked up once, cast for
 * the field, and kept in view2131296380. unbind clears the five fields, then removes the click
 * listener through the kept view, so a stray click no longer calls the activity. A second unbind
 * throws.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Holds the submit button so unbind can still remove its listener after the target's fields are
   * cleared.
   */
  private View view2131296380;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The button is found as a plain View first because it serves both a field and a method; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit_advice'");
    // castView throws if the view at btn_submit is not a Button.
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131296380 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls submit_advice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_advice();
      }
    });
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The feed_spinner id goes to the field feed_pinner as it is named.
    target.feed_pinner = Utils.findRequiredViewAsType(source, R.id.feed_spinner, "field 'feed_pinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.btn_submit = null;
    target.text_count = null;
    target.toolbar = null;
    target.feed_pinner = null;

    // The listener is removed before the reference is dropped, because nothing else keeps the view
    // reachable from here.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the withdrawal progress screen: text and time pairs for the start, middle and end steps,
 * four plain views, three images and a complete button whose click calls complete on the activity.
 */
public class ManagerMoneyWithdrawalsDetailActivity_ViewBinding implements Unbinder {
  private ManagerMoneyWithdrawalsDetailActivity target;

  /**
   * Kept only so unbind can remove the complete button's listener.
   */
  private View view_complete;

  @UiThread
  public ManagerMoneyWithdrawalsDetailActivity_ViewBinding(ManagerMoneyWithdrawalsDetailActivity target) {
    // Searches from the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMoneyWithdrawalsDetailActivity_ViewBinding(final ManagerMoneyWithdrawalsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    // The description names the field and the method, since the complete view is bound both ways.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'complete'");
    // castView requires a Button at this id; any other view type throws here.
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    view_complete = view;
    // Debounced, so a rapid double tap calls complete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    // Each lookup below is independent; a missing id anywhere in the list stops the whole binding,
    // with the description naming that field.
    target.text_middle = Utils.findRequiredViewAsType(source, R.id.text_middle, "field 'text_middle'", TextView.class);
    target.text_middle_time = Utils.findRequiredViewAsType(source, R.id.text_middle_time, "field 'text_middle_time'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.text_end, "field 'textEnd'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    // These four are bound as plain View with no cast, so any view type at those ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMoneyWithdrawalsDetailActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textStart = null;
    target.textStartTime = null;
    target.complete = null;
    target.text_middle = null;
    target.text_middle_time = null;
    target.textEnd = null;
    target.textEndTime = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;

    // The listener is detached before the reference is dropped, so a late click cannot call
    // complete on an unbound activity.
    view_complete.setOnClickListener(null);
    view_complete = null;
  }
}

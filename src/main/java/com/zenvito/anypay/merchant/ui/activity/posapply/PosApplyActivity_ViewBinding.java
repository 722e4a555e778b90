// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills PosApplyActivity's view fields and click handlers from a view tree, and releases them in
 * unbind. The constructor looks each view up by id and fails at once if a required one is missing
 * or of the wrong type. It wires the select-pos area to selectPos and the next button to next
 * through debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
public class PosApplyActivity_ViewBinding implements Unbinder {
  private PosApplyActivity target;

  private View view_layout_select_pos;
  private View view_next;

  @UiThread
  public PosApplyActivity_ViewBinding(PosApplyActivity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosApplyActivity_ViewBinding(final PosApplyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtPosType = Utils.findRequiredViewAsType(source, R.id.txt_pos_type, "field 'txtPosType'", TextView.class);
    target.txtDeposit = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'txtDeposit'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_pos, "method 'selectPos'");
    // Kept so unbind can detach this listener later.
    view_layout_select_pos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPos();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    view_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosApplyActivity target = this.target;
    // A second unbind lands here and throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtPosType = null;
    target.txtDeposit = null;
    target.edtNumber = null;
    target.txtMoney = null;

    // Detaching the listeners drops the anonymous classes' hold on the target activity.
    view_layout_select_pos.setOnClickListener(null);
    view_layout_select_pos = null;
    view_next.setOnClickListener(null);
    view_next = null;
  }
}

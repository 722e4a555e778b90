/*
 * Binds the fragment's annotated view fields to views found by id under the given root, and wires
 * the next button's click to the fragment's next method. Each lookup fails with an error naming
 * the field if the view is missing or of the wrong type. unbind reverses all of this and may run
 * only once, because a second call throws.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;

public class NewOperatorFragment_ViewBinding implements Unbinder {
  private NewOperatorFragment target;

  /**
   * Kept so that unbind can detach the click listener after the field itself has been cleared.
   */
  private View nextView;

  @UiThread
  public NewOperatorFragment_ViewBinding(final NewOperatorFragment target, View source) {
    this.target = target;

    target.opratorName = Utils.findRequiredViewAsType(source, R.id.opratorName, "field 'opratorName'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.checkedGroup = Utils.findRequiredViewAsType(source, R.id.checkedGroup, "field 'checkedGroup'", CheckTextGroup.class);
    target.iconCheckFirst = Utils.findRequiredViewAsType(source, R.id.icon_check_first, "field 'iconCheckFirst'", ImageView.class);
    target.txtCheckFirst = Utils.findRequiredViewAsType(source, R.id.txt_check_first, "field 'txtCheckFirst'", TextView.class);
    target.txtInfoFirst = Utils.findRequiredViewAsType(source, R.id.txt_info_first, "field 'txtInfoFirst'", TextView.class);
    target.iconCheckOther = Utils.findRequiredViewAsType(source, R.id.icon_check_other, "field 'iconCheckOther'", ImageView.class);
    target.txtCheckOther = Utils.findRequiredViewAsType(source, R.id.txt_check_other, "field 'txtCheckOther'", TextView.class);
    target.txtInfoOther = Utils.findRequiredViewAsType(source, R.id.txt_info_other, "field 'txtInfoOther'", TextView.class);
    // One lookup serves both the next field and its click handler, which is why the message names
    // both.
    View view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before it calls
    // next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", RelativeLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.layoutOpr = Utils.findRequiredViewAsType(source, R.id.layout_opr, "field 'layoutOpr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is set to null first, so a second unbind
    // reaches the exception.
    NewOperatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opratorName = null;
    target.phoneNum = null;
    target.checkedGroup = null;
    target.iconCheckFirst = null;
    target.txtCheckFirst = null;
    target.txtInfoFirst = null;
    target.iconCheckOther = null;
    target.txtCheckOther = null;
    target.txtInfoOther = null;
    target.next = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.loadingView = null;
    target.layoutOpr = null;

    // The button's listener is removed so that it no longer calls into the released fragment.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

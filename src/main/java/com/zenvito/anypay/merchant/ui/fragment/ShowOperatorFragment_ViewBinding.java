/*
 * Butter Knife binding for ShowOperatorFragment. It puts three text fields and a CheckTextGroup
 * into the fragment's fields and sends clicks on the next view to the fragment's next method, and
 * unbind undoes all of it.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;

public class ShowOperatorFragment_ViewBinding implements Unbinder {
  private ShowOperatorFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the next view.
   */
  private View view2131296847;

  @UiThread
  public ShowOperatorFragment_ViewBinding(final ShowOperatorFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has the
    // wrong type, so the layout must contain all four views.
    target.oprator = Utils.findRequiredViewAsType(source, R.id.oprator, "field 'oprator'", EditText.class);
    target.opratorName = Utils.findRequiredViewAsType(source, R.id.opratorName, "field 'opratorName'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.checkedGroup = Utils.findRequiredViewAsType(source, R.id.checkedGroup, "field 'checkedGroup'", CheckTextGroup.class);
    // The next view is used only for its click, so it is looked up without a type and never stored
    // in a fragment field.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    view2131296847 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call next
    // twice.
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
    ShowOperatorFragment target = this.target;
    // A second unbind fails fast, and nulling target first leaves the binding with no reference to
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oprator = null;
    target.opratorName = null;
    target.phoneNum = null;
    target.checkedGroup = null;

    // Clearing the listener removes the view's hold on the anonymous listener, and through it on
    // the fragment.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}

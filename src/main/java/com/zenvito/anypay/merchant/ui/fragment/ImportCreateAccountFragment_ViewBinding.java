/*
 * Connects the views of the account-creation fragment's layout to its fields and click handlers,
 * and later undoes that link. The constructor looks up each required view by ID in the source view
 * and stores it on the fragment. It gives five clickable views a debouncing listener that calls
 * the fragment method of the same name, and keeps each of those views in a field of this class.
 * unbind must follow the constructor and run only once: it clears the fragment's fields and every
 * listener, so the fragment no longer holds the view tree.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.GetCodeButton;

public class ImportCreateAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and a later unbind uses that
   * null to detect a second call.
   */
  private ImportCreateAccountFragment target;

  /**
   * The clickable views are kept here, not only on the fragment, because next, jump, protocol1 and
   * protocol2 have no fragment field, yet unbind must still reach them to remove their listeners.
   */
  private View getcodebuttonView;

  private View nextView;

  private View jumpView;

  private View protocol1View;

  private View protocol2View;

  @UiThread
  public ImportCreateAccountFragment_ViewBinding(final ImportCreateAccountFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or has the wrong type, and the
    // description string names the field in the message; note that messageCode reads
    // R.id.eidt_code, not an ID matching its own name.
    target.personID = Utils.findRequiredViewAsType(source, R.id.personID, "field 'personID'", EditText.class);
    target.messageCode = Utils.findRequiredViewAsType(source, R.id.eidt_code, "field 'messageCode'", EditText.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.personBankAcc = Utils.findRequiredViewAsType(source, R.id.personBankAcc, "field 'personBankAcc'", EditText.class);
    target.personPhone = Utils.findRequiredViewAsType(source, R.id.personPhone, "field 'personPhone'", EditText.class);
    // The get-code button is both a field and a click target, so it is found once as a plain View
    // and then cast, and that same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.getcodebutton, "field 'getcodebutton' and method 'getcodebutton'");
    target.getcodebutton = Utils.castView(view, R.id.getcodebutton, "field 'getcodebutton'", GetCodeButton.class);
    getcodebuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcodebutton();
      }
    });
    target.proctl = Utils.findRequiredViewAsType(source, R.id.proctl, "field 'proctl'", CheckBox.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.jump, "method 'jump'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol1, "method 'protocol1'");
    protocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol1();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol2, "method 'protocol2'");
    protocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportCreateAccountFragment target = this.target;
    // A second call fails here instead of dereferencing the view fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personID = null;
    target.messageCode = null;
    target.personName = null;
    target.personBankAcc = null;
    target.personPhone = null;
    target.getcodebutton = null;
    target.proctl = null;
    target.tips = null;

    // Each anonymous listener holds the fragment, so the listener is removed before the reference
    // is dropped; otherwise the detached views would still point back to the fragment.
    getcodebuttonView.setOnClickListener(null);
    getcodebuttonView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
    protocol1View.setOnClickListener(null);
    protocol1View = null;
    protocol2View.setOnClickListener(null);
    protocol2View = null;
  }
}

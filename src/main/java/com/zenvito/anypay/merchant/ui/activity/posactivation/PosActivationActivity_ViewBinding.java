package com.zenvito.anypay.merchant.ui.activity.posactivation;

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

public class PosActivationActivity_ViewBinding implements Unbinder {
  private PosActivationActivity target;

  private View view2131296773;

  private View view2131296774;

  @UiThread
  public PosActivationActivity_ViewBinding(PosActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosActivationActivity_ViewBinding(final PosActivationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtPosModel = Utils.findRequiredViewAsType(source, R.id.txt_pos_model, "field 'txtPosModel'", TextView.class);
    target.edtTerminalNo = Utils.findRequiredViewAsType(source, R.id.edt_terminal_no, "field 'edtTerminalNo'", EditText.class);
    target.edtSerialNo = Utils.findRequiredViewAsType(source, R.id.edt_serial_no, "field 'edtSerialNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_pos_model, "method 'chooseModel'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.activation, "method 'activation'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosActivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtPosModel = null;
    target.edtTerminalNo = null;
    target.edtSerialNo = null;

    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}

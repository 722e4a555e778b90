// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TransferContactAdapter$TitleHolder_ViewBinding implements Unbinder {
  private TransferContactAdapter.TitleHolder target;

  @UiThread
  public TransferContactAdapter$TitleHolder_ViewBinding(TransferContactAdapter.TitleHolder target,
      View source) {
    this.target = target;

    // The title row's single TextView; a missing id or a view of another type throws, naming
    // firstWord in the message.
    target.firstWord = Utils.findRequiredViewAsType(source, R.id.txt_first_word, "field 'firstWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferContactAdapter.TitleHolder target = this.target;
    // target is read and cleared before firstWord is nulled, so a repeated unbind stops here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstWord = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity.fee;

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
 * Binds PackBuyResultActivity's toolbar, pack name and time texts and complete button, and routes
 * taps on that button to target.complete; unbind undoes both and runs once.
 */
public class PackBuyResultActivity_ViewBinding implements Unbinder {
  private PackBuyResultActivity target;

  /**
   * Same view as target.complete, kept separately because unbind nulls the activity's field before
   * it detaches the listener.
   */
  private View view_complete;

  @UiThread
  public PackBuyResultActivity_ViewBinding(PackBuyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackBuyResultActivity_ViewBinding(final PackBuyResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.packName = Utils.findRequiredViewAsType(source, R.id.pack_name, "field 'packName'", TextView.class);
    target.packTime = Utils.findRequiredViewAsType(source, R.id.pack_time, "field 'packTime'", TextView.class);
    // The complete id is looked up twice, once typed as Button for the field and once as a plain
    // View for the listener; both find the same view.
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", Button.class);
    // The description names both the field and the method, so a failed lookup reports both in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'complete'");
    view_complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackBuyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.packName = null;
    target.packTime = null;
    target.complete = null;

    view_complete.setOnClickListener(null);
    view_complete = null;
  }
}

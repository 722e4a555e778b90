// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mylhyl.zxing.scanner.ScannerView;
import com.zenvito.anypay.merchant.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ScanCertificationActivity's toolbar, title and scanner view fields and clears them in
 * unbind.
 */
public class ScanCertificationActivity_ViewBinding implements Unbinder {
  private ScanCertificationActivity target;

  @UiThread
  public ScanCertificationActivity_ViewBinding(ScanCertificationActivity target) {
    // Looks the ids up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCertificationActivity_ViewBinding(ScanCertificationActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The mScannerView field is bound to the view with id scanner_view.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCertificationActivity target = this.target;
    // target is nulled below, so unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.mScannerView = null;
  }
}

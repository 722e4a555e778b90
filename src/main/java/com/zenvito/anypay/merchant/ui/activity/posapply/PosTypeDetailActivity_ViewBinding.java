/*
 * Connects PosTypeDetailActivity's annotated fields and its choose handler to views, using
 * ButterKnife's helpers. The one-argument constructor searches the window's decor view, and the
 * two-argument form searches a given root. findRequiredViewAsType throws if a view id is missing
 * or has the wrong type, naming the field in the message. unbind nulls every field and detaches
 * the click listener, and a second call throws. The list of fields here must stay in step with the
 * @BindView and @OnClick annotations in the activity.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.PosDescText;

public class PosTypeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PosTypeDetailActivity target;

  /**
   * Keeps the choose view so that unbind can remove its click listener.
   */
  private View view2131296454;

  @UiThread
  public PosTypeDetailActivity_ViewBinding(PosTypeDetailActivity target) {
    // Using the decor view as the root lets the lookup find any view in the activity's window,
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosTypeDetailActivity_ViewBinding(final PosTypeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", PosDescText.class);
    target.modCup = Utils.findRequiredViewAsType(source, R.id.modCup, "field 'modCup'", PosDescText.class);
    target.modMem = Utils.findRequiredViewAsType(source, R.id.modMem, "field 'modMem'", PosDescText.class);
    target.enTrackFlg = Utils.findRequiredViewAsType(source, R.id.enTrackFlg, "field 'enTrackFlg'", PosDescText.class);
    target.modRslt = Utils.findRequiredViewAsType(source, R.id.modRslt, "field 'modRslt'", PosDescText.class);
    target.modPrt = Utils.findRequiredViewAsType(source, R.id.modPrt, "field 'modPrt'", PosDescText.class);
    target.prtSpd = Utils.findRequiredViewAsType(source, R.id.prtSpd, "field 'prtSpd'", PosDescText.class);
    target.connTyp = Utils.findRequiredViewAsType(source, R.id.connTyp, "field 'connTyp'", PosDescText.class);
    target.modRd = Utils.findRequiredViewAsType(source, R.id.modRd, "field 'modRd'", PosDescText.class);
    target.psamNum = Utils.findRequiredViewAsType(source, R.id.psamNum, "field 'psamNum'", PosDescText.class);
    target.crtTyp = Utils.findRequiredViewAsType(source, R.id.crtTyp, "field 'crtTyp'", PosDescText.class);
    target.modVolm = Utils.findRequiredViewAsType(source, R.id.modVolm, "field 'modVolm'", PosDescText.class);
    target.modWght = Utils.findRequiredViewAsType(source, R.id.modWght, "field 'modWght'", PosDescText.class);
    target.modKbd = Utils.findRequiredViewAsType(source, R.id.modKbd, "field 'modKbd'", PosDescText.class);
    target.rmk = Utils.findRequiredViewAsType(source, R.id.rmk, "field 'rmk'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    // findRequiredView throws if the layout has no R.id.choose, with a message naming the choose
    // method.
    view = Utils.findRequiredView(source, R.id.choose, "method 'choose'");
    view2131296454 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not call
    // choose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosTypeDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.code = null;
    target.modCup = null;
    target.modMem = null;
    target.enTrackFlg = null;
    target.modRslt = null;
    target.modPrt = null;
    target.prtSpd = null;
    target.connTyp = null;
    target.modRd = null;
    target.psamNum = null;
    target.crtTyp = null;
    target.modVolm = null;
    target.modWght = null;
    target.modKbd = null;
    target.rmk = null;
    target.name = null;
    target.desc = null;
    target.deposit = null;

    // Removing the listener drops the view's reference to the anonymous class, and through it to
    // the activity.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}

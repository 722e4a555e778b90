/*
 * Connects the activity's layout views to its fields and click handlers, and undoes that on
 * request. The two-argument constructor looks up eleven views by id under a root view and stores
 * each in an activity field. For six of those views it also installs a click listener that calls
 * an activity method. The one-argument constructor uses the activity's window as the root. unbind
 * clears the fields and removes the six listeners, and it may run only once.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.FlowViewHorizontal;

public class AlipayUpdateMechantActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and relies on that null to reject a second call.
   */
  private AlipayUpdateMechantActivity target;

  /**
   * Kept only so unbind can remove the listener installed on this view; the other View fields
   * below serve the same purpose.
   */
  private View viewImgMentou;

  private View viewImgInnershop;

  private View viewImgO2o;

  private View viewImgBusiness;

  private View viewImgCashier;

  private View viewBtnSubmit;

  /**
   * Searching from the window's decor view reaches any view in the activity's content, so the
   * content must already be set; a missing id makes the lookup throw.
   */
  @UiThread
  public AlipayUpdateMechantActivity_ViewBinding(AlipayUpdateMechantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayUpdateMechantActivity_ViewBinding(final AlipayUpdateMechantActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent under source;
    // castView on the next line throws in the same way when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.img_mentou, "field 'img_mentou' and method 'OnClickMentou'");
    target.img_mentou = Utils.castView(view, R.id.img_mentou, "field 'img_mentou'", ImageButton.class);
    viewImgMentou = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind removes the listener; the debouncing base class ignores further clicks until it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMentou();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_innershop, "field 'img_innershop' and method 'OnClickInnerShop'");
    target.img_innershop = Utils.castView(view, R.id.img_innershop, "field 'img_innershop'", ImageButton.class);
    viewImgInnershop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickInnerShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_o2o, "field 'img_o2o' and method 'OnClickO2O'");
    target.img_o2o = Utils.castView(view, R.id.img_o2o, "field 'img_o2o'", ImageButton.class);
    viewImgO2o = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickO2O();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_business, "field 'img_business' and method 'OnClickBusiness'");
    target.img_business = Utils.castView(view, R.id.img_business, "field 'img_business'", ImageButton.class);
    viewImgBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBusiness();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cashier, "field 'img_cashier' and method 'OnClickCashier'");
    target.img_cashier = Utils.castView(view, R.id.img_cashier, "field 'img_cashier'", ImageButton.class);
    viewImgCashier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCashier();
      }
    });
    // These three views get a field but no listener, so no view reference is saved for them and
    // unbind only clears the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.checkStepView = Utils.findRequiredViewAsType(source, R.id.checkStepView, "field 'checkStepView'", FlowViewHorizontal.class);
    // The view with id img_handle fills the btn_submit field and must be a Button for the cast to
    // pass; its clicks go to OnClickPhotoHandle, and viewBtnSubmit keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.img_handle, "field 'btn_submit' and method 'OnClickPhotoHandle'");
    target.btn_submit = Utils.castView(view, R.id.img_handle, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickPhotoHandle();
      }
    });
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
    target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayUpdateMechantActivity target = this.target;
    // target is set to null before anything else, so any later call reaches this throw instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_mentou = null;
    target.img_innershop = null;
    target.img_o2o = null;
    target.img_business = null;
    target.img_cashier = null;
    target.toolbar = null;
    target.title = null;
    target.checkStepView = null;
    target.btn_submit = null;
    target.layout_info = null;
    target.ll_update = null;

    // Removing each listener drops the view's hold on the activity through the captured target;
    // every saved view is non-null here, because the constructor either set it or threw.
    viewImgMentou.setOnClickListener(null);
    viewImgMentou = null;
    viewImgInnershop.setOnClickListener(null);
    viewImgInnershop = null;
    viewImgO2o.setOnClickListener(null);
    viewImgO2o = null;
    viewImgBusiness.setOnClickListener(null);
    viewImgBusiness = null;
    viewImgCashier.setOnClickListener(null);
    viewImgCashier = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

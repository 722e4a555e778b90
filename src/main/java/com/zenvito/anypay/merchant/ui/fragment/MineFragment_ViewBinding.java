/*
 * Connects the views of the merchant profile fragment to its fields and click handlers, then
 * disconnects them. The constructor looks up each view by id in the inflated source and casts it
 * into the matching field of MineFragment. For six of those views it also keeps the view and
 * installs a debouncing click listener that calls the fragment's handler. unbind reverses all of
 * this: it clears the fields and listeners, and may run only once per binding.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.MenuItemView;
import com.github.siyamed.shapeimageview.CircularImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Views that received click listeners, kept so that unbind can detach them.
   */
  private View selectAvatarView;
  private View onClickView;

  private View customPhoneView;

  private View safeCardView;

  private View msgCenterView;

  private View deviceBindView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description names both the
    // field and the handler, so the error points at both.
    view = Utils.findRequiredView(source, R.id.merchantPic, "field 'merchantPic' and method 'selectAvatar'");
    target.merchantPic = Utils.castView(view, R.id.merchantPic, "field 'merchantPic'", CircularImageView.class);
    selectAvatarView = view;
    // DebouncingOnClickListener ignores a second click posted before the first has been handled,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAvatar();
      }
    });
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", TextView.class);
    target.merchantDesc = Utils.findRequiredViewAsType(source, R.id.merchantDesc, "field 'merchantDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.posManager, "field 'posManager' and method 'onClick'");
    target.posManager = Utils.castView(view, R.id.posManager, "field 'posManager'", MenuItemView.class);
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // setItem gets only the field here; MineFragment.init sets its click listener.
    target.setItem = Utils.findRequiredViewAsType(source, R.id.setItem, "field 'setItem'", MenuItemView.class);
    view = Utils.findRequiredView(source, R.id.customPhone, "field 'customPhone' and method 'customPhone'");
    target.customPhone = Utils.castView(view, R.id.customPhone, "field 'customPhone'", MenuItemView.class);
    customPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.safeCard, "field 'safeCard' and method 'safeCard'");
    target.safeCard = Utils.castView(view, R.id.safeCard, "field 'safeCard'", MenuItemView.class);
    safeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.safeCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.msgCenter, "field 'msgCenter' and method 'msgCenter'");
    target.msgCenter = Utils.castView(view, R.id.msgCenter, "field 'msgCenter'", MenuItemView.class);
    msgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceBind, "field 'deviceBind' and method 'deviceBind'");
    target.deviceBind = Utils.castView(view, R.id.deviceBind, "field 'deviceBind'", MenuItemView.class);
    deviceBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceBind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views that have been destroyed.
    target.merchantPic = null;
    target.merchantName = null;
    target.merchantDesc = null;
    target.posManager = null;
    target.setItem = null;
    target.customPhone = null;
    target.safeCard = null;
    target.msgCenter = null;
    target.deviceBind = null;

    // Each listener reaches the fragment through target, so detaching them drops the views'
    // references to it.
    selectAvatarView.setOnClickListener(null);
    selectAvatarView = null;
    onClickView.setOnClickListener(null);
    onClickView = null;
    customPhoneView.setOnClickListener(null);
    customPhoneView = null;
    safeCardView.setOnClickListener(null);
    safeCardView = null;
    msgCenterView.setOnClickListener(null);
    msgCenterView = null;
    deviceBindView.setOnClickListener(null);
    deviceBindView = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.IndexTabView;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TestActivity's three IndexTabView tabs, its RadioGroup and its EasyRecyclerView, and
 * clears them in unbind.
 */
public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the decor view, so the ids may be anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, if its id is missing or the view is of another type,
    // so the layout must hold all five views.
    target.brb_main_home = Utils.findRequiredViewAsType(source, R.id.brb_main_home, "field 'brb_main_home'", IndexTabView.class);
    target.brb_main_me = Utils.findRequiredViewAsType(source, R.id.brb_main_me, "field 'brb_main_me'", IndexTabView.class);
    target.brb_main_message = Utils.findRequiredViewAsType(source, R.id.brb_main_message, "field 'brb_main_message'", IndexTabView.class);
    // rg_main_tab is bound as a RadioGroup, while the three brb_main fields are IndexTabView.
    target.rg_main_tab = Utils.findRequiredViewAsType(source, R.id.rg_main_tab, "field 'rg_main_tab'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brb_main_home = null;
    target.brb_main_me = null;
    target.brb_main_message = null;
    target.rg_main_tab = null;
    target.recyclerView = null;
  }
}

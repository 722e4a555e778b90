/*
 * Binds the login-password change screen to its activity. The constructor finds the toolbar, check
 * group, old and new password fields and the two eye icons under a root view, stores them in the
 * activity's fields, and forwards clicks on both eye icons and the commit view to the activity's
 * methods. unbind clears those fields and click listeners exactly once.
 */
package com.zenvito.anypay.merchant.ui.activity.passwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
    private ModifyLoginPwdActivity target;
    private View showEye1View;
    private View showEye2View;
    private View commitView;

    /**
     * Searches the window's decor view, which must already hold the inflated layout.
     */
    @UiThread
    public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyLoginPwdActivity_ViewBinding(final ModifyLoginPwdActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.checkedGroup = Utils.findRequiredViewAsType(source, R.id.checkedGroup, "field 'checkedGroup'", CheckTextGroup.class);
        target.originPwd = Utils.findRequiredViewAsType(source, R.id.originPwd, "field 'originPwd'", EditText.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", EditText.class);
        // Each eye icon is both a field and a click target, so one lookup feeds both the cast
        // field and its listener.
        View view = Utils.findRequiredView(source, R.id.showEye1, "field 'showEye1' and method 'showEye1'");
        target.showEye1 = Utils.castView(view, R.id.showEye1, "field 'showEye1'", ImageView.class);
        this.showEye1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEye1();
            }
        });
        view = Utils.findRequiredView(source, R.id.showEye2, "field 'showEye2' and method 'showEye2'");
        target.showEye2 = Utils.castView(view, R.id.showEye2, "field 'showEye2'", ImageView.class);
        this.showEye2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEye2();
            }
        });
        // Commit needs only its click handler, so it is kept in commitView and never written to
        // the activity.
        view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
        this.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyLoginPwdActivity target = this.target;
        // After the first call target is null, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbar = null;
        target.checkedGroup = null;
        target.originPwd = null;
        target.newPwd = null;
        target.showEye1 = null;
        target.showEye2 = null;

        // Removing the listeners drops their captured activity reference; the stored views are
        // then released as well.
        showEye1View.setOnClickListener(null);
        this.showEye1View = null;
        showEye2View.setOnClickListener(null);
        this.showEye2View = null;
        commitView.setOnClickListener(null);
        this.commitView = null;
    }
}

/*
 * Wires the password-reset screen's layout to its activity. The constructor looks up each required
 * view under a root view, stores the phone, code, password, toolbar and code-button views in the
 * activity's fields, and routes clicks on the code button, the submit button and the two test
 * views to the activity's matching methods. unbind reverses this: it nulls those activity fields
 * and detaches every click listener, and it can run only once.
 */
package com.zenvito.anypay.merchant.ui.activity.passwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.widget.GetCodeButton;

public class ForgetPwdActitivy_ViewBinding implements Unbinder {
    private ForgetPwdActitivy target;
    private View getcodebuttonView;
    private View submitView;
    private View testView;
    private View test2View;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required-view lookups fail.
     */
    @UiThread
    public ForgetPwdActitivy_ViewBinding(ForgetPwdActitivy target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActitivy_ViewBinding(final ForgetPwdActitivy target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted description is what names the failing binding.
        target.eidtPhone = Utils.findRequiredViewAsType(source, R.id.eidt_phone, "field 'eidtPhone'", EditText.class);
        // This view is both a field and a click target, so it is found once as a plain View and
        // then cast for the field.
        View view = Utils.findRequiredView(source, R.id.getcodebutton, "field 'getcodebutton' and method 'getCode'");
        target.getcodebutton = Utils.castView(view, R.id.getcodebutton, "field 'getcodebutton'", GetCodeButton.class);
        this.getcodebuttonView = view;
        // The debouncing listener ignores extra clicks that arrive before it re-enables itself, so
        // a fast double tap calls getCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCode();
            }
        });
        target.eidtCode = Utils.findRequiredViewAsType(source, R.id.eidt_code, "field 'eidtCode'", EditText.class);
        target.eidtPwd = Utils.findRequiredViewAsType(source, R.id.eidt_pwd, "field 'eidtPwd'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Submit has no field on the activity; the view is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.test, "method 'test'");
        this.testView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.test();
            }
        });
        view = Utils.findRequiredView(source, R.id.test2, "method 'test2'");
        this.test2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.test2();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActitivy target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.eidtPhone = null;
        target.getcodebutton = null;
        target.eidtCode = null;
        target.eidtPwd = null;
        target.toolbar = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it reachable after unbinding.
        getcodebuttonView.setOnClickListener(null);
        this.getcodebuttonView = null;
        submitView.setOnClickListener(null);
        this.submitView = null;
        testView.setOnClickListener(null);
        this.testView = null;
        test2View.setOnClickListener(null);
        this.test2View = null;
    }
}

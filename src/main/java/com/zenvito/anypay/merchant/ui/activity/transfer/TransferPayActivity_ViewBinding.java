/*
 * Wires a TransferPayActivity's views and click handlers. The constructor looks up the toolbar and
 * title into the activity's fields and attaches debounced listeners to the other-payment and next
 * buttons. unbind later undoes all of that. The two button views are kept in fields only so unbind
 * can detach their listeners. Binding runs on the UI thread, and unbind may run once per binding;
 * a second call throws IllegalStateException.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class TransferPayActivity_ViewBinding implements Unbinder {
    private TransferPayActivity target;

    private View txtSelectOtherView;
    private View btnNextView;

    @UiThread
    public TransferPayActivity_ViewBinding(TransferPayActivity target) {
        // The one-argument form searches the whole window decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferPayActivity_ViewBinding(final TransferPayActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the member in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_other_payment, "method 'selectOtherPayment'");
        txtSelectOtherView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // selectOtherPayment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOtherPayment();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'goNext'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferPayActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of running the resets
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        txtSelectOtherView.setOnClickListener(null);
        txtSelectOtherView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}

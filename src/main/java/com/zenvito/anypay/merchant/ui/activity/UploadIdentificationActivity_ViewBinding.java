/*
 * Binding helper for UploadIdentificationActivity: finds the toolbar, title and front ID card
 * image in the given root and assigns them to the activity, then wires five clickable views to
 * uploadIDCardUp, selectPos, uploadIDCardDown, uploadIDPersonPhoto and goNextStep. Of the
 * clickable views only the front card image is also stored on the activity; the other four are
 * kept only here so their listeners can be removed. unbind clears the activity fields, detaches
 * every listener and nulls the stored views, and throws if called a second time.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class UploadIdentificationActivity_ViewBinding implements Unbinder {
    private UploadIdentificationActivity target;

    private View view2131297350;
    private View view2131297102;
    private View view2131297349;
    private View view2131297351;
    private View view2131296395;

    @UiThread
    public UploadIdentificationActivity_ViewBinding(UploadIdentificationActivity target) {
        // The decor view serves as root, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadIdentificationActivity_ViewBinding(final UploadIdentificationActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong type throws with a message naming the field, so the layout and the
        // activity class must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Found once and then cast, since this view is both the imgIDCardUp field and the click
        // source for uploadIDCardUp.
        view = Utils.findRequiredView(source, R.id.upload_id_card_up, "field 'imgIDCardUp' and method 'uploadIDCardUp'");
        target.imgIDCardUp = Utils.castView(view, R.id.upload_id_card_up, "field 'imgIDCardUp'", ImageView.class);
        view2131297350 = view;
        // Debounced listener: a second tap arriving before the first click is handled is dropped,
        // so the camera is not launched twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.uploadIDCardUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_pos, "method 'selectPos'");
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectPos();
            }
        });
        // The back card and person views appear only as click targets; findRequiredView still
        // throws if either id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.upload_id_card_down, "method 'uploadIDCardDown'");
        view2131297349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.uploadIDCardDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_id_person, "method 'uploadIDPersonPhoto'");
        view2131297351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.uploadIDPersonPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'goNextStep'");
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goNextStep();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadIdentificationActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than act on detached views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.imgIDCardUp = null;

        // Listeners are removed so the views stop holding references into the activity.
        view2131297350.setOnClickListener(null);
        view2131297350 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131297349.setOnClickListener(null);
        view2131297349 = null;
        view2131297351.setOnClickListener(null);
        view2131297351 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
    }
}

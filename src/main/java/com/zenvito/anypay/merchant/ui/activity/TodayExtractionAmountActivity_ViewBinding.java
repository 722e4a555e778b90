/*
 * Binding helper for TodayExtractionAmountActivity: the constructor finds the toolbar, title and
 * upload_photo views in the given root and assigns them to the activity's fields, then attaches
 * click listeners that call uploadPhoto, selectPos and goNextStep. The clicked views are kept in
 * fields so unbind can detach each listener and clear every reference, letting the activity's
 * views be released. unbind can succeed only once per instance.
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

public class TodayExtractionAmountActivity_ViewBinding implements Unbinder {
    private TodayExtractionAmountActivity target;

    private View view2131297352;
    private View view2131297102;
    private View view2131296395;

    @UiThread
    public TodayExtractionAmountActivity_ViewBinding(TodayExtractionAmountActivity target) {
        // With no explicit root the window's decor view is searched, so the activity's content
        // must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayExtractionAmountActivity_ViewBinding(final TodayExtractionAmountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // One view serves both as the uploadPic field and as the click source for uploadPhoto, so
        // it is looked up once and cast afterwards.
        view = Utils.findRequiredView(source, R.id.upload_photo, "field 'uploadPic' and method 'uploadPhoto'");
        target.uploadPic = Utils.castView(view, R.id.upload_photo, "field 'uploadPic'", ImageView.class);
        view2131297352 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, which keeps a double tap from launching the camera twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.uploadPhoto();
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
        TodayExtractionAmountActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of touching listeners already
        // removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.uploadPic = null;

        view2131297352.setOnClickListener(null);
        view2131297352 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
    }
}

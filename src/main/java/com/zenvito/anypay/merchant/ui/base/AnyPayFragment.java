package com.zenvito.anypay.merchant.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvito.component.annotation.Layout;
import com.zenvito.component.base.BaseFragment;
import com.orhanobut.logger.Logger;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page. onCreateView inflates the @Layout and binds the views; init() runs once the
 * view exists. The binding is not released here: subclasses unbind mUnbinder in their own
 * onDestroyView, and a second unbind would throw.
 */
public abstract class AnyPayFragment extends BaseFragment {

    protected Unbinder mUnbinder;

    public abstract void init() throws Exception;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout == null || layout.layoutId() == -1) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layout.layoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            init();
        } catch (Exception e) {
            Logger.e(e, "init");
        }
    }

    public AnyPayApplication getApp() {
        return (AnyPayApplication) getActivity().getApplication();
    }

    public AnyPayActivity getAppActivity() {
        return (AnyPayActivity) getActivity();
    }

    public FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    public void showSnackBar(String msg) {
        getAppActivity().showSnackBar(msg);
    }

    public void showSnackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void forward(Class<?> cls) {
        forward(cls, null);
    }

    public void forward(Class<?> cls, Bundle bundle) {
        getAppActivity().forward(cls, bundle);
    }

    public void forwardForResult(Class<?> cls, int requestCode) {
        forwardForResult(cls, null, requestCode);
    }

    /**
     * Started from the host activity, so the request code reaches the host's onActivityResult
     * unchanged; the hosts hand it on to their fragments.
     */
    public void forwardForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Called by the host when storage permission it requested for this page arrives.
     */
    public void onStorageGranted() {
    }
}

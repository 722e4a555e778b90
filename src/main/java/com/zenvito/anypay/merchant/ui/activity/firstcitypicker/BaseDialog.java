package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 对话框基类:子类给出布局和样式,视图绑定后回调 onDialogCreated
 */
public abstract class BaseDialog extends DialogFragment {

    protected Context mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), onGetStyle());
        View view = View.inflate(getActivity(), onGetDialogViewId(), null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        onDialogCreated(dialog);
        return dialog;
    }

    protected abstract int onGetDialogViewId();

    protected abstract int onGetStyle();

    protected abstract void onDialogCreated(Dialog dialog);

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void dissmissDialog() {
        dismiss();
    }
}

/*
 * Presents request progress as a modal dialog for the network layer's Progress callbacks.
 * showProgress opens it unless the owning activity is finishing, while hideProgress, onError and
 * noData close it with dismiss. A cancel, such as one from the back key, first calls the stored
 * CancelListener and then closes the dialog. The retry listener is only kept so isSetRetry can
 * report it.
 */
package com.zenvito.anypay.merchant.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zenvito.anypay.merchant.R;
import com.zenvito.component.network.service.CancelListener;
import com.zenvito.component.network.service.Progress;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;

/**
 * A modal "加载中" dialog shown while requests run. Back or a tap outside cancels it, and with it
 * the requests.
 */
public class LoadingDialog extends Dialog implements Progress {

    /**
     * Set through setCancelListener and called by cancel(); while it is null, isSetCancel reports
     * false and cancelling only closes the dialog.
     */
    private CancelListener cancelListener;
    private RetryListener retryListener;

    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView adds content, or the window
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Touches outside the window leave the dialog open, so only cancel(), for example from the
        // back key, stops requests through the listener.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void cancel() {
        // The listener runs before super.cancel() closes the dialog; hideProgress uses dismiss(),
        // which skips this path, so a request that ends normally is never cancelled.
        if (cancelListener != null) {
            cancelListener.cancel();
        }
        super.cancel();
    }

    @Override
    public void showProgress() {
        Context context = getContext();
        // A finishing activity's window is going away and showing a dialog on it can fail, so the
        // call is dropped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Several requests may each call showProgress; the isShowing check keeps a second call
        // from showing it again.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void hideProgress() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public boolean isSetCancel() {
        return cancelListener != null;
    }

    @Override
    public boolean isSetRetry() {
        return retryListener != null;
    }

    @Override
    public void onError(String result, TaskResult taskResult) {
        // No error text is shown here; the dialog just closes.
        hideProgress();
    }

    @Override
    public void onProgress(int curProgress, boolean isDone, boolean isUpload) {
    }

    @Override
    public void setCancelListener(CancelListener iCancelListener) {
        this.cancelListener = iCancelListener;
    }

    @Override
    public void setRetryListener(RetryListener iRetryListener) {
        this.retryListener = iRetryListener;
    }

    @Override
    public void noData() {
        hideProgress();
    }
}

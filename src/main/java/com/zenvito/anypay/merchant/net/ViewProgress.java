/*
 * Shows a spinner layout in place while requests run and reports nothing else. Every Progress
 * callback only switches the view's own visibility: showProgress makes it visible, and
 * hideProgress, onError and noData hide it. The view starts hidden, so nothing shows until the
 * first request. The listeners are kept only so isSetCancel and isSetRetry can report them.
 */
package com.zenvito.anypay.merchant.net;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenvito.anypay.merchant.R;
import com.zenvito.component.network.service.CancelListener;
import com.zenvito.component.network.service.Progress;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;

/**
 * A spinner with "加载中" that is shown only while requests run; the caller reports errors itself.
 */
public class ViewProgress extends FrameLayout implements Progress {

    /**
     * Neither listener is called anywhere in this view; both are only checked for null by
     * isSetCancel and isSetRetry.
     */
    private CancelListener cancelListener;
    private RetryListener retryListener;

    public ViewProgress(Context context) {
        this(context, null);
    }

    public ViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_view_progress, this);
        // Starts hidden so the spinner appears only after the first showProgress.
        setVisibility(GONE);
    }

    @Override
    public void showProgress() {
        // Needs no isShowing guard, because setting the same visibility again has no effect.
        setVisibility(VISIBLE);
    }

    @Override
    public void hideProgress() {
        setVisibility(GONE);
    }

    @Override
    public void onError(String result, TaskResult taskResult) {
        // Only hides the spinner; showing the error is left to the caller.
        hideProgress();
    }

    @Override
    public void noData() {
        // An empty result also just hides the spinner.
        hideProgress();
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
}

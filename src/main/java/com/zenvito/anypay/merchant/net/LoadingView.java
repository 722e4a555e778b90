/*
 * Stands in for a list's content through the Progress callbacks and switches among four states: a
 * spinner (showProgress), the empty text (noData), the error text that retries on a tap (onError),
 * and gone (hideProgress). The spinner and text come from an inflated layout, and showMessage is
 * shared by the two text states. A tap on the error state calls the RetryListener held at click
 * time. The cancel listener is only stored for isSetCancel.
 */
package com.zenvito.anypay.merchant.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.component.network.service.CancelListener;
import com.zenvito.component.network.service.Progress;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;

/**
 * Stands in for a list while it loads: a spinner while the request runs, the empty text when
 * there is no data, and the error with a tap to retry when it fails. Gone once data is shown.
 */
public class LoadingView extends FrameLayout implements Progress {

    /**
     * Used by noData until setEmptyText replaces emptyText.
     */
    private static final String DEFAULT_EMPTY = "暂无数据";
    /**
     * Fallback for onError when there is no TaskResult or its error is empty.
     */
    private static final String DEFAULT_ERROR = "网络加载失败，请稍后重试";

    private ProgressBar progressBar;
    private TextView messageText;
    private String emptyText = DEFAULT_EMPTY;
    private CancelListener cancelListener;
    private RetryListener retryListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout's children, so the findViewById
        // calls below can find the bar and the text.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this);
        progressBar = (ProgressBar) findViewById(R.id.loadingProgress);
        messageText = (TextView) findViewById(R.id.loadingText);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void showProgress() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        // The message is hidden so the empty or error text from an earlier state does not stay
        // under the spinner.
        messageText.setVisibility(GONE);
        // Removes the retry listener left by an earlier error. setOnClickListener marks the view
        // clickable even for null, so setClickable(false) has to come after it.
        setOnClickListener(null);
        setClickable(false);
    }

    @Override
    public void hideProgress() {
        // The whole view is hidden, so any message goes with the spinner.
        setVisibility(GONE);
    }

    @Override
    public void noData() {
        showMessage(emptyText);
        // Clears a retry listener left by an earlier onError, so a tap on the empty text does
        // nothing.
        setOnClickListener(null);
        setClickable(false);
    }

    @Override
    public void onError(String result, TaskResult taskResult) {
        // The error text is TaskResult.getError() unless the result is null or the text is empty.
        // For example, an empty error gives DEFAULT_ERROR followed by the tap-to-retry suffix.
        String error = taskResult == null ? null : taskResult.getError();
        showMessage((TextUtils.isEmpty(error) ? DEFAULT_ERROR : error) + "，点击重试");
        // Setting a listener also makes the view clickable. retryListener is read at click time,
        // so a listener set after the error is still called, and with none the tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.retry();
                }
            }
        });
    }

    /**
     * Leaves click handling to the caller, which is why noData and onError each set it up after
     * this call.
     */
    private void showMessage(String message) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageText.setVisibility(VISIBLE);
        messageText.setText(message);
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

/*
 * Shows a modal download progress dialog that a network task drives through the Progress
 * callbacks. showProgress opens it at 0, onProgress moves the bar for download progress only,
 * hideProgress closes it, and onError shows the failure as a toast. The task hands in its
 * CancelListener, which the dialog's cancel button fires before the caller's callback.
 */
package com.zenvito.anypay.merchant.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.component.network.service.CancelListener;
import com.zenvito.component.network.service.Progress;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;

/**
 * 下载进度对话框，取消按钮回调由调用者传入
 */
public class DownLoadView implements Progress {

    /**
     * Built once in the constructor and reused for every show and hide.
     */
    private MaterialDialog dialog;
    private CancelListener cancelListener;
    private RetryListener retryListener;

    public DownLoadView(Context context, final MaterialDialog.SingleButtonCallback cancelCallback) {
        // A determinate bar with a maximum of 100 and its numbers shown, so onProgress(40, ...)
        // fills it to 40 of 100.
        dialog = new MaterialDialog.Builder(context)
                .title("正在下载")
                .progress(false, 100, true)
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The task's listener is stopped first, then the caller's callback runs.
                        // The listener is null until setCancelListener has been called.
                        if (cancelListener != null) {
                            cancelListener.cancel();
                        }
                        cancelCallback.onClick(dialog, which);
                    }
                })
                .build();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    @Override
    public void showProgress() {
        // Reset to 0 so that a dialog shown again does not start at the last download's value.
        dialog.setProgress(0);
        dialog.show();
    }

    @Override
    public void hideProgress() {
        // Guarded so that a second hide, or a hide before show, does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onProgress(int curProgress, boolean isDone, boolean isUpload) {
        // Upload progress is ignored, and only download progress moves the bar.
        if (!isUpload) {
            dialog.setProgress(curProgress);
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
        // Only the error text from taskResult is shown, not the result string.
        ToastUtils.showToast(dialog.getContext(), "下载失败：" + taskResult.getError());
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
    }
}

package com.zenvito.anypay.merchant.util;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.zenvito.component.network.service.TaskResult;

/**
 * Shows why a request failed as a snackbar on the view given. Successful and cancelled results
 * show nothing, so callers may pass any result.
 */
public class RequestFailedHandler {

    private static final String DEFAULT_ERROR = "网络加载失败，请稍后重试";

    public static void handleFailed(View view, TaskResult taskResult) {
        if (taskResult == null || taskResult.isSuccess() || taskResult.isCancel()) {
            return;
        }
        String error = taskResult.getError();
        if (TextUtils.isEmpty(error)) {
            error = DEFAULT_ERROR;
        }
        if (view != null) {
            Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
        }
    }
}

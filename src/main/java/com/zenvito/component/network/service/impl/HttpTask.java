/*
 * Holds the state of one HTTP request and turns the network outcome into a TaskResult with a
 * status and a user-facing error text. A subclass supplies the request work through the IHttpTask
 * hooks. The service calls before(), then taskExcuting() and doTask(). The request object built
 * here reports back through complete(), which classifies the outcome, runs after() once and hands
 * the result to the registered OnTaskCompleteListener. The service reads isDone, isExcuting and
 * isAllowRepeat to decide whether the task may run, and reset() clears the done, cancel and
 * executing flags and creates a fresh result before a rerun.
 */
package com.zenvito.component.network.service.impl;

import com.zenvito.component.network.KLog;
import com.zenvito.component.network.exception.NetError;
import com.zenvito.component.network.net.NetResult;
import com.zenvito.component.network.net.impl.HttpRequestImpl;
import com.zenvito.component.network.service.IHttpTask;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;

import java.util.UUID;

import okhttp3.Response;

/**
 * @Description: 网络请求管理基本类
 */
public abstract class HttpTask implements IHttpTask, HttpRequestImpl.OnFinishListener {

    /**
     * Random per instance; it is the task's key in the service maps, the tag of every result it
     * creates and the only thing equals() compares.
     */
    private String TAG = UUID.randomUUID().toString();
    private OnTaskCompleteListener mOnTaskCompleteListener;
    private TaskResult taskResult = null;
    /**
     * The request receives this object as its finish listener and reports its outcome back to it.
     */
    private HttpRequestImpl httpRequest = new HttpRequestImpl(this);
    private boolean isDone = false;
    private boolean isExcuting = false;
    /**
     * Defaults to true; the service starts a task that is already executing again only while this
     * is true.
     */
    private boolean isAllowRepeat = true;
    private boolean isCancel = false;
    private TaskResult preResult;

    public HttpTask() {
        // Creates the first TaskResult, so the status setters and getResult() have a result to
        // work on from construction onward.
        reset();
    }

    public HttpTask(boolean isAllowRepeat) {
        this();
        this.isAllowRepeat = isAllowRepeat;
    }

    /**
     * 完成HTTP请求后的相关处理方法
     */
    @Override
    public void complete(NetResult netResult) {
        taskResult.setNetResult(netResult);
        Response response = netResult.getResponse();
        // A cancelled task keeps the cancel status even if a response or error also arrived.
        if (isCancel) {
            taskResult.setStatus(TaskStatus.cancel);
        } else if (netResult.getNetError() != null) {
            NetError netError = netResult.getNetError();
            KLog.e(netError);
            // The classification is by text. A message such as "Read Timeout" lower-cases to "read
            // timeout", contains "timeout" and gives TimeOut; any other error gives Failure. In
            // both cases the lower-cased message becomes the result text.
            String errorMessage = netError.getMessage().toLowerCase();
            taskResult.setResult(errorMessage);
            if (errorMessage.indexOf("timeout") >= 0) {
                timeout();
            } else {
                failure();
            }
        } else if (response != null) {
            int code = response.code();
            KLog.d("响应HTTP CODE=%s", code);
            // The status comes from the HTTP code; for a server error the response's reason phrase
            // replaces the result text.
            setStatus(code);
            if (taskResult.isServerError()) {
                taskResult.setResult(response.message());
            }
        } else {
            // With neither an error nor a response, the outcome counts as empty data rather than
            // as a failure.
            setDataEmpty();
        }
        // after() runs only on the first completion; a task already marked done, for example by
        // cancel(), skips it but still notifies the listener.
        if (!isDone) {
            after();
        }
        isDone = true;
        if (mOnTaskCompleteListener != null) {
            mOnTaskCompleteListener.taskComplete(taskResult);
        }
    }

    public TaskResult getResult() {
        return taskResult;
    }

    public String getTAG() {
        return TAG;
    }

    public HttpRequestImpl getHttpRequest() {
        return httpRequest;
    }

    public void setOnTaskCompleteListener(OnTaskCompleteListener onTaskCompleteListener) {
        this.mOnTaskCompleteListener = onTaskCompleteListener;
    }

    /**
     * 取消请求<br/>
     * 清除网络结果对象，并将状态置为取消
     */
    public void cancel() {
        // Setting isDone makes a later complete() skip after() and stops doExecute from starting
        // this task again until reset().
        isDone = true;
        isCancel = true;
        // The request may have no network result yet, hence the null check.
        NetResult netResult = httpRequest.getNetResult();
        if (netResult != null) {
            netResult.clear();
        }
        taskResult.setStatus(TaskStatus.cancel);
    }

    protected void haveNoNet() {
        taskResult.setStatus(TaskStatus.noNet);
        taskResult.setError("当前没有可用网络");
    }

    protected void timeout() {
        taskResult.setStatus(TaskStatus.TimeOut);
        taskResult.setError("网络请求超时，请检查您的网络");
    }

    protected void failure() {
        taskResult.setStatus(TaskStatus.Failure);
        taskResult.setError("网络加载失败，请稍后重试");
    }

    protected void unauthorized() {
        taskResult.setStatus(TaskStatus.Unauthorized);
        taskResult.setError("登录超时，请重新登录");
    }

    protected void ServerError() {
        taskResult.setStatus(TaskStatus.ServerError);
        taskResult.setError("服务器异常");
    }

    protected void setDataEmpty() {
        taskResult.setStatus(TaskStatus.DataEmpty);
        taskResult.setError("查无数据");
    }

    /**
     * Records the HTTP code, maps it to a TaskStatus through TaskStatus, and attaches the matching
     * error text for the four error statuses; any other status leaves the error untouched.
     */
    protected void setStatus(int httpStatucCode) {
        taskResult.setCode(httpStatucCode);
        taskResult.setStatus(TaskStatus.success.getStatus(httpStatucCode));
        switch (taskResult.getStatus()) {
            case Failure:
                taskResult.setError("网络加载失败，请稍后重试");
                break;
            case Unauthorized:
                taskResult.setError("登录超时，请重新登录");
                break;
            case TimeOut:
                taskResult.setError("网络请求超时，请检查您的网络");
                break;
            case ServerError:
                taskResult.setError("服务器异常");
                break;
            default:
                break;
        }
    }

    /**
     * 回调接口
     */
    public interface OnTaskCompleteListener {
        void taskComplete(TaskResult taskResult);
    }

    /**
     * Called by the service just before doTask(); it also sets isAllowRepeat to true.
     */
    public void taskExcuting() {
        isExcuting = true;
        isAllowRepeat = true;
    }

    public boolean isExcuting() {
        return isExcuting;
    }

    public boolean isAllowRepeat() {
        return isAllowRepeat;
    }

    public void setAllowRepeat(boolean allowRepeat) {
        isAllowRepeat = allowRepeat;
    }

    /**
     * Called from the service's sendComplete when this task's result is posted.
     */
    public void taskDone() {
        isDone = true;
        isExcuting = false;
    }

    public boolean isDone() {
        return isDone;
    }

    /**
     * Assigns a new result rather than clearing the old one, so a TaskResult handed out by an
     * earlier run keeps its values.
     */
    public void reset() {
        isDone = false;
        isCancel = false;
        isExcuting = false;
        taskResult = new TaskResult(TAG, TaskStatus.success);
    }

    @Override
    public boolean equals(Object o) {
        // Two tasks are equal only when their random TAGs match, so separate instances are never
        // equal even with identical requests.
        return o instanceof HttpTask && TAG.equals(((HttpTask) o).getTAG());
    }

    public TaskResult getPreResult() {
        return preResult;
    }

    /**
     * The queue service sets this to the preceding task's result before this task runs.
     */
    public void setPreResult(TaskResult preResult) {
        this.preResult = preResult;
    }

}

/*
 * Runs a group of HttpTask objects on a thread pool and delivers their start, progress and
 * completion events to a Progress view and to subclass hooks on the Android main thread. Worker
 * threads call sendStart, sendProgress and sendComplete, which post messages to a main-looper
 * Handler; handleMessage then calls onStart, onProgress or onFinish. onFinish stores each result
 * and reports it through onComplete. Once every task is done or any task fails, it hides the view,
 * reports the whole result map and resets the tasks for another run. An error cancels the other
 * tasks, and the view's retry and cancel actions are wired to retry() and cancel().
 */
package com.zenvito.component.network.service.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zenvito.component.network.exception.NetError;
import com.zenvito.component.network.service.CancelListener;
import com.zenvito.component.network.service.INetService;
import com.zenvito.component.network.service.Progress;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.ThreadPoolTool;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 网络请求服务
 */
public abstract class NetService implements INetService, HttpTask.OnTaskCompleteListener {

    /**
     * Message codes for the internal handler; only their distinctness matters to the switch in
     * handleMessage.
     */
    private static final int MESSAGE_COMPLETE = 0x0010;
    private static final int MESSAGE_START = 0x0011;
    private static final int MESSAGE_ONPROGRESS = 0x0012;
    /**
     * NetService请求的HTTP
     */
    protected Map<String, HttpTask> httpTasks = new HashMap<>();
    /**
     * 回调返回总结果数组
     */
    protected Map<String, TaskResult> taskResults = new HashMap<>();

    protected Progress progress = null;
    /**
     * True while the progress view is shown; isShow() reports false whenever no view is set.
     */
    protected boolean isShow = false;
    /**
     * Set by cancel() and cleared by onStart(), which runs on the main thread after execute()
     * posts its start message.
     */
    protected boolean isCancel = false;
    /**
     * Starts at 100 per task; execute() multiplies it by the task count.
     */
    protected float maxProgress = 100;
    /**
     * Created lazily by getHandler() and bound to the main looper, so every message posted through
     * it is handled on the UI thread.
     */
    private Handler mHandler;

    public NetService() {
        super();
    }

    public NetService(Map<String, HttpTask> httpTasks) {
        // The caller's map is assigned directly, so tasks added later through addHttpTask land in
        // that same map.
        this.httpTasks = httpTasks;
    }

    /**
     * 子类可重写方法处理http 任务
     *
     * @param httpTask 任务对象
     */
    @Override
    public INetService addHttpTask(HttpTask... httpTask) {
        // A null array and null entries are skipped; a task whose TAG is already present replaces
        // the earlier entry.
        if (httpTask != null && httpTask.length > 0) {
            for (HttpTask tempTask : httpTask) {
                if (tempTask != null) {
                    tempTask.setOnTaskCompleteListener(this);
                    httpTasks.put(tempTask.getTAG(), tempTask);
                }
            }
        }
        return this;
    }

    /**
     * 添加进度回调处理
     *
     * @param progress 进度处理view
     */
    @Override
    public INetService addProgress(Progress progress) {
        this.progress = progress;
        if (progress != null) {
            // Listeners already set on the view are kept; only missing ones are pointed at this
            // service.
            if (!progress.isSetRetry()) {
                progress.setRetryListener(new RetryListener() {
                    @Override
                    public void retry() {
                        NetService.this.retry();
                    }
                });
            }
            if (!progress.isSetCancel()) {
                progress.setCancelListener(new CancelListener() {
                    @Override
                    public void cancel() {
                        NetService.this.cancel();
                    }
                });
            }
        }
        return this;
    }

    @Override
    public void execute() {
        sendStart();
        // Example: two tasks with a maxProgress of 100 give 200.
        maxProgress = httpTasks.size() * maxProgress;
        // Iterates a snapshot of the keys and starts each task without waiting for the others.
        for (String key : getTaskKeys()) {
            doExecute(httpTasks.get(key));
        }

    }

    /**
     * 执行网络队列
     *
     * @param httpTask 执行对象
     */
    protected void doExecute(final HttpTask httpTask) {
        /**
         * 已完成的任务不再执行；不允许重复的任务，同时只允许运行一个
         */
        if (!httpTask.isDone() && (httpTask.isAllowRepeat() || !httpTask.isExcuting())) {
            // A failure while registering the progress listeners is logged, and the request still
            // runs.
            try {
                httpTask.getHttpRequest().addRequestProgress((bytesWritten, contentLength, done) -> {
                    String TAG = httpTask.getTAG();
                    NetProgress netProgress = new NetProgress(TAG, bytesWritten, contentLength, done, true);
                    sendProgress(netProgress);
                }).addResponseProgress((bytes, contentLength, done) -> {
                    String TAG = httpTask.getTAG();
                    NetProgress netProgress = new NetProgress(TAG, bytes, contentLength, done, false);
                    sendProgress(netProgress);
                });
            } catch (Exception e) {
                Log.e("NetService", e.toString());
            }

            // The request runs on a pool thread; the lambda hands the task's result back to the
            // pool when it ends.
            ThreadPoolTool.getInstance().execute(() -> {
                try {
                    // When before() returns false, doTask() is skipped and the current result is
                    // posted as is, so the task still reaches onFinish.
                    if (httpTask.before()) {
                        httpTask.taskExcuting();
                        httpTask.doTask();
                    } else {
                        sendComplete(httpTask.getResult());
                    }
                } catch (NetError netError) {
                    // cancel() marks the task done; the status is then set to failure, so onFinish
                    // reports the error. The error text and the NetError are attached.
                    httpTask.cancel();
                    TaskResult taskResult = httpTask.getResult();
                    if (taskResult == null) {
                        taskResult = new TaskResult(httpTask.getTAG(), TaskStatus.Failure);
                    }
                    taskResult.setStatus(TaskStatus.Failure);
                    taskResult.setError(netError.getMessage());
                    taskResult.setNetError(netError);
                    sendComplete(taskResult);
                }
                return httpTask.getResult();
            });
        }
    }

    @Override
    public void taskComplete(TaskResult taskResult) {
        //加入后台处理方法
        doBackground(taskResult);
        // Posting happens only after doBackground returns, so the main-thread handling sees any
        // change it made to the result.
        sendComplete(taskResult);
    }

    /**
     * NetService执行开始处理方法
     */
    @Override
    public void onStart() {
        isCancel = false;
    }

    /**
     * 进度回调
     *
     * @param progress 进度下载
     * @param isDone   是否完成
     * @param isUp     是否上传
     */
    @Override
    public void onProgress(float progress, boolean isDone, boolean isUp) {
    }

    /**
     * cancel会取消NetService所以线程
     */
    @Override
    public void cancel() {
        // Pool jobs are cancelled by key first, then each task is marked cancelled so a result
        // that still arrives carries the cancel status.
        isCancel = true;
        for (String key : getTaskKeys()) {
            ThreadPoolTool.getInstance().cancel(key);
        }
        for (String key : getTaskKeys()) {
            HttpTask httpTask = httpTasks.get(key);
            if (httpTask != null) {
                httpTask.cancel();
            }
        }

        if (isShow()) {
            hideProgress();
        }
    }

    public boolean isCancel() {
        return this.isCancel;
    }

    /**
     * 重新执行
     */
    @Override
    public void retry() {
        // cancel stops current work, resetTask clears done flags and old results so doExecute
        // accepts the tasks again, and execute starts them all anew.
        cancel();
        this.resetTask();
        this.execute();
    }

    private void resetTask() {
        // Each task gets cleared flags and a fresh TaskResult, and its pool entry is removed by
        // TAG.
        for (String key : getTaskKeys()) {
            httpTasks.get(key).reset();
            ThreadPoolTool.getInstance().remove(key);
        }
        // Clearing the collected results makes isComplete() false again until each task reports
        // anew.
        taskResults.clear();
    }

    /**
     * 判断是否所以请求已经完成
     */
    private boolean isComplete() {
        // An empty task map counts as complete. A task counts once its result has been handed to
        // onFinish on the main thread, not when its own thread finished.
        boolean result = true;

        for (String key : getTaskKeys()) {
            // Example: with tasks A and B where only A has reached onFinish, B has no stored
            // result and the loop returns false.
            if (!httpTasks.get(key).isDone() || !taskResults.containsKey(key)) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * 发送开始消息
     */
    protected void sendStart() {
        // Posting lets showProgress and onStart run on the main thread even when execute() is
        // called elsewhere.
        getHandler(this).obtainMessage(MESSAGE_START).sendToTarget();
    }

    /**
     * 发送完成消息
     */
    protected void sendComplete(TaskResult taskResult) {
        // A result whose tag has no registered task is still posted, only without marking any task
        // done.
        HttpTask httpTask = httpTasks.get(taskResult.getTag());
        if (httpTask != null) {
            // The task is marked done before posting; isComplete() also waits until onFinish has
            // stored its result.
            httpTask.taskDone();
        }
        getHandler(this).obtainMessage(MESSAGE_COMPLETE, taskResult).sendToTarget();
    }

    /**
     * 发送执行进度情况消息
     */
    protected void sendProgress(NetProgress progress) {
        // Each byte-count update becomes one message, so the view is updated on the main thread in
        // posting order.
        getHandler(this).obtainMessage(MESSAGE_ONPROGRESS, progress).sendToTarget();
    }

    /**
     * 进度回调处理
     *
     * @return 进度回调处理
     */
    protected Progress getProgressView() {
        return this.progress;
    }

    /**
     * 是否显示加载提示对话框
     *
     * @return boolean 是否显示
     */
    protected boolean isShow() {
        return this.progress == null ? false : this.isShow;
    }

    /**
     * 显示加载提示框
     */
    protected void showProgress() {
        this.isShow = true;
        if (this.progress != null) {
            this.progress.showProgress();
        }
    }

    protected void hideProgress() {
        this.isShow = false;
        if (this.progress != null) {
            this.progress.hideProgress();
        }
    }

    protected void nodataProgress() {
        this.isShow = false;
        if (this.progress != null) {
            this.progress.noData();
        }
    }

    /**
     * Like hideProgress and nodataProgress, this clears isShow before handing the view the failing
     * tag and result.
     */
    protected void errorProgress(String TAG, TaskResult error) {
        this.isShow = false;
        if (this.progress != null) {
            this.progress.onError(TAG, error);
        }
    }

    /**
     * Copies the keys into a new array, so the loops that cancel or reset tasks do not iterate the
     * live key set.
     */
    protected String[] getTaskKeys() {
        Set<String> keySet = httpTasks.keySet();
        String[] keys = new String[keySet.size()];
        return keySet.toArray(keys);
    }

    protected Map<String, HttpTask> getHttpTasks() {
        return httpTasks;
    }

    /**
     * 获取handler对象
     *
     * @return handler
     */
    private Handler getHandler(final NetService netService) {
        // The lock is the HttpTask class, shared by all instances, so worker threads posting at
        // the same time get the same handler.
        synchronized (HttpTask.class) {
            if (mHandler == null) {
                mHandler = new InternalHandler(netService);
            }
            return mHandler;
        }
    }

    /**
     * 处理结果内容对象
     */
    protected void onFinish(TaskResult taskResult) {
        // Stored first so the isComplete() check below counts this task.
        this.putTaskResult(taskResult.getTag(), taskResult);
        TaskStatus status = taskResult.getStatus();

        // A cancelled result only hides the view; no onComplete call and no completion check
        // follow.
        if (status == TaskStatus.cancel) {

            this.hideProgress();
        } else {
            boolean isError = false;
            // 任务完成的处理方法
            if (status.isFailure() || status.isServerError() || status.isTimeOut() || status.isUnauthorized() || status.isNoNet()) {
                isError = true;
                // The message is saved because cancel() below marks every task as cancelled. This
                // TaskResult can be that task's own result object, so the status and message are
                // put back afterwards.
                String errorMsg = taskResult.getError();
                this.cancel();
                taskResult.setStatus(status);
                taskResult.setError(errorMsg);
            }
            if (!status.isCancel()) {
                onComplete(taskResult);
            }
            // A single error ends the whole run at once, without waiting for the other tasks.
            if (this.isComplete() || isError) {
                this.hideProgress();
                if (isError) {
                    errorProgress(taskResult.getTag(), taskResult);
                }
                // The no-data view is shown only for a service with exactly one task whose result
                // is empty data.
                if (this.getHttpTasks().size() == 1 && status.isDataEmpty()) {
                    this.nodataProgress();
                }
                if (!status.isCancel()) {
                    onComplete(taskResults);
                }
                // 已经全部执行完成，重置
                this.resetTask();
            }

        }
    }

    private void putTaskResult(String tag, TaskResult taskResult) {
        this.taskResults.put(tag, taskResult);
    }

    /**
     * 进度处理对象
     */
    private class NetProgress {
        /**
         * 获取当前 已完成的字节数
         */
        private long bytes;
        /**
         * 总字节数
         */
        private long contentLength;
        /**
         * 是否完成标识
         */
        private boolean done;

        private final String TAG;

        /**
         * True for request upload events and false for response download events, as set by
         * doExecute.
         */
        private final boolean isUp;

        public NetProgress(String TAG, long bytesWritten, long contentLength, boolean done, boolean isUp) {
            this.bytes = bytesWritten;
            this.contentLength = contentLength;
            this.done = done;
            this.TAG = TAG;
            this.isUp = isUp;
        }

        public long getBytes() {
            return bytes;
        }

        public void setBytes(long bytesWritten) {
            this.bytes = bytesWritten;
        }

        public long getContentLength() {
            return contentLength;
        }

        public void setContentLength(long contentLength) {
            this.contentLength = contentLength;
        }

        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        public String getTAG() {
            return TAG;
        }

        public boolean isUp() {
            return isUp;
        }
    }

    /**
     * 用于与UI交互的Handler
     */
    private static class InternalHandler extends Handler {
        /*
         * 弱引用来防止handler使NetService泄漏
         */
        WeakReference<NetService> service = null;

        public InternalHandler(NetService netService) {
            // Bound to the main looper, so handleMessage runs on the UI thread no matter which
            // thread posted.
            super(Looper.getMainLooper());
            // Held weakly; once the service is collected, pending messages are dropped by the null
            // check in handleMessage.
            service = new WeakReference<>(netService);
        }

        @Override
        public void handleMessage(Message msg) {
            NetService netService = service.get();
            if (netService == null) {
                return;
            }
            int progress = 0;

            switch (msg.what) {
                case MESSAGE_COMPLETE:
                    TaskResult taskResult = (TaskResult) msg.obj;
                    netService.onFinish(taskResult);
                    break;

                case MESSAGE_START:
                    // A view that is already shown is hidden first, so showProgress() starts again
                    // from a hidden view.
                    if (netService.isShow()) {
                        netService.hideProgress();
                    }
                    netService.showProgress();
                    netService.onStart();
                    break;

                case MESSAGE_ONPROGRESS:
                    NetProgress netProgress = (NetProgress) msg.obj;
                    // Upload and download use the same formula: 512 of 2048 bytes gives (512 /
                    // 2048) * 100 = 25, truncated to an int.
                    if (netProgress.isUp) {
                        float writtenByte = netProgress.getBytes();
                        float length = netProgress.getContentLength();
                        progress = (int) ((writtenByte / length) * 100);
                    } else {
                        float readByte = netProgress.getBytes();
                        float length = netProgress.getContentLength();
                        progress = (int) ((readByte / length) * 100);
                    }
                    netService.onProgress(progress, netProgress.isDone(), netProgress.isUp());
                    // The subclass hook gets every update; the view gets it only while it is
                    // shown.
                    if (netService.isShow()) {
                        netService.progress.onProgress(progress, netProgress.isDone(), netProgress.isUp());
                    }
                    break;
            }
        }
    }
}

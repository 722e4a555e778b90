/*
 * Contract for a network service: addHttpTask and addProgress return the service, so calls chain
 * before execute, while retry and cancel act on the run. The five hooks mirror ICallBack, so an
 * implementation can relay each event to a callback.
 */
package com.zenvito.component.network.service;

import com.zenvito.component.network.service.impl.HttpTask;

import java.util.Map;

public interface INetService   {

    /**
     * 添加任务
     * @param mIHttpTasks
     * @return
     */
    public INetService addHttpTask(HttpTask... mIHttpTasks);

    /**
     * 设置 进度条
     * @param iProgress
     * @return
     */
    public INetService addProgress(Progress iProgress);

    /**
     * 重新执行
     */
    public  void retry();

    /** 取消任务 */
    public  void cancel();

    /** 执行网络任务 */
    public void execute();

    public void onStart();

    public void onProgress(float curProgress, boolean isDone, boolean isUpload);

    public void onComplete(Map<String, TaskResult> result);

    public void onComplete(TaskResult result);

    public void doBackground(TaskResult result);
}

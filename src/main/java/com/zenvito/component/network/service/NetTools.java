/*
 * Static entry points that run HttpTask requests through a service object built for each call.
 * Each excute or excuteQueue overload builds a fresh service wrapping the given ICallBack. It adds
 * the tasks and, when one is given, a Progress, then calls execute. excute uses NetService and
 * excuteQueue uses NetQueueService. The service's five hooks forward unchanged to the callback, so
 * callers see start, progress, per-task and overall completion through one object, and nothing is
 * kept between calls.
 */
package com.zenvito.component.network.service;

import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.network.service.impl.NetQueueService;
import com.zenvito.component.network.service.impl.NetService;

import java.util.List;
import java.util.Map;

public class NetTools {

    /**
     * No-op ICallBack with every method body empty, so callers can subclass it and override only
     * the events they care about.
     */
    public static class CallBack implements ICallBack  {


        /**
         * 所有任务完成
         *
         * @param result 最后的结果
         */
        @Override
        public void onComplete(Map<String, TaskResult> result) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(float curProgress, boolean isDone, boolean isUpload) {

        }

        /**
         * 单个任务完成
         *
         * @param result Exception obj or other obj
         */
        @Override
        public void onComplete(TaskResult result) {

        }

        @Override
        public void doBackground(TaskResult result) {

        }


    }

    /**
     * 启动网络请求
     * @param iHttpTasks
     * @param callBack
     */
    public static void excute(List<HttpTask> iHttpTasks, Progress mProgress, ICallBack callBack ) {
        // A new service is built on every call, so the tasks added here belong to this call only.
        INetService mNetService = buildNetService(  callBack );

        // The array is sized to the list, so toArray fills it in place; an empty list passes a
        // zero-length array to addHttpTask.
        HttpTask[] iHttpTaskArrays = new HttpTask[iHttpTasks.size()];
        iHttpTaskArrays = iHttpTasks.toArray(iHttpTaskArrays);
        mNetService.addHttpTask(iHttpTaskArrays);
        // Progress is attached before execute so it is in place when the run starts.
        mNetService.addProgress(mProgress);
        mNetService.execute();
    }

    /**
     * 启动网络请求
     * @param iHttpTasks
     * @param callBack
     */
    public static void excute(List<HttpTask> iHttpTasks,   ICallBack callBack ) {
        INetService mNetService = buildNetService(  callBack );

        HttpTask[] iHttpTaskArrays = new HttpTask[iHttpTasks.size()];
        iHttpTaskArrays = iHttpTasks.toArray(iHttpTaskArrays);
        mNetService.addHttpTask(iHttpTaskArrays);

        // This overload adds no Progress.
        mNetService.execute();
    }

    /**
     * 单个请求
     * @param mIHttpTask
     * @param callBack
     */
    public static void excute(HttpTask mIHttpTask, Progress iProgress,  ICallBack callBack) {
        INetService mNetService = buildNetService(  callBack );
        // The single task reaches the varargs addHttpTask as a one-element array.
        mNetService.addHttpTask(mIHttpTask);
        mNetService.addProgress(iProgress);
        mNetService.execute();
    }

    /**
     * 单个请求
     * @param mIHttpTask
     * @param callBack
     */
    public static void excute(HttpTask mIHttpTask, ICallBack callBack) {
        INetService mNetService = buildNetService(  callBack );
        mNetService.addHttpTask(mIHttpTask);
        mNetService.execute();
    }


    /**
     * 执行多个请求
     * @param mIHttpTask
     * @param callBack
     */
    public static void excute(ICallBack callBack,HttpTask...mIHttpTask) {
        INetService mNetService = buildNetService(  callBack );
        mNetService.addHttpTask(mIHttpTask);
        mNetService.execute();
    }

    /**
     * 执行多个请求
     * @param mIHttpTask
     * @param callBack
     */
    public static void excute(ICallBack callBack,Progress iProgress,HttpTask...mIHttpTask) {
        INetService mNetService = buildNetService(  callBack );
        mNetService.addProgress(iProgress);
        mNetService.addHttpTask(mIHttpTask);
        mNetService.execute();
    }

    /**
     * Same as the varargs excute, but the service comes from buildQueueService on NetQueueService
     * instead of NetService.
     */
    public static void excuteQueue(ICallBack callBack,HttpTask...mIHttpTask) {
        INetService mNetService = buildQueueService(  callBack );
        mNetService.addHttpTask(mIHttpTask);
        mNetService.execute();
    }


    public static void excuteQueue(ICallBack callBack,Progress iProgress,HttpTask...mIHttpTask) {
        INetService mNetService = buildQueueService(  callBack );
        mNetService.addProgress(iProgress);
        mNetService.addHttpTask(mIHttpTask);
        mNetService.execute();
    }


    /**
     * Wraps the callback in an anonymous NetService whose five hooks each call the same-named
     * method of callBack. callBack must be non-null, or the first hook to fire throws
     * NullPointerException. It is public, unlike buildQueueService, so callers can hold the
     * service and reach retry or cancel.
     */
    public static INetService buildNetService(final  ICallBack callBack){
        NetService mNetService  = new NetService() {
            @Override
            public void onStart() {
                callBack.onStart();
            }
            @Override
            public void onProgress(float curProgress, boolean isDone, boolean isUpload) {
                callBack.onProgress( curProgress,  isDone,  isUpload);
            }

            @Override
            public void onComplete(Map<String, TaskResult> result) {
                callBack.onComplete(result);
            }


            @Override
            public void onComplete(TaskResult result) {
                callBack.onComplete(result);
            }
            @Override
            public void doBackground(TaskResult result)
            {
                callBack.doBackground( result);
            }

        };

        return mNetService;
    }


    /**
     * Mirror of buildNetService built on NetQueueService; being private, queued runs start only
     * through excuteQueue.
     */
    private static INetService buildQueueService(final  ICallBack callBack){
        NetQueueService mNetService  = new NetQueueService() {
            @Override
            public void onStart() {
                callBack.onStart();
            }
            @Override
            public void onProgress(float curProgress, boolean isDone, boolean isUpload) {
                callBack.onProgress( curProgress,  isDone,  isUpload);
            }

            @Override
            public void onComplete(Map<String, TaskResult> result) {
                callBack.onComplete(result);
            }


            @Override
            public void onComplete(TaskResult result) {
                callBack.onComplete(result);
            }

            @Override
            public void doBackground(TaskResult result)
            {
                callBack.doBackground( result);
            }

        };

        return mNetService;
    }




}

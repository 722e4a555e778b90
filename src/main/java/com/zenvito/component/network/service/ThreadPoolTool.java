/*
 * Process-wide thread pool wrapper reached through getInstance, keeping futures of finished
 * TaskResult tasks in a synchronized map keyed by result tag. init must run before any execute,
 * since the executor field starts null. Each execute variant swaps in a new cached pool if the
 * current one was shut down. Cancelling by tag marks the stored result cancelled, clears its
 * NetResult and drops the entry, and close cancels everything before shutting the pool down.
 */
package com.zenvito.component.network.service;

import com.zenvito.component.network.KLog;
import com.zenvito.component.network.net.NetResult;
import com.zenvito.component.network.service.impl.HttpTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolTool {

    private ExecutorService service=null;
    /**
     * Holds futures keyed by result tag so cancel(String) can find them. Entries are removed by
     * cancel, or by remove once the service that ran the task has finished it.
     */
    private Map<String, Future<TaskResult>> futureMap = Collections.synchronizedMap(new HashMap<String, Future<TaskResult>>());

    private ThreadPoolTool() {
    }

    /**
     * The single instance is created by class initialization on the first getInstance call.
     */
    private static class SingletonHolder {
        static ThreadPoolTool instance = new ThreadPoolTool();
    }

    public static ThreadPoolTool getInstance() {
        return SingletonHolder.instance;
    }
    public interface CallBack<T> {
        public void complete(T result) ;
    }

    public void init() {
        // Three core threads, up to 150, with idle extra threads ending after 60 seconds. A
        // SynchronousQueue buffers nothing, so each submit needs an idle or new thread and is
        // rejected once 150 are busy.
        service = new ThreadPoolExecutor(3, 150,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
    }
    @SuppressWarnings("unchecked")
    public void execute(Runnable task) throws Exception {

        if(service.isShutdown()){
            service = Executors.newCachedThreadPool();
        }
        if (task == null)
            throw new Exception("Runnable is NULL<%s>");

        service.submit((Runnable) task);
    }

    @SuppressWarnings("unchecked")
    public  <T>  Future<T> execute(Runnable task,T result) throws Exception {
        if(service.isShutdown()){
            service = Executors.newCachedThreadPool();
        }
        if (task == null)
            throw new Exception("Runnable is NULL<%s>");

        return service.submit(task, result);
    }


    /**
     * 启动线程
     * @param task
     */
    public void execute(Callable<TaskResult> task) {

        if(service.isShutdown()){
            service = Executors.newCachedThreadPool();
        }
        if (task == null)
            return;

        Future<TaskResult> mFuture = null;
        try {
            // Blocks the caller until the task finishes, because get() waits; the future is stored
            // only after that, under the tag of a non-null result.
            mFuture = service.submit(task);
            if(mFuture.get()!=null) {
                futureMap.put(mFuture.get().getTag(), mFuture);
            }
        } catch (Exception e) {
            try {
                // On failure the future is cancelled by tag only if its result can still be
                // fetched; the exception is logged and not rethrown.
                if(mFuture!=null && mFuture.get()!=null) {
                    TaskResult mTaskResult = mFuture.get();
                    cancel(mTaskResult.getTag());
                }
                KLog.e( e.getMessage(), e);
            } catch (Exception e1) {
                KLog.e( e.getMessage(), e1);
            }
        }
    }


    /** 取消所有任务 */
    public void cancelAll(){
        // Keys are copied first because cancel removes entries from the map while looping.
        String[] keys = new String[futureMap.size()];
        String[] keys1 = futureMap.keySet().toArray(keys);
        cancelAll(keys1);
    }
    /** 取消指定的任务 */
    public void cancelAll(String...keys){
        if(keys!=null && keys.length>0) {
            for (String tag : keys) {
                cancel(tag);
            }
        }
    }
    public void cancel(String key){
        Future<TaskResult> mFuture   =  futureMap.get(key);
        // Only a stored, not yet cancelled future is handled; unknown keys do nothing.
        if((mFuture!=null && !mFuture.isCancelled() )) {
            try {
                // get() returns at once here, since futures are stored only after completing, so
                // the result can be marked cancelled and its NetResult cleared.
                TaskResult mTaskResult = mFuture.get();
                mTaskResult.setStatus(TaskStatus.cancel);
                mTaskResult.setError("已取消操作");
                NetResult mNetResult = mTaskResult.getNetResult();
                if(mNetResult !=  null) {
                    mNetResult.clear();
                }
            } catch (Exception e) {
                KLog.e( e);
            }
            mFuture.cancel(true);
            futureMap.remove(key);
        }
    }
    /** 移除已完成的任务, 不改动其结果 */
    public void remove(String key){
        futureMap.remove(key);
    }
    /** 取消指定的任务 */
    public void cancel(HttpTask...mIHttpTasks){
        if(mIHttpTasks!=null && mIHttpTasks.length>0){
            String tag;
            for(HttpTask mIHttpTask:mIHttpTasks){
                tag = mIHttpTask.getTAG();
                cancel(tag);
            }
        }
    }

    /**
     * 关闭线程，销毁线程池
     */
    @SuppressWarnings("static-access")
    public void close() {

        KLog.i("======================================");
        KLog.i("=============   关闭线程池   ===========");
        KLog.i("======================================");
        cancelAll();
        shutdownAndAwaitTermination();

    }



    /**
     * @Description 关闭线程池
     */
    private void shutdownAndAwaitTermination() {
        // Stops new submissions and waits up to 60 s, then interrupts running tasks and waits up
        // to 60 s more. An interrupt while waiting forces shutdownNow and restores the thread's
        // interrupt flag.
        service.shutdown();
        try {
            if (!service.awaitTermination(60, TimeUnit.SECONDS)) {
                service.shutdownNow();
                if (!service.awaitTermination(60, TimeUnit.SECONDS))
                    System.err.println("Pool did not terminate");
            }
        } catch (InterruptedException ie) {
            service.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * @Description: 线程回调
     *  @throws Exception
     */
    @SuppressWarnings("unchecked")
    public  <T>  void execute(Callable<T> task,CallBack<T> callBack) throws Exception {

        if(service.isShutdown()){
            service = Executors.newCachedThreadPool();
        }
        if (task == null)
            throw new Exception("Runnable is NULL<%s>");
        // A completion service around a single task, so take() waits for exactly that task; an
        // exception it throws surfaces from get() as ExecutionException.
        ExecutorCompletionService<T> ecs = new ExecutorCompletionService(service);
        ecs.submit((Callable<T>) task);
        Future<T> future =  ecs.take();
        T result = future.get();
        // callBack runs on the calling thread and is skipped for a null result.
        if(null  != result){
            callBack.complete(result);
        }
    }



}

/*
 * Runs HTTP tasks one after another instead of all at once, passing each finished task's result to
 * the next. addHttpTask links the tasks into a chain of QueueTask nodes keyed by task TAG. execute
 * starts only the head. taskComplete starts the successor only when the finished task succeeded or
 * returned empty data, so any other outcome ends the chain.
 */
package com.zenvito.component.network.service.impl;

import com.zenvito.component.network.service.INetService;
import com.zenvito.component.network.service.TaskResult;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 队列网络请求处理
 */
public abstract class NetQueueService extends NetService {

    /**
     * Chain nodes keyed by task TAG; each node names its successor by TAG.
     */
    private Map<String, QueueTask> queueTaskMap = new HashMap<>();
    /**
     * 第一个任务
     */
    private QueueTask mFirstTask;
    /**
     * 临时TAG
     */
    private String mTempTag;

    /**
     * 采用有序塞进队列，然后按队列顺序执行<br/>
     * 跳过传进来是空值的对象<br/>
     * 队列里的HttpTask可通过getPreResult()方法获取上一个请求结果
     */
    @Override
    public INetService addHttpTask(HttpTask... httpTask) {
        // Index of the slot that may become the head; it moves past leading nulls. Example: for
        // [null, A, null, B] it becomes 1 at index 0, A becomes the head at index 1, the null at
        // index 2 is skipped, and B is linked after A at index 3.
        int firstPosition = 0;
        for (int i = 0; i < httpTask.length; i++) {
            if (httpTask[i] != null) {
                httpTask[i].setOnTaskCompleteListener(this);
                QueueTask tempTask = new QueueTask(httpTask[i]);
                // The task is also registered in the parent map so sendComplete, cancel() and
                // retry() reach it.
                getHttpTasks().put(httpTask[i].getTAG(), httpTask[i]);
                if (i == firstPosition) {
                    mFirstTask = tempTask;
                    mTempTag = tempTask.getTAG();
                    queueTaskMap.put(mTempTag, mFirstTask);
                } else {
                    // mTempTag names the last node added, so the new node is attached to that
                    // node's next pointer.
                    QueueTask queueTask = queueTaskMap.get(mTempTag);
                    queueTask.setNext(tempTask.getTAG());
                    mTempTag = tempTask.getTAG();
                    queueTaskMap.put(tempTask.getTAG(), tempTask);
                }
            } else if (i == firstPosition) {
                // 仅跳过开头的空值，中间的空值不影响队列头
                firstPosition++;
            }
        }
        return this;
    }

    @Override
    public void execute() {
        sendStart();
        // Example: three tasks with a maxProgress of 100 give 300.
        maxProgress = httpTasks.size() * maxProgress;
        if (this.mFirstTask != null) {
            // Only the head runs here; each later task is started from taskComplete.
            doExecute(this.mFirstTask.getHttpTask());
        }
    }

    @Override
    public void taskComplete(TaskResult taskResult) {
        doBackground(taskResult);
        sendComplete(taskResult);
        // Only a successful or empty-data result continues the chain; any other status stops it
        // here.
        if (taskResult.getStatus().isSuccess() || taskResult.getStatus().isDataEmpty()) {
            QueueTask queueTask = queueTaskMap.get(taskResult.getTag());
            // The last node has no successor, so the lookup below yields null and the chain ends.
            String netTag = queueTask.getNext();
            QueueTask nextTask = queueTaskMap.get(netTag);
            if (nextTask != null) {
                HttpTask httpTask = nextTask.getHttpTask();
                // The next task reads this result through getPreResult().
                httpTask.setPreResult(taskResult);
                doExecute(httpTask);
            }
        }
    }

    /**
     * Chain node wrapping one task; its TAG copies the task's TAG, so result tags map straight to
     * nodes.
     */
    private class QueueTask {

        private HttpTask httpTask;

        private String TAG;
        /**
         * 下一个节点Node TAG
         */
        private String next;
        /**
         * 前一个节点Node TAG
         */
        private String prvious;

        public QueueTask(HttpTask httpTask) {
            this.httpTask = httpTask;
            this.TAG = httpTask.getTAG();
        }

        public String getTAG() {
            return TAG;
        }

        public void setTAG(String TAG) {
            this.TAG = TAG;
        }

        public HttpTask getHttpTask() {
            return httpTask;
        }

        public void setHttpTask(HttpTask httpTask) {
            this.httpTask = httpTask;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public String getPrvious() {
            return prvious;
        }

        public void setPrvious(String prvious) {
            this.prvious = prvious;
        }
    }

}

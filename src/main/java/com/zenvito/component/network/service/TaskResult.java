/*
 * Holds the outcome of one task: its tag, a TaskStatus, an optional NetResult, an error text, a
 * numeric code and a result object. Status predicates delegate to the TaskStatus. Response and
 * network-error accessors reach through the NetResult and tolerate its absence. Identity rests on
 * the tag alone, which is how results are matched back to the HttpTask with the same tag.
 */
package com.zenvito.component.network.service;

import com.zenvito.component.network.exception.NetError;
import com.zenvito.component.network.net.NetResult;
import com.zenvito.component.network.service.impl.HttpTask;

import okhttp3.Response;

public class TaskResult {

    /**
     * Starts at 200, the code of TaskStatus.success; setStatus leaves it unchanged, so it follows
     * the status only when setCode is called.
     */
    private int code = TaskStatus.success.getCode();

    /** TAG */
    private String mTag;

    /** 结果的 状态 */
    private TaskStatus mStatus;

    /** 网络返回的结果,含有异常出错消息,结果.. */
    private NetResult mNetResult;

    /** 错误消息 */
    private String error;

    /** 结果 */
    private Object mResult;


    /**
     * A null status is accepted here, but the status predicates such as isSuccess then throw
     * NullPointerException, since each calls getStatus() directly.
     */
    public TaskResult(String tag, TaskStatus status) {
        this.mTag = tag;
        this.mStatus = status;
    }

    /**
     * 网络请求的返回信息
     *
     * @return
     */
    public NetResult getNetResult() {
        return mNetResult;
    }

    public void setNetResult(NetResult netResult) {
        this.mNetResult = netResult;
    }




    public String getTag() {
        return mTag;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    /**
     * 获取结果的 返回的 状态
     *
     * @return
     */
    public TaskStatus getStatus() {
        return mStatus;
    }

    public void setStatus(TaskStatus mStatus) {
        this.mStatus = mStatus;
    }

    public Response getResponse() {
        // Returns null when no NetResult has been set, rather than failing.
        return null != mNetResult ? mNetResult.getResponse() : null;
    }

    public void setNetError(NetError netError) {
        // Without a NetResult the error is dropped, so setNetResult must come first for
        // getNetError to return it.
        if (null != mNetResult) {
            mNetResult.setNetError(netError);
        }
    }

    public NetError getNetError() {
        return null != mNetResult ? mNetResult.getNetError() : null;
    }

    public Object getResult() {
        return mResult;
    }

    public void setResult(Object result) {
        this.mResult = result;
    }

    /**
     * 等同于 Status.success.equals(TaskResult.getStatus())
     *
     * @return
     */
    public boolean isSuccess() {
        return getStatus().isSuccess();
    }

    /**
     * 空数据，没有结果 用于查询的 结果
     *
     * @return
     */
    public boolean isEmptyData() {
        return getStatus().isDataEmpty();
    }

    /**
     * 登录过期
     *
     * @return
     */
    public boolean isUnauthorized() {
        return getStatus().isUnauthorized();
    }

    /**
     * 网络超时
     *
     * @return
     */
    public boolean isTimeOut() {
        return getStatus().isTimeOut();
    }

    /**
     * 服务器出错
     *
     * @return
     */
    public boolean isServerError() {
        return getStatus().isServerError();
    }

    /**
     * 是否取消任务
     *
     * @return
     */
    public boolean isCancel() {
        return getStatus().isCancel();
    }

    /**
     * 无网络
     *
     * @return
     */
    public boolean isNoNet() {
        return getStatus().isNoNet();
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isHaveData() {
        // True only for a non-null result whose toString is non-empty; an empty String counts as
        // no data.
        Object mData = getResult();
        return null != mData && mData.toString().length() > 0;
    }

    @Override
    public String toString() {
        return "TaskResult{" +
                "code=" + code +
                ", mTag='" + mTag + '\'' +
                ", mStatus=" + mStatus +
                ", mNetResult=" + mNetResult +
                ", error='" + error + '\'' +
                ", mResult=" + mResult +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TaskResult that = (TaskResult) o;

        // Equality uses only the tag, so two results with the same tag but different status are
        // equal; mTag must be non-null here and in hashCode.
        return mTag.equals(that.mTag);
    }

    public boolean isTaskResult(HttpTask mIHttpTask) {

        // Null-safe match against the task's TAG, unlike equals; false when either the task or
        // this tag is null.
        return mIHttpTask != null
                && mTag != null
                && mTag.equals(mIHttpTask.getTAG());
    }


    @Override
    public int hashCode() {
        return mTag.hashCode();
    }
}

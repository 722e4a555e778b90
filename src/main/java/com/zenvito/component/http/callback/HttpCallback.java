package com.zenvito.component.http.callback;

/**
 * HTTP请求回调
 */
public interface HttpCallback<T> {

    /**
     * 异常处理
     *
     * @param throwable 异常
     * @return true, 处理完成, 否则交给默认处理
     */
    boolean handleException(Throwable throwable);

    /**
     * 结果处理
     *
     * @param result http返回的对象
     */
    void handleResponse(T result);
}

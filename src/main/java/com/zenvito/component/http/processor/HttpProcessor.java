/*
 * Consumer invoked with a finished request's result of type T.
 */
package com.zenvito.component.http.processor;

/**
 * HTTP请求结果处理
 */
public interface HttpProcessor<T> {

    void process(T result);
}

/*
 * Three-step request contract: before returns a boolean, doTask may throw NetError, then after
 * runs.
 */
package com.zenvito.component.network.service;

import com.zenvito.component.network.exception.NetError;

public interface IHttpTask {

    /**
     * 在请求开始前的逻辑处理
     */
    public boolean before();


    public void  doTask() throws NetError;

    /**
     * 在请求结束后的逻辑处理
     */
    public void after();
}

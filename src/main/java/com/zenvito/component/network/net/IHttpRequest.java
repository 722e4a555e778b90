/*
 * Contract for issuing HTTP requests by verb: GET and DELETE with optional parameter maps, POST
 * and PUT with string content, optional gzip or an attached file, plus file uploads and downloads
 * chosen by HttpMethod. Every method returns void and reports failure by throwing NetError, so any
 * response reaches the caller through the implementation rather than a return value.
 */
package com.zenvito.component.network.net;

import com.zenvito.component.network.exception.NetError;

import java.io.File;
import java.util.Map;

public interface IHttpRequest {

    void get(String url) throws NetError;

    void get(String url, Map<String, String> params) throws NetError;

    void post(String url, String content) throws NetError;

    void post(String url, String content, boolean isGzip) throws NetError;

    void post(String url, Map<String, String> params) throws NetError;

    void put(String url) throws NetError;

    void put(String url, String content) throws NetError;

    void put(String url, String content, File file) throws NetError;

    void put(String url, String contentType, boolean isGzip) throws NetError;

    void delete(String url) throws NetError;

    void delete(String url, Map<String, String> params) throws NetError;

    /**
     * 只更新文件，不更新文件以外的其他字段
     */
    void upload(HttpMethod method, String mimeType, String url, String keyName, File file) throws NetError;

    /**
     * 更新文件和文件所在表其他字段的信息
     */
    void upload(HttpMethod method, String url, Map<String, KeyValue> params) throws NetError;

    /**
     * 只下载文件，不下载文件以外的其他字段
     */
    void download(HttpMethod method, String url) throws NetError;
}

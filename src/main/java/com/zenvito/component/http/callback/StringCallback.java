package com.zenvito.component.http.callback;

/**
 * 返回字符串的请求回调
 */
public interface StringCallback extends HttpCallback<String> {
}

package com.zenvito.component.http.callback;

import com.zenvito.component.http.NextResponse;

/**
 * 获取到原始返回值
 */
public interface ResponseCallback extends HttpCallback<NextResponse> {
}

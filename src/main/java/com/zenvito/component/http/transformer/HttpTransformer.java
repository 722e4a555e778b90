/*
 * Strategy that converts a NextResponse into a T, possibly throwing IOException.
 */
package com.zenvito.component.http.transformer;

import com.zenvito.component.http.NextResponse;

import java.io.IOException;

/**
 * HTTP请求结果转换器
 */
public interface HttpTransformer<T> {

    T transform(NextResponse response) throws IOException;
}

/*
 * Reads the whole response body as a String through NextResponse.string(); any IOException
 * propagates unchanged.
 */
package com.zenvito.component.http.transformer;

import com.zenvito.component.http.NextResponse;

import java.io.IOException;

/**
 * 转换成字符串对象
 */
public class StringTransformer implements HttpTransformer<String> {

    @Override
    public String transform(NextResponse response) throws IOException {
        return response.string();
    }
}

/*
 * Identity transformer that hands back the NextResponse unchanged, leaving all body reading to the
 * caller.
 */
package com.zenvito.component.http.transformer;

import com.zenvito.component.http.NextResponse;

import java.io.IOException;

/**
 * 返回原始的响应结果对象 {@link NextResponse}
 */
public class ResponseTransformer implements HttpTransformer<NextResponse> {

    @Override
    public NextResponse transform(NextResponse response) throws IOException {
        return response;
    }
}

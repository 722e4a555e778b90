/*
 * An okhttp interceptor that gzip-compresses request bodies and adds Content-Encoding: gzip.
 * Requests with no body, or that already declare an encoding, pass through unchanged, so a body is
 * never compressed twice.
 */
package com.zenvito.component.network.net.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * 用 gzip 压缩请求体，并加上 Content-Encoding: gzip
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzip(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            // Returning -1 makes okhttp send the body without a Content-Length, using chunked
            // transfer.
            @Override
            public long contentLength() {
                // 压缩后的长度事先未知
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // close, not just flush, writes the gzip trailer. It also closes the sink okhttp
                // passed in.
                gzipSink.close();
            }
        };
    }
}

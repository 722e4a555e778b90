/*
 * Wraps a RequestBody so each chunk written to the network is counted and reported to the
 * listener. Content type and length come unchanged from the wrapped body.
 */
package com.zenvito.component.network.net.impl;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传进度：写出请求体时回调已写字节数。listener 可为 null
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing. If the wrapped body reports -1 (unknown), written never equals
        // total, so the done flag is never true.
        final long total = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Example: a 20000-byte body written as 8192, 8192 and 3616 bytes reports 8192,
                // 16384 and then 20000 with done true.
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total, written == total);
                }
            }
        });
        requestBody.writeTo(bufferedSink);
        // The buffered wrapper holds bytes until flushed. Without this flush, the tail of the body
        // and its final progress callback would never reach okhttp's sink.
        bufferedSink.flush();
    }
}

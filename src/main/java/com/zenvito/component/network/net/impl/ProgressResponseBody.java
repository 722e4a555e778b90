/*
 * Wraps a ResponseBody so each read through source() is counted and reported to the listener. The
 * final callback, when the source returns -1, carries the complete flag.
 */
package com.zenvito.component.network.net.impl;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度：读取响应体时回调已读字节数，读完时 isComplete 为 true。listener 可为 null
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one buffer and one running
        // total. A new wrapper each time would reset the count and drop buffered bytes.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // The -1 returned at end of stream is not added to the total.
                    totalRead += read != -1 ? read : 0;
                    if (listener != null) {
                        // contentLength() may be -1 when the length is unknown, so completion is
                        // signalled by end of stream, not by totalRead reaching the length.
                        // Example: a 1000-byte body read as 600 and 400 reports 600, 1000, then
                        // 1000 with complete true.
                        listener.onProgress(totalRead, contentLength(), read == -1);
                    }
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}

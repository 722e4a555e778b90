/*
 * Wraps an okhttp Response and exposes its status and its body as a stream, a reader, a string or
 * a file. The body can be consumed only once, so call only one of stream, reader, string or
 * writeTo per response.
 */
package com.zenvito.component.http;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * HTTP 响应，包装 okhttp3.Response。响应体只能读取一次
 */
public class NextResponse {

    private final Response response;

    public NextResponse(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    /**
     * 例如 "GET http://host/path 404 Not Found"
     */
    public String description() {
        return response.request().method() + " " + response.request().url() + " " + code() + " " + message();
    }

    public InputStream stream() {
        return response.body().byteStream();
    }

    public Reader reader() {
        return response.body().charStream();
    }

    /**
     * Reads the whole body into memory and closes it.
     */
    public String string() throws IOException {
        return response.body().string();
    }

    /**
     * Copies the body to the file, then closes both the file sink and the response in finally,
     * even when the copy fails. Returns true whenever the file exists afterwards, including when
     * it is empty.
     */
    public boolean writeTo(File file) throws IOException {
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(response.body().source());
        } finally {
            if (sink != null) {
                sink.close();
            }
            response.close();
        }
        return file.exists();
    }

    @Override
    public String toString() {
        return "NextResponse{" + description() + "}";
    }
}

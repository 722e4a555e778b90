/*
 * Exception carrying either an HTTP response or a negative local error code. Response-based
 * constructors copy code and message from the NextResponse, which must be non-null. The
 * code-plus-cause constructor leaves response null.
 */
package com.zenvito.component.http.exception;

import com.zenvito.component.http.NextResponse;

public class HttpException extends Exception {
    public static final int ERROR_IO = -1;
    public static final int ERROR_NETWORK = -2;
    public static final int ERROR_TRANSFORM = -11;
    public static final int ERROR_UNKNOWN = -999;
    public final NextResponse response;
    public final int code;
    public final String message;

    public HttpException(NextResponse response) {
        this(response.description(), response);
    }

    public HttpException(String description, NextResponse response) {
        super(description);
        this.response = response;
        this.code = response.code();
        this.message = response.message();
    }

    /**
     * Meant for the negative ERROR_* constants; code and message come from here and the cause,
     * never from a response.
     */
    public HttpException(int code, Throwable e) {
        super(e.getMessage(), e);
        this.code = code;
        this.message = e.getMessage();
        this.response = null;
    }

    @Override
    public String toString() {
        // Prints response as null for errors built from a code and cause.
        return super.toString() + " {" + response + "}";
    }
}

/*
 * A checked exception for network request failures, built from a message or wrapping a cause.
 */
package com.zenvito.component.network.exception;

/**
 * 网络请求异常。由异常构造时消息为 cause.toString()，包含异常类名（如 SocketTimeoutException）
 */
public class NetError extends Exception {

    public NetError(String message) {
        super(message);
    }

    public NetError(Throwable cause) {
        super(cause);
    }
}

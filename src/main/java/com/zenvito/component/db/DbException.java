/*
 * Reports database failures as a checked IOException, carrying either a message or the underlying
 * cause.
 */
package com.zenvito.component.db;

import java.io.IOException;

/**
 * 数据库操作异常
 */
public class DbException extends IOException {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}

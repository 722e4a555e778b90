/*
 * The four SQLite column types; each constant's name() is the type written into a column
 * definition.
 */
package com.zenvito.component.db.sqlite;

/**
 * SQLite 列类型
 */
public enum ColumnDbType {
    INTEGER, REAL, TEXT, BLOB
}

/*
 * Contract for converting a field between its Cursor value, its database value and its column
 * type.
 */
package com.zenvito.component.db.converter;

import android.database.Cursor;

import com.zenvito.component.db.sqlite.ColumnDbType;

public interface ColumnConverter<T> {

    T getFieldValue(Cursor cursor, int index);

    Object fieldValue2DbValue(T fieldValue);

    ColumnDbType getColumnDbType();

}

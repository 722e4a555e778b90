/*
 * Maps Boolean fields to INTEGER columns: true and false are stored as 1 and 0, and SQL NULL stays
 * null.
 */
package com.zenvito.component.db.converter;

import android.database.Cursor;

import com.zenvito.component.db.sqlite.ColumnDbType;

public class BooleanColumnConverter implements ColumnConverter<Boolean> {
    @Override
    public Boolean getFieldValue(Cursor cursor, int index) {
        // Any stored integer other than 1, such as 2, reads back as false.
        return cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }

    @Override
    public Object fieldValue2DbValue(Boolean fieldValue) {
        return fieldValue == null ? null : (fieldValue ? 1 : 0);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}

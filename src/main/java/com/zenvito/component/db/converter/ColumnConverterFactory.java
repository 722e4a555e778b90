/*
 * Maps Java field types to column converters through a static table filled once at class load.
 * Booleans share one converter, integral and floating types get BasicColumnConverter with INTEGER
 * or REAL storage, and String and byte[] map to TEXT and BLOB. Lookups match the exact class, so
 * char, byte, enums and subclasses get null.
 */
package com.zenvito.component.db.converter;

import android.database.Cursor;

import com.zenvito.component.db.sqlite.ColumnDbType;

import java.util.HashMap;
import java.util.Map;

/**
 * 字段类型对应的转换器；不支持的类型返回 null
 */
public class ColumnConverterFactory {

    private static final Map<Class<?>, ColumnConverter> converters = new HashMap<>();

    static {
        BooleanColumnConverter booleanConverter = new BooleanColumnConverter();
        // Primitive and boxed forms need separate keys because the map compares Class objects, and
        // boolean.class differs from Boolean.class.
        converters.put(boolean.class, booleanConverter);
        converters.put(Boolean.class, booleanConverter);
        for (Class<?> type : new Class<?>[]{int.class, Integer.class, long.class, Long.class, short.class, Short.class}) {
            converters.put(type, new BasicColumnConverter(type, ColumnDbType.INTEGER));
        }
        for (Class<?> type : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            converters.put(type, new BasicColumnConverter(type, ColumnDbType.REAL));
        }
        converters.put(String.class, new BasicColumnConverter(String.class, ColumnDbType.TEXT));
        converters.put(byte[].class, new BasicColumnConverter(byte[].class, ColumnDbType.BLOB));
    }

    public static ColumnConverter getColumnConverter(Class<?> type) {
        return converters.get(type);
    }

    /**
     * Values are stored as they are; reading picks the Cursor getter of the field type.
     */
    private static class BasicColumnConverter implements ColumnConverter<Object> {
        private final Class<?> type;
        private final ColumnDbType dbType;

        BasicColumnConverter(Class<?> type, ColumnDbType dbType) {
            this.type = type;
            this.dbType = dbType;
        }

        @Override
        public Object getFieldValue(Cursor cursor, int index) {
            // A SQL NULL reads as null for every type, including primitive field types such as
            // int.
            if (cursor.isNull(index)) {
                return null;
            } else if (type == int.class || type == Integer.class) {
                return cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                return cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                return cursor.getShort(index);
            } else if (type == float.class || type == Float.class) {
                return cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                return cursor.getDouble(index);
            } else if (type == byte[].class) {
                return cursor.getBlob(index);
            }
            // Among the registered types, only String reaches this getter.
            return cursor.getString(index);
        }

        @Override
        public Object fieldValue2DbValue(Object fieldValue) {
            // No conversion on write: DbManagerImpl binds the value as it is, and the bind type
            // follows the value's class.
            return fieldValue;
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return dbType;
        }
    }
}

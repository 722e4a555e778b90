/*
 * Reads a @Table class once by reflection to get its table name and its @Column fields, including
 * fields inherited from superclasses. Each field is paired with a converter. From these it builds
 * the CREATE TABLE statement and turns field values into database values. In the other direction
 * it creates entities from a Cursor row and writes generated row ids back into the id field. The
 * field and converter maps share the same column-name keys, so any column name passed in must be
 * one of those keys.
 */
package com.zenvito.component.db.table;

import android.database.Cursor;

import com.zenvito.component.db.DbException;
import com.zenvito.component.db.annotation.Column;
import com.zenvito.component.db.annotation.Table;
import com.zenvito.component.db.converter.ColumnConverter;
import com.zenvito.component.db.converter.ColumnConverterFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表信息：@Table 类的表名和 @Column 字段（包括父类的）
 */
public class TableEntity<T> {

    private final Class<T> entityType;
    private final String name;
    private final String onCreated;
    /**
     * Insertion order is column order in CREATE TABLE: the subclass's fields first, then each
     * superclass in turn. If a name is put again, it keeps its first position but takes the later
     * Field.
     */
    private final Map<String, Field> fieldMap = new LinkedHashMap<>();
    private final Map<String, ColumnConverter> converterMap = new LinkedHashMap<>();
    /**
     * Null when no field is marked isId. If several are marked, the last one visited, the one
     * furthest up the hierarchy, wins.
     */
    private String idName;
    private boolean autoId;

    public TableEntity(Class<T> entityType) throws DbException {
        Table table = entityType.getAnnotation(Table.class);
        if (table == null) {
            throw new DbException(entityType.getName() + " 没有 @Table 注解");
        }
        this.entityType = entityType;
        this.name = table.name();
        this.onCreated = table.onCreated();
        // Walks from the entity class up through its superclasses and stops before Object.
        for (Class<?> type = entityType; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                // Static fields are skipped even when annotated.
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                ColumnConverter converter = ColumnConverterFactory.getColumnConverter(field.getType());
                if (converter == null) {
                    throw new DbException("不支持的字段类型: " + field);
                }
                // Makes private fields usable by the later get and set calls in getColumnValue,
                // setAutoId and createEntity.
                field.setAccessible(true);
                fieldMap.put(column.name(), field);
                converterMap.put(column.name(), converter);
                if (column.isId()) {
                    idName = column.name();
                    Class<?> idType = field.getType();
                    // Auto-generation applies only to int and long ids, boxed or primitive. Any
                    // other id type gets a plain PRIMARY KEY.
                    autoId = column.autoGen() && (idType == long.class || idType == Long.class || idType == int.class || idType == Integer.class);
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public Class<T> getEntityType() {
        return entityType;
    }

    public String getOnCreated() {
        return onCreated;
    }

    /**
     * 主键列名，没有时为 null
     */
    public String getIdName() {
        return idName;
    }

    public boolean isAutoId() {
        return autoId;
    }

    public Map<String, Field> getFieldMap() {
        return fieldMap;
    }

    public String getColumnDefinition(String columnName) {
        String definition = "\"" + columnName + "\" " + converterMap.get(columnName).getColumnDbType().name();
        if (columnName.equals(idName)) {
            definition += autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY";
        }
        return definition;
    }

    public String getCreateTableSql() {
        StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
        for (String columnName : fieldMap.keySet()) {
            builder.append(getColumnDefinition(columnName)).append(", ");
        }
        // Removes the ", " left after the last column definition.
        builder.setLength(builder.length() - 2);
        return builder.append(")").toString();
    }

    /**
     * 字段值转换为数据库值
     */
    public Object getColumnValue(Object entity, String columnName) throws DbException {
        try {
            // columnName must be a mapped column, or converterMap.get returns null and the call
            // fails.
            return converterMap.get(columnName).fieldValue2DbValue(fieldMap.get(columnName).get(entity));
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /**
     * 自增主键还没有值（null 或 0）时为 true，保存时由数据库生成
     */
    public boolean isNewAutoId(Object entity) throws DbException {
        if (!autoId) {
            return false;
        }
        Object id = getColumnValue(entity, idName);
        // The converted id is read as a Number, so both null and 0 mean the row has not been
        // inserted yet.
        return id == null || ((Number) id).longValue() == 0;
    }

    public void setAutoId(Object entity, long rowId) throws DbException {
        Field field = fieldMap.get(idName);
        try {
            if (field.getType() == int.class || field.getType() == Integer.class) {
                // For int ids the row id is narrowed to its low 32 bits. Call this only when the
                // table has an id column, since idName is used as the map key.
                field.set(entity, (int) rowId);
            } else {
                field.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /**
     * 由当前行创建实体，只填充查询结果中有的列
     */
    public T createEntity(Cursor cursor) throws DbException {
        try {
            // The class needs a no-argument constructor of any visibility. Without one, the
            // NoSuchMethodException is wrapped in DbException below.
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            // Cursor columns with no mapped field are ignored. Mapped fields with no cursor column
            // keep the values the constructor gave them.
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String columnName = cursor.getColumnName(i);
                Field field = fieldMap.get(columnName);
                if (field == null) {
                    continue;
                }
                Object value = converterMap.get(columnName).getFieldValue(cursor, i);
                // A null value is not set on a primitive field, because Field.set would throw when
                // unboxing null. The field keeps its default.
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(entity, value);
                }
            }
            return entity;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }
}

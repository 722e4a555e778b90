/*
 * Holds one result row as a map from column name to string value. Adding the same column again
 * overwrites the earlier value, and getString gives null for a column that is absent.
 */
package com.zenvito.component.db.table;

import java.util.HashMap;
import java.util.Map;

/**
 * 一行查询结果，按列名取值
 */
public class DbModel {

    private final Map<String, String> dataMap = new HashMap<>();

    public void add(String columnName, String value) {
        dataMap.put(columnName, value);
    }

    public String getString(String columnName) {
        return dataMap.get(columnName);
    }

    @Override
    public String toString() {
        return dataMap.toString();
    }
}

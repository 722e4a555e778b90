/*
 * Pairs an SQL string with the values for its ? placeholders, kept in placeholder order. The
 * constructor copies the varargs into its own list, so later changes to the caller's array don't
 * reach it. getBindArgs returns a new array on each call.
 */
package com.zenvito.component.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SQL 语句和它的参数（对应语句中的 ?）
 */
public class SqlInfo {

    private final String sql;
    private final List<Object> bindArgs = new ArrayList<>();

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        this.bindArgs.addAll(Arrays.asList(bindArgs));
    }

    public String getSql() {
        return sql;
    }

    public Object[] getBindArgs() {
        return bindArgs.toArray();
    }

    /**
     * 查询用的字符串参数，Boolean 写为 1/0
     */
    public String[] getBindArgsAsStrings() {
        String[] args = new String[bindArgs.size()];
        for (int i = 0; i < args.length; i++) {
            Object arg = bindArgs.get(i);
            // Booleans become "1"/"0", the integer form SQLite stores them in. null stays null
            // instead of becoming the string "null" that String.valueOf would give.
            args[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : arg == null ? null : String.valueOf(arg);
        }
        return args;
    }

    @Override
    public String toString() {
        return sql + " " + bindArgs;
    }
}

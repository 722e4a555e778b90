/*
 * Builds a WHERE clause one comparison at a time. The column name is quoted and the value is sent
 * as a ? parameter, and each value goes into args in the same order as its placeholder. Use
 * toString() and getArgs() together from the same builder.
 */
package com.zenvito.component.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * WHERE 条件，值作为参数。条件按添加顺序从左到右结合：
 * b(a).or(b).and(c) 为 ((a OR b) AND c)
 */
public class WhereBuilder {

    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    /**
     * @param op 例如 "=", "!=", "&gt;", "like"
     */
    public static WhereBuilder b(String columnName, String op, Object value) {
        // The "AND" passed here is never written, because append adds a logic word only when where
        // already has text.
        return new WhereBuilder().append("AND", columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        return append("OR", columnName, op, value);
    }

    private WhereBuilder append(String logic, String columnName, String op, Object value) {
        // Wrapping the existing text in parentheses before adding the connector gives
        // left-to-right grouping. After b(a) then or(b), the text is ("a" = ?) OR "b" = ?.
        if (where.length() > 0) {
            where.insert(0, "(").append(") ").append(logic).append(" ");
        }
        where.append('"').append(columnName).append("\" ").append(op).append(" ?");
        args.add(value);
        return this;
    }

    public List<Object> getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return where.toString();
    }
}

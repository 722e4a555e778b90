/*
 * Builds a SELECT over one table from chained calls. where starts a WhereBuilder condition, and
 * and or extend it, and orderBy collects sort columns. findAll turns this state into SqlInfo and
 * hands it to DbManagerImpl, which maps the rows to entities.
 */
package com.zenvito.component.db;

import android.text.TextUtils;

import com.zenvito.component.db.sqlite.SqlInfo;
import com.zenvito.component.db.sqlite.WhereBuilder;
import com.zenvito.component.db.table.TableEntity;
import com.zenvito.component.network.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询：selector(X.class).where(..).and(..).or(..).orderBy(..).findAll()。
 * 条件按调用顺序从左到右结合（见 WhereBuilder）
 */
public class Selector<T> {

    private final DbManagerImpl dbManager;
    private final TableEntity<T> table;
    private WhereBuilder whereBuilder;
    private final List<String> orderBys = new ArrayList<>();

    Selector(DbManagerImpl dbManager, TableEntity<T> table) {
        this.dbManager = dbManager;
        this.table = table;
    }

    public Selector<T> where(String columnName, String op, Object value) {
        // Replaces any earlier condition instead of adding to it, so it belongs at the start of a
        // chain.
        whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector<T> and(String columnName, String op, Object value) {
        // Called before where, and or simply start the condition, so that first connective is
        // dropped.
        if (whereBuilder == null) {
            return where(columnName, op, value);
        }
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector<T> or(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            return where(columnName, op, value);
        }
        whereBuilder.or(columnName, op, value);
        return this;
    }

    /**
     * 升序
     */
    public Selector<T> orderBy(String columnName) {
        // Each call appends a column, so orderBy("a").orderBy("b") sorts by a, then by b.
        orderBys.add("\"" + columnName + "\"");
        return this;
    }

    /**
     * 出错时记录日志并返回 null
     */
    public List<T> findAll() {
        try {
            return dbManager.findAll(table, toSqlInfo());
        } catch (DbException e) {
            KLog.e(e);
        }
        return null;
    }

    private SqlInfo toSqlInfo() {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table.getName()).append("\"");
        Object[] args = new Object[0];
        if (whereBuilder != null) {
            sql.append(" WHERE ").append(whereBuilder);
            // SQL and arguments are rebuilt on every call, so a reused Selector reflects
            // conditions added since its last run.
            args = whereBuilder.getArgs().toArray();
        }
        if (orderBys.size() > 0) {
            sql.append(" ORDER BY ").append(TextUtils.join(", ", orderBys));
        }
        return new SqlInfo(sql.toString(), args);
    }

    @Override
    public String toString() {
        return toSqlInfo().toString();
    }
}

/*
 * Implements DbManager as a process-wide singleton over a SQLiteOpenHelper. Methods that take an
 * entity or an entity class first call getTable, which builds and caches a TableEntity per class
 * and creates the table on first use. They then build SQL with quoted names and bound arguments
 * and run it through compile, execNonQuery or execQuery, wrapping SQLException as DbException.
 * createdTables makes the existence check run once per table, and both drop paths update it so the
 * next use recreates the table.
 */
package com.zenvito.component.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.zenvito.component.db.sqlite.SqlInfo;
import com.zenvito.component.db.sqlite.WhereBuilder;
import com.zenvito.component.db.table.DbModel;
import com.zenvito.component.db.table.TableEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SQLite 上的 DbManager。init 之前 getInstance 返回 null
 */
public class DbManagerImpl implements DbManager {

    /**
     * Set once by init and never replaced; a later init call with another config is ignored.
     */
    private static DbManagerImpl instance;

    private final SQLiteOpenHelper helper;
    /**
     * Holds one TableEntity per entity class, built on first request and kept even after its table
     * is dropped.
     */
    private final Map<Class<?>, TableEntity<?>> tableMap = new HashMap<>();
    /**
     * 已确认存在的表，删表后移除
     */
    private final Set<String> createdTables = new HashSet<>();

    private DbManagerImpl(Context context, DaoConfig daoConfig) {
        // Takes the application context, so the singleton keeps no Activity alive. The helper
        // opens the database only when getDatabase first asks for it.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), daoConfig.getDbName(), null, daoConfig.getDbVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // 表在第一次使用时创建
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A version bump drops every table instead of migrating, so stored rows are lost.
                // getTable then recreates each table from its current class on next use.
                dropAllTables(db);
            }
        };
    }

    public static synchronized DbManager getInstance() {
        return instance;
    }

    /**
     * Synchronized together with getInstance, so concurrent first calls build only one instance.
     */
    public static synchronized void init(Context context, DaoConfig daoConfig) {
        if (instance == null) {
            instance = new DbManagerImpl(context, daoConfig);
        }
    }

    private SQLiteDatabase getDatabase() throws DbException {
        try {
            return helper.getWritableDatabase();
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    @Override
    public synchronized <T> TableEntity<T> getTable(Class<T> entityType) throws DbException {
        @SuppressWarnings("unchecked")
        TableEntity<T> table = (TableEntity<T>) tableMap.get(entityType);
        if (table == null) {
            table = new TableEntity<>(entityType);
            tableMap.put(entityType, table);
        }
        // Queries sqlite_master so that onCreated runs only right after a real CREATE; an existing
        // table is just marked as known.
        if (!createdTables.contains(table.getName())) {
            Cursor cursor = execQuery(new SqlInfo("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", table.getName()));
            boolean exists;
            try {
                exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            } finally {
                cursor.close();
            }
            if (!exists) {
                execNonQuery(table.getCreateTableSql());
                if (!TextUtils.isEmpty(table.getOnCreated())) {
                    execNonQuery(table.getOnCreated());
                }
            }
            // The name is recorded even when the table already existed, so later calls skip the
            // query until a drop removes the name.
            createdTables.add(table.getName());
        }
        return table;
    }

    /**
     * entity 为 List 时逐个处理
     */
    private List<?> asList(Object entity) {
        // A List argument is copied item by item into a new list. Any other object is wrapped as a
        // single item, including a Set or other non-List collection.
        List<Object> list = new ArrayList<>();
        if (entity instanceof List) {
            list.addAll((List<?>) entity);
        } else {
            list.add(entity);
        }
        return list;
    }

    /**
     * @param withAutoId 为 false 时不写自增主键列，由数据库生成
     * @return 新行的 rowid
     */
    private long insert(String verb, TableEntity<?> table, Object entity, boolean withAutoId) throws DbException {
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (String columnName : table.getFieldMap().keySet()) {
            if (withAutoId || !columnName.equals(table.getIdName()) || !table.isAutoId()) {
                columns.add("\"" + columnName + "\"");
                values.add(table.getColumnValue(entity, columnName));
            }
        }
        // For example, table t with columns id (auto), a and b and withAutoId false gives INSERT
        // INTO "t" ("a", "b") VALUES (?, ?), and SQLite assigns id.
        String sql = verb + " INTO \"" + table.getName() + "\" (" + TextUtils.join(", ", columns) + ") VALUES ("
                + TextUtils.join(", ", Collections.nCopies(columns.size(), "?")) + ")";
        SQLiteStatement statement = compile(new SqlInfo(sql, values.toArray()));
        try {
            // executeInsert returns the new rowid, or -1 when nothing was inserted.
            return statement.executeInsert();
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            // The statement is closed whether or not the insert succeeds.
            statement.close();
        }
    }

    private SQLiteStatement compile(SqlInfo sqlInfo) throws DbException {
        try {
            SQLiteStatement statement = getDatabase().compileStatement(sqlInfo.getSql());
            Object[] args = sqlInfo.getBindArgs();
            for (int i = 0; i < args.length; i++) {
                // Bind slots are 1-based, so argument i goes to slot i + 1. bindObjectToProgram
                // picks the bind type from the value's class, and null binds as SQL NULL.
                DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
            }
            return statement;
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    @Override
    public boolean saveBindingId(Object entity) throws DbException {
        boolean result = false;
        for (Object item : asList(entity)) {
            TableEntity<?> table = getTable(item.getClass());
            // An entity for which isNewAutoId is true is inserted without the id column, letting
            // SQLite assign it; otherwise the entity's own id is written.
            long rowId = insert("INSERT", table, item, !table.isNewAutoId(item));
            // For a List, the result is true if at least one item got its id written back.
            if (table.isAutoId() && rowId != -1) {
                table.setAutoId(item, rowId);
                result = true;
            }
        }
        return result;
    }

    @Override
    public void saveOrUpdate(Object entity) throws DbException {
        for (Object item : asList(entity)) {
            TableEntity<?> table = getTable(item.getClass());
            // New auto-id entities go through saveBindingId so they get their id back. All others,
            // including tables without an auto id, are written with every column and replace any
            // row with the same key.
            if (table.isAutoId() && table.isNewAutoId(item)) {
                saveBindingId(item);
            } else {
                insert("INSERT OR REPLACE", table, item, true);
            }
        }
    }

    @Override
    public void save(Object entity) throws DbException {
        for (Object item : asList(entity)) {
            TableEntity<?> table = getTable(item.getClass());
            // A plain INSERT, so a row with an existing key makes SQLite raise a constraint error,
            // which reaches the caller as DbException. A generated id is not copied back to the
            // entity.
            insert("INSERT", table, item, !table.isNewAutoId(item));
        }
    }

    @Override
    public void replace(Object entity) throws DbException {
        for (Object item : asList(entity)) {
            TableEntity<?> table = getTable(item.getClass());
            // Like save but with INSERT OR REPLACE. An entity with a new auto id always inserts,
            // because it carries no key to match.
            insert("INSERT OR REPLACE", table, item, !table.isNewAutoId(item));
        }
    }

    private TableEntity<?> getTableWithId(Class<?> entityType) throws DbException {
        TableEntity<?> table = getTable(entityType);
        // Id-based operations need a primary key column; a class without one fails here, before
        // any SQL is built.
        if (table.getIdName() == null) {
            throw new DbException(entityType.getName() + " 没有主键");
        }
        return table;
    }

    @Override
    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        TableEntity<?> table = getTableWithId(entityType);
        delete(entityType, WhereBuilder.b(table.getIdName(), "=", idValue));
    }

    @Override
    public void delete(Object entity) throws DbException {
        for (Object item : asList(entity)) {
            TableEntity<?> table = getTableWithId(item.getClass());
            // Reads the id from each entity and hands it to deleteById, so one DELETE runs per
            // item.
            deleteById(item.getClass(), table.getColumnValue(item, table.getIdName()));
        }
    }

    @Override
    public void delete(Class<?> entityType) throws DbException {
        // A null condition makes the next method delete every row while keeping the table.
        delete(entityType, null);
    }

    @Override
    public int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        TableEntity<?> table = getTable(entityType);
        String sql = "DELETE FROM \"" + table.getName() + "\"";
        Object[] args = new Object[0];
        if (whereBuilder != null) {
            // The clause text comes from WhereBuilder's toString and its values from getArgs, in
            // the same order as the placeholders.
            sql += " WHERE " + whereBuilder;
            args = whereBuilder.getArgs().toArray();
        }
        return executeUpdateDelete(new SqlInfo(sql, args));
    }

    @Override
    public void update(Object entity, String... updateColumnNames) throws DbException {
        for (Object item : asList(entity)) {
            TableEntity<?> table = getTableWithId(item.getClass());
            List<KeyValue> keyValues = new ArrayList<>();
            for (String columnName : table.getFieldMap().keySet()) {
                // With no names given, every column is written; otherwise only the named ones. The
                // id column is never in the SET list because it selects the row. For example,
                // update(user, "name") gives SET "name" = ? WHERE on id.
                boolean named = updateColumnNames == null || updateColumnNames.length == 0 || Arrays.asList(updateColumnNames).contains(columnName);
                if (named && !columnName.equals(table.getIdName())) {
                    keyValues.add(new KeyValue(columnName, table.getColumnValue(item, columnName)));
                }
            }
            update(item.getClass(), WhereBuilder.b(table.getIdName(), "=", table.getColumnValue(item, table.getIdName())),
                    keyValues.toArray(new KeyValue[keyValues.size()]));
        }
    }

    @Override
    public int update(Class<?> entityType, WhereBuilder whereBuilder, KeyValue... nameValuePairs) throws DbException {
        TableEntity<?> table = getTable(entityType);
        // getTable has already run, so the table gets created even when there is nothing to
        // update.
        if (nameValuePairs == null || nameValuePairs.length == 0) {
            return 0;
        }
        List<String> sets = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (KeyValue keyValue : nameValuePairs) {
            sets.add("\"" + keyValue.key + "\" = ?");
            args.add(keyValue.value);
        }
        String sql = "UPDATE \"" + table.getName() + "\" SET " + TextUtils.join(", ", sets);
        if (whereBuilder != null) {
            sql += " WHERE " + whereBuilder;
            // SET values come first in args and WHERE values after them, matching the order of the
            // placeholders in the SQL.
            args.addAll(whereBuilder.getArgs());
        }
        return executeUpdateDelete(new SqlInfo(sql, args.toArray()));
    }

    @Override
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        TableEntity<?> table = getTableWithId(entityType);
        // Goes through Selector, which logs a DbException and returns null instead of throwing, so
        // both null and empty mean not found.
        List<T> list = selector(entityType).where(table.getIdName(), "=", idValue).findAll();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T> T findFirst(Class<T> entityType) throws DbException {
        TableEntity<T> table = getTable(entityType);
        List<T> list = findAll(table, new SqlInfo("SELECT * FROM \"" + table.getName() + "\" LIMIT 1"));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        TableEntity<T> table = getTable(entityType);
        return findAll(table, new SqlInfo("SELECT * FROM \"" + table.getName() + "\""));
    }

    <T> List<T> findAll(TableEntity<T> table, SqlInfo sqlInfo) throws DbException {
        List<T> list = new ArrayList<>();
        Cursor cursor = execQuery(sqlInfo);
        try {
            while (cursor.moveToNext()) {
                list.add(table.createEntity(cursor));
            }
        } finally {
            // The cursor is closed even if building an entity throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(this, getTable(entityType));
    }

    @Override
    public DbModel findDbModelFirst(SqlInfo sqlInfo) throws DbException {
        List<DbModel> list = findDbModelAll(sqlInfo);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException {
        List<DbModel> list = new ArrayList<>();
        Cursor cursor = execQuery(sqlInfo);
        try {
            while (cursor.moveToNext()) {
                DbModel dbModel = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every value is read as a string whatever its stored type, and a SQL NULL
                    // stays null.
                    dbModel.add(cursor.getColumnName(i), cursor.getString(i));
                }
                list.add(dbModel);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public synchronized void dropTable(Class<?> entityType) throws DbException {
        TableEntity<?> table = getTable(entityType);
        // The TableEntity stays cached in tableMap. Removing the name from createdTables makes the
        // next getTable recreate the table.
        execNonQuery("DROP TABLE IF EXISTS \"" + table.getName() + "\"");
        createdTables.remove(table.getName());
    }

    @Override
    public void addColumn(Class<?> entityType, String column) throws DbException {
        TableEntity<?> table = getTable(entityType);
        // Only columns known to the TableEntity can be added, because the column definition comes
        // from it. SQLite rejects a column that already exists, and that error reaches the caller
        // as DbException.
        if (!table.getFieldMap().containsKey(column)) {
            throw new DbException(entityType.getName() + " 没有列 " + column);
        }
        execNonQuery("ALTER TABLE \"" + table.getName() + "\" ADD COLUMN " + table.getColumnDefinition(column));
    }

    @Override
    public synchronized void dropDb() throws DbException {
        try {
            dropAllTables(getDatabase());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private synchronized void dropAllTables(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // Leaves out SQLite's internal tables and Android's android_metadata table, which the
        // framework keeps for the locale.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // All names are collected and the cursor closed before any table is dropped.
        for (String name : names) {
            db.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
        }
        // Clearing the set makes every later getTable check sqlite_master again and recreate its
        // table.
        createdTables.clear();
    }

    @Override
    public void close() {
        // Closes the helper's database; the singleton stays in place, and a later getDatabase
        // reopens the database.
        helper.close();
    }

    @Override
    public int executeUpdateDelete(SqlInfo sqlInfo) throws DbException {
        SQLiteStatement statement = compile(sqlInfo);
        try {
            return statement.executeUpdateDelete();
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            statement.close();
        }
    }

    @Override
    public int executeUpdateDelete(String sql) throws DbException {
        return executeUpdateDelete(new SqlInfo(sql));
    }

    @Override
    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        try {
            getDatabase().execSQL(sqlInfo.getSql(), sqlInfo.getBindArgs());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    @Override
    public void execNonQuery(String sql) throws DbException {
        execNonQuery(new SqlInfo(sql));
    }

    @Override
    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        try {
            // rawQuery takes only string arguments, so SqlInfo turns each bind value into its
            // string form here.
            return getDatabase().rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrings());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    @Override
    public Cursor execQuery(String sql) throws DbException {
        return execQuery(new SqlInfo(sql));
    }
}

/*
 * Declares the data access used by callers. Entity methods map annotated objects to rows,
 * class-level methods work on a whole table with an optional WhereBuilder condition, and the raw
 * methods run SqlInfo or SQL text directly. Table layouts come from TableEntity, and Selector
 * builds chained queries. DaoConfig supplies the database file name and version used when the
 * implementation opens the database.
 */
package com.zenvito.component.db;

import android.database.Cursor;

import com.zenvito.component.db.sqlite.SqlInfo;
import com.zenvito.component.db.sqlite.WhereBuilder;
import com.zenvito.component.db.table.DbModel;
import com.zenvito.component.db.table.TableEntity;

import java.io.Closeable;
import java.util.List;

/**
 * 数据库操作。entity 为 @Table 类的对象，保存类方法也接受它们的 List（逐个保存）。
 * 表在第一次使用时创建
 */
public interface DbManager extends Closeable {

    /**
     * 插入，并把数据库生成的自增主键写回 entity
     *
     * @return 有自增主键并已写回时为 true
     */
    boolean saveBindingId(Object entity) throws DbException;

    /**
     * 自增主键还没有值时插入（写回主键），否则按主键替换
     */
    void saveOrUpdate(Object entity) throws DbException;

    void save(Object entity) throws DbException;

    /**
     * 按主键替换，不存在时插入
     */
    void replace(Object entity) throws DbException;

    void deleteById(Class<?> entityType, Object idValue) throws DbException;

    void delete(Object entity) throws DbException;

    void delete(Class<?> entityType) throws DbException;

    /**
     * In DbManagerImpl this returns the number of rows removed, and a null condition deletes every
     * row but keeps the table.
     */
    int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException;

    /**
     * 按主键更新指定的列，不指定时更新主键以外的所有列
     */
    void update(Object entity, String... updateColumnNames) throws DbException;

    /**
     * In DbManagerImpl this returns the count of changed rows; with no pairs, nothing runs and the
     * result is 0.
     */
    int update(Class<?> entityType, WhereBuilder whereBuilder, KeyValue... nameValuePairs) throws DbException;

    <T> T findById(Class<T> entityType, Object idValue) throws DbException;

    <T> T findFirst(Class<T> entityType) throws DbException;

    <T> List<T> findAll(Class<T> entityType) throws DbException;

    <T> Selector<T> selector(Class<T> entityType) throws DbException;

    DbModel findDbModelFirst(SqlInfo sqlInfo) throws DbException;

    List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException;

    <T> TableEntity<T> getTable(Class<T> entityType) throws DbException;

    void dropTable(Class<?> entityType) throws DbException;

    /**
     * 给表加上 entityType 中已声明的列 column
     */
    void addColumn(Class<?> entityType, String column) throws DbException;

    /**
     * 删除所有表
     */
    void dropDb() throws DbException;

    int executeUpdateDelete(SqlInfo sqlInfo) throws DbException;

    int executeUpdateDelete(String sql) throws DbException;

    void execNonQuery(SqlInfo sqlInfo) throws DbException;

    void execNonQuery(String sql) throws DbException;

    /**
     * 返回的 Cursor 由调用者关闭
     */
    Cursor execQuery(SqlInfo sqlInfo) throws DbException;

    Cursor execQuery(String sql) throws DbException;

    /**
     * 数据库配置：文件名和版本。版本升高时删除所有表，使用时按新的类重新建表
     */
    class DaoConfig {
        /**
         * These defaults apply when a DaoConfig is used without calling the setters: app.db at
         * version 1.
         */
        private String dbName = "app.db";
        private int dbVersion = 1;

        public String getDbName() {
            return dbName;
        }

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        /**
         * Setters return this, so a config can be built in one chain.
         */
        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }
    }
}

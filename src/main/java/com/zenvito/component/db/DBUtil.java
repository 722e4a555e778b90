/*
 * Exposes one shared facade over the DbManager from DbManagerImpl.getInstance(), offering save,
 * update, delete, query and raw-SQL calls. Each database method passes its arguments unchanged to
 * the DbManager call of the same name. It catches DbException, logs it with KLog and returns a
 * fallback instead of throwing: false for saveBindViewingId, -1 for counts, null for lookups,
 * selectors and cursors, and nothing for void calls. Callers reach the single instance through
 * getInstance, whose holder class builds it on first use, so all callers share one dbManager.
 */
package com.zenvito.component.db;

import android.database.Cursor;

import com.zenvito.component.db.sqlite.SqlInfo;
import com.zenvito.component.db.sqlite.WhereBuilder;
import com.zenvito.component.db.table.DbModel;
import com.zenvito.component.db.table.TableEntity;
import com.zenvito.component.network.KLog;

import java.io.IOException;
import java.util.List;

public class DBUtil {

    /**
     * Set once by the constructor and used by every call on the singleton; nothing here reassigns
     * it.
     */
    private DbManager dbManager = null;

    /**
     * Private so that the only instance is the one SingletonHolder creates.
     */
    private DBUtil() {
        dbManager = DbManagerImpl.getInstance();
    }

    /**
     * 保存bindingId
     *
     * @param entity
     */
    public boolean saveBindViewingId(Object entity) {
        // false covers both a false return from saveBindingId and a thrown DbException, so callers
        // cannot tell the two apart.
        boolean result;
        try {
            result = dbManager.saveBindingId(entity);
        } catch (DbException e) {
            result = false;
            KLog.e(e);
        }
        return result;
    }

    /**
     * 保存或更新实体类(表的一行数据)
     *
     * @param entity
     */
    public void saveOrUpdate(Object entity) {
        // A failure is only logged here, so callers get no signal that the row was not written.
        try {
            dbManager.saveOrUpdate(entity);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 保存实体类(表的一行数据)
     *
     * @param entity
     */
    public void save(Object entity) {
        try {
            dbManager.save(entity);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 替换实体类
     *
     * @param entity
     */
    public void replace(Object entity) {
        try {
            dbManager.replace(entity);
        } catch (DbException e) {
            KLog.e(e);
        }
    }


    /**
     * 通过id删除
     *
     * @param entityType
     * @param idValue
     */
    public void deleteById(Class<?> entityType, Object idValue) {
        try {
            dbManager.deleteById(entityType, idValue);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 删除数据
     *
     * @param entity
     */
    public void delete(Object entity) {
        try {
            dbManager.delete(entity);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 删除所有
     *
     * @param entityType
     */
    public void delete(Class<?> entityType) {
        // This Class overload goes to the manager's whole-table delete, while delete(Object)
        // passes a single entity.
        try {
            dbManager.delete(entityType);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 按条件删除
     *
     * @param entityType
     * @param whereBuilder
     * @return
     */
    public int delete(Class<?> entityType, WhereBuilder whereBuilder) {
        try {
            return dbManager.delete(entityType, whereBuilder);
        } catch (DbException e) {
            KLog.e(e);
        }
        // Reached only after a logged DbException; -1 separates a failure from a delete that
        // matched 0 rows.
        return -1;
    }

    /**
     * 更新数据
     *
     * @param entity
     * @param updateColumnNames
     */
    public void update(Object entity, String... updateColumnNames) {
        try {
            // updateColumnNames is forwarded as the varargs array, so a call with no names passes
            // an empty array.
            dbManager.update(entity, updateColumnNames);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 根据条件更新
     *
     * @param entityType
     * @param whereBuilder
     * @param nameValuePairs
     * @return
     */
    public int update(Class<?> entityType, WhereBuilder whereBuilder, KeyValue... nameValuePairs) {
        try {
            return dbManager.update(entityType, whereBuilder, nameValuePairs);
        } catch (DbException e) {
            KLog.e(e);
        }
        // Uses the same -1 failure value as the conditional delete; on success the manager's
        // affected-row count is returned.
        return -1;
    }

    /**
     * 根据ID查询数据
     *
     * @param entityType
     * @param idValue
     * @param <T>
     * @return
     */
    public <T> T findById(Class<T> entityType, Object idValue) {
        try {
            return dbManager.findById(entityType, idValue);
        } catch (DbException e) {
            KLog.e(e);
        }
        // null is returned after a logged DbException, so callers must null-check before using the
        // entity.
        return null;
    }

    /**
     * 查询表第一条数据
     *
     * @param entityType
     * @param <T>
     * @return
     */
    public <T> T findFirst(Class<T> entityType) {
        try {
            return dbManager.findFirst(entityType);
        } catch (DbException e) {
            KLog.e(e);
        }
        return null;
    }

    /**
     * 查询表所有数据
     *
     * @param entityType
     * @param <T>
     * @return
     */
    public <T> List<T> findAll(Class<T> entityType) {
        try {
            return dbManager.findAll(entityType);
        } catch (DbException e) {
            KLog.e(e);
        }
        // On failure the result is null rather than an empty list, so callers should iterate only
        // after a null check.
        return null;
    }

    /**
     * 查询
     *
     * @param entityType
     * @param <T>
     * @return
     */
    public <T> Selector<T> selector(Class<T> entityType) {
        try {
            return dbManager.selector(entityType);
        } catch (DbException e) {
            KLog.e(e);
        }
        // A null Selector means the manager threw; chaining calls on it without a check raises
        // NullPointerException.
        return null;
    }

    /**
     * 查询第一条的值
     *
     * @param sqlInfo
     * @return
     */
    public DbModel findDbModelFirst(SqlInfo sqlInfo) {
        try {
            return dbManager.findDbModelFirst(sqlInfo);
        } catch (DbException e) {
            KLog.e(e);
        }
        return null;
    }

    /**
     * 查询表所有的值
     *
     * @param sqlInfo
     * @return
     */
    public List<DbModel> findDbModelAll(SqlInfo sqlInfo) {
        try {
            return dbManager.findDbModelAll(sqlInfo);
        } catch (DbException e) {
            KLog.e(e);
        }
        return null;
    }

    /**
     * 查询表信息
     *
     * @param entityType
     * @param <T>
     * @return
     */
    public <T> TableEntity<T> getTable(Class<T> entityType) {
        try {
            return dbManager.getTable(entityType);
        } catch (DbException e) {
            KLog.e(e);
        }
        return null;
    }

    /**
     * 删除表
     *
     * @param entityType
     */
    public void dropTable(Class<?> entityType) {
        try {
            dbManager.dropTable(entityType);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 添加表字段
     *
     * @param entityType
     * @param column
     */
    public void addColumn(Class<?> entityType, String column) {
        try {
            dbManager.addColumn(entityType, column);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 删除数据库
     */
    public void dropDb() {
        // A failed drop is only logged, so the caller cannot tell whether the database still
        // exists.
        try {
            dbManager.dropDb();
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 关闭数据库
     *
     * @throws IOException
     */
    public void close() throws IOException {
        // Only DbException is caught and logged here; any IOException from the call propagates to
        // the caller as declared.
        try {
            dbManager.close();
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 通过sql语句更新
     *
     * @param sqlInfo
     * @return
     */
    public int executeUpdateDelete(SqlInfo sqlInfo) {
        try {
            return dbManager.executeUpdateDelete(sqlInfo);
        } catch (DbException e) {
            KLog.e(e);
        }
        // -1 marks a failed statement; otherwise the manager's result is returned as is.
        return -1;
    }

    /**
     * 通过sql语句更新
     *
     * @param sql
     * @return
     */
    public int executeUpdateDelete(String sql) {
        try {
            return dbManager.executeUpdateDelete(sql);
        } catch (DbException e) {
            KLog.e(e);
        }
        return -1;
    }

    /**
     * 通过sql语句添加表， 例如：create table...
     *
     * @param sqlInfo
     */
    public void execNonQuery(SqlInfo sqlInfo) {
        try {
            dbManager.execNonQuery(sqlInfo);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 通过sql语句添加表， 例如：create table...
     *
     * @param sql
     */
    public void execNonQuery(String sql) {
        try {
            dbManager.execNonQuery(sql);
        } catch (DbException e) {
            KLog.e(e);
        }
    }

    /**
     * 通过sql语句查询
     *
     * @param sqlInfo
     * @return
     */
    public Cursor execQuery(SqlInfo sqlInfo) {
        try {
            // The caller owns the returned Cursor and must close it; null means the query threw
            // and was logged.
            return dbManager.execQuery(sqlInfo);
        } catch (DbException e) {
            KLog.e(e);
        }
        return null;
    }

    /**
     * 通过sql语句查询
     *
     * @param sql
     * @return
     */
    public Cursor execQuery(String sql) {
        try {
            return dbManager.execQuery(sql);
        } catch (DbException e) {
            KLog.e(e);
        }
        return null;
    }

    /**
     * 懒加载单例
     *
     * @return
     */
    public static DBUtil getInstance() {
        // Reading SingletonHolder.instance starts that class's initialization, so the instance is
        // built lazily on the first call, and the JVM runs that initialization once even when
        // several threads call at the same time.
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Initialized when SingletonHolder is first loaded, and only getInstance loads it.
         */
        private static DBUtil instance = new DBUtil();
    }

}

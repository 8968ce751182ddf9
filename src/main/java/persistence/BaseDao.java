/*
 * Generic base for Room DAOs that adds entity-agnostic CRUD on top of generated insert, delete and
 * raw-query methods. Write wrappers first fill defaults, a generated room id and a creation date,
 * then insert with REPLACE, so both add and update overwrite a row with the same key. Query
 * helpers build SQL against a table name derived once from the DAO's type argument, binding values
 * as parameters while column names are spliced in.
 */
package persistence;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cylalia.base.room.base.BaseEntity;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract class BaseDao<T extends BaseEntity> {

    /**
     * Volatile so that the name computed lazily in getTableName is seen by other threads.
     */
    private volatile String tableName;

    // The table is named after the entity type argument of the DAO that the generated class extends.
    public String getTableName() {
        if (tableName == null) {
            // Locks on the class, so all DAO instances share one lock; the second null check runs
            // the reflective lookup at most once per instance.
            synchronized (BaseDao.class) {
                if (tableName == null) {
                    tableName = BirthdayValidator.getSuperclassTypeArgument(getClass().getSuperclass()).getSimpleName();
                }
            }
        }
        return tableName;
    }

    /**
     * Overrides the derived name, and every SQL-building method below uses whichever name is set.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    private void initAdd(T bean) {
        // A room id is generated only when the real id is empty, and a creation date is set only
        // when none exists, so values already present survive a re-save.
        if (ObjectUtils.isEmpty(bean.getRealId())) {
            bean.setRoomId(j_2.a());
        }
        if (bean.getCreated() == null) {
            bean.setCreated(new Date());
        }
    }

    public void add(T bean) {
        if (bean == null) {
            return;
        }
        initAdd(bean);
        insertBean(bean);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBean(T bean);

    public void updateOrAdd(T bean) {
        if (bean == null) {
            return;
        }
        // Falls back to add when the id is empty or no row with that id exists.
        if (!ObjectUtils.isEmpty(bean.getRealId()) && findById(bean.getRealId()) != null) {
            update(bean);
        } else {
            add(bean);
        }
    }

    /**
     * Writes through insertBean with REPLACE rather than updateBean, so a missing row gets
     * inserted instead of ignored. A null bean is not checked here and reaches initAdd.
     */
    public void update(T bean) {
        initAdd(bean);
        insertBean(bean);
    }

    @Update
    public abstract void updateBean(T bean);

    public void delete(T bean) {
        if (bean == null) {
            return;
        }
        deleteBean(bean);
    }

    @Delete
    public abstract void deleteBean(T bean);

    @Delete
    public abstract void deleteBean(T... beans);

    /**
     * Applies the same defaulting as initAdd, but is public and accepts any BaseEntity.
     */
    public void initRoomId(BaseEntity bean) {
        if (ObjectUtils.isEmpty(bean.getRealId())) {
            bean.setRoomId(j_2.a());
        }
        if (bean.getCreated() == null) {
            bean.setCreated(new Date());
        }
    }

    public void add(Collection<T> collection) {
        if (collection != null && collection.size() != 0) {
            // Any exception from defaulting or from the batch insert is printed and swallowed, so
            // callers get no failure signal.
            try {
                for (T entity : collection) {
                    initAdd(entity);
                }

                // Every entity is defaulted first, then the whole collection goes into one
                // generated insert call.
                insertBean(collection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBean(T... beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBean(Collection<T> collection);

    public void delete(Collection<T> collection) {
        if (collection == null || collection.size() == 0) {
            return;
        }
        deleteBean(collection);
    }

    @Delete
    public abstract void deleteBean(Collection<T> collection);

    public void update(Collection<T> collection) {
        // Takes the same path as add(Collection): defaults, then a REPLACE insert, with any
        // exception printed and logged but not rethrown.
        try {
            if (collection != null && collection.size() != 0) {
                for (T entity : collection) {
                    initAdd(entity);
                }
                insertBean(collection);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("----------update---------: " + e.getStackTrace());
        }
    }

    public void deleteAll() {
        // The table name is concatenated rather than bound because SQLite parameters cannot stand
        // for identifiers.
        String sql = "DELETE FROM " + getTableName();
        doDeleteAll(new SimpleSQLiteQuery(sql));
    }

    @RawQuery
    public abstract int doDeleteAll(SupportSQLiteQuery query);


    public void deleteById(String id) {
        // Relies on the key column being named id.
        deleteByParams("id", id);
    }

    public void deleteByParams(String param, String value) {
        if (!ObjectUtils.isEmpty(param) && !ObjectUtils.isEmpty(value)) {
            // The column name is spliced into the SQL and the value is bound as a parameter. If
            // either is empty, nothing is deleted.
            String sql = "DELETE FROM " + getTableName() + " WHERE " + param + "=?";
            doDeleteByParams(new SimpleSQLiteQuery(sql, new Object[]{value}));
        }
    }

    @RawQuery
    public abstract int doDeleteByParams(SupportSQLiteQuery query);

    public List<T> findAll() {
        try {
            String sql = "SELECT * FROM " + getTableName();
            List<T> list = doFindAll(new SimpleSQLiteQuery(sql));
            // An empty result becomes null, as does any exception, so callers must check for null
            // rather than for emptiness.
            if (list == null || list.size() == 0) {
                return null;
            } else {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @RawQuery
    public abstract List<T> doFindAll(SupportSQLiteQuery query);


    public T findById(String id) {
        // A null or empty id returns null without running a query.
        if (ObjectUtils.isEmpty(id)) {
            return null;
        }
        String sql = "SELECT * FROM " + getTableName() + " WHERE id" + " = " + "?";
        return doFind(new SimpleSQLiteQuery(sql, new Object[]{id}));
    }

    @RawQuery
    public abstract T doFind(SupportSQLiteQuery query);

    public List<T> findByKey(String param, String value) {
        List<T> items = null;
        if (!ObjectUtils.isEmpty(param) && !ObjectUtils.isEmpty(value)) {
            // Returns null when either argument is empty; otherwise it returns the query's list,
            // which may be empty.
            String sql = "SELECT *  FROM " + getTableName() + " WHERE " + param + "=?";
            items = doFindAll(new SimpleSQLiteQuery(sql, new Object[]{value}));
        }
        return items;
    }

    @RawQuery
    public abstract List<T> updateAll(SupportSQLiteQuery query);

    public List<T> findByLimit(String param, String value, int limit, int offset) {
        List<T> items = null;
        if (!ObjectUtils.isEmpty(param) && !ObjectUtils.isEmpty(value) && limit > 0 && offset >= 0) {
            // Limit and offset are validated first and then inlined as quoted literals. For
            // example, limit 20 and offset 40 append LIMIT '20' OFFSET '40', which is the third
            // page of 20 rows.
            String sql = "SELECT * FROM " + getTableName() + " WHERE " + param + "=? LIMIT '" + limit + "' OFFSET '" + offset + "'";
            items = doQueryByLimit(new SimpleSQLiteQuery(sql, new Object[]{value}));
        }
        return items;
    }

    @RawQuery
    public abstract List<T> doQueryByLimit(SupportSQLiteQuery query);

    public List<T> findByOrderAsc(String param, int limit, int offset) {
        List<T> items = null;
        if (!ObjectUtils.isEmpty(param) && limit > 0 && offset >= 0) {
            // The column is spliced in unbound, and no value parameter is used; offset 0 with
            // limit 10 returns the ten lowest rows by that column.
            String sql = "SELECT * FROM " + getTableName() + " ORDER BY " + param + " ASC LIMIT '" + limit + "' OFFSET '" + offset + "'";
            items = doQueryByOrder(new SimpleSQLiteQuery(sql));
        }

        return items;
    }

    public List<T> findByOrderDesc(String param, int limit, int offset) {
        List<T> items = null;

        if (!ObjectUtils.isEmpty(param) && limit > 0 && offset >= 0) {
            // Same checks and paging as findByOrderAsc, with rows sorted highest first.
            String sql = "SELECT * FROM " + getTableName() + " ORDER BY " + param + " DESC LIMIT '" + limit + "' OFFSET '" + offset + "'";
            items = doQueryByOrder(new SimpleSQLiteQuery(sql));
        }
        return items;
    }

    @RawQuery
    public abstract List<T> doQueryByOrder(SupportSQLiteQuery query);
}

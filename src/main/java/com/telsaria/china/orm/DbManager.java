/*
 * Manages one ORMLite-backed SQLite database and adds object-graph operations on top of it. The
 * constructor injects the Application, then initHelper registers an open helper whose onCreate and
 * onUpgrade call the subclass hooks, and every later operation reaches the database through
 * getOpenHelper. Entity classes pass through getMetaEntityClass first, so DAOs, tables and new
 * instances use the class registered with the app scope when one exists. The cascade methods walk
 * public fields by reflection and share a processed list of entities already handled.
 */
package com.telsaria.china.orm;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.ArrayUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.MetaProducer;

@SuppressWarnings("all")
public abstract class DbManager {

    /**
     * Runtime class of the anonymous helper built in initHelper; getOpenHelper passes it to
     * OpenHelperManager to get that helper back.
     */
    private Class<? extends OrmLiteSqliteOpenHelper> helperClazz;
    @Inject
    protected Application application;
    @Inject
    protected SharedPreferences prefs;

    /**
     * Used both as the helper's file name and by dropDatabase when it deletes the file.
     */
    protected String databaseName;
    /**
     * When an existing database holds a lower version, opening it calls onUpgrade with both
     * numbers.
     */
    protected int databaseVersion;

    public DbManager(String databaseName, int databaseVersion) {
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;

        // Injection must come before initHelper, which passes application to the helper
        // constructor.
        MetaHelper.inject(this);

        initHelper();
    }

    /**
     * Builds a new helper on each call and registers it in place of the one OpenHelperManager
     * held; dropDatabase relies on this to reopen after deleting the file.
     */
    public void initHelper() {
        OrmLiteSqliteOpenHelper helper = new OrmLiteSqliteOpenHelper(application, databaseName, null, databaseVersion) {
            @Override
            public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
                DbManager.this.onCreate(database, connectionSource);
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
                DbManager.this.onUpgrade(database, connectionSource, oldVersion, newVersion);
            }
        };

        OpenHelperManager.setHelper(helper);
        this.helperClazz = helper.getClass();
    }

    /**
     * Runs when the database file is first created. Subclasses can use
     * createTable(connectionSource, clazz) here with the connection source passed in.
     */
    public abstract void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource);
    /**
     * Runs when databaseVersion exceeds the stored version; for example, stored 2 with constructor
     * value 3 gives oldVersion 2 and newVersion 3.
     */
    public abstract void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion);

    public OrmLiteSqliteOpenHelper getOpenHelper() {
        return OpenHelperManager.getHelper(application, helperClazz);
    }

    @SuppressWarnings("unchecked")
    public <D extends Dao<E, ID>, E extends BaseEntity<ID>, ID> D getDao(Class<E> entityClazz) throws SQLException {
        // The class is resolved first, so an entity with a registered producer gets the DAO of the
        // produced class.
        return getOpenHelper().getDao((Class<E>) getMetaEntityClass(entityClazz));
    }

    @SuppressWarnings("unchecked")
    public <E extends BaseEntity<ID>, ID> E create(Class<E> entityClazz) {
        try {
            // Needs an accessible no-argument constructor on the resolved class; any reflection
            // failure is rethrown unchecked.
            return (E) getMetaEntityClass(entityClazz).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the entity class reported by the scope's producer for entityClazz, or entityClazz
     * itself when there is none. For example, if the producer for Foo reports FooImpl, then
     * getDao, create and createTable all work on FooImpl.
     */
    @SuppressWarnings("unchecked")
    public <E> Class<? extends E> getMetaEntityClass(Class<E> entityClazz) {
        MetaProducer metaProducer = MetaHelper.appMetaScope().getMetaProducer(entityClazz);
        return metaProducer != null ? (Class<E>) metaProducer.getEntityClass() : entityClazz;
    }

    public void executeNativeQuery(String query, String ... args) {
        SQLiteDatabase db = getOpenHelper().getReadableDatabase();
        db.execSQL(query, args);
    }

    /**
     * The returned Cursor stays open, so the caller must close it.
     */
    public Cursor executeRawQuery(String query, String ... args) {
        SQLiteDatabase db = getOpenHelper().getReadableDatabase();
        return db.rawQuery(query, args);
    }

    public <T extends BaseEntity<?>> void  createTable(Class<T> clazz) {
        createTable(getOpenHelper().getConnectionSource(), clazz);
    }

    /**
     * This overload takes the connection source as a parameter, so it can run inside onCreate or
     * onUpgrade. createTable fails if the table exists, and that SQLException is rethrown
     * unchecked.
     */
    public <T extends BaseEntity<?>> void  createTable(ConnectionSource connectionSource, Class<T> clazz) {
        try {
            TableUtils.createTable(connectionSource, getMetaEntityClass(clazz));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends BaseEntity<?>> void  createTableIfNotExists(Class<T> clazz) {
        try {
            TableUtils.createTableIfNotExists(getOpenHelper().getConnectionSource(), getMetaEntityClass(clazz));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    public <R> R callInTransactionQuietly(Callable<R> callable) {
        try {
            return callInTransaction(callable);
        } catch (SQLException e) {
            Logger.INSTANCE.e("exception in callInTransactionQuietly()", e);
            return null;
        }
    }

    public <R> R callInTransaction(Callable<R> callable) throws SQLException {
        return TransactionManager.callInTransaction(getOpenHelper().getConnectionSource(), callable);
    }

    /**
     * Loads the row with this id, then fills its reference and collection fields recursively, and
     * returns null when no row matches. The id must be non-null because the log line calls
     * toString on it.
     */
    public <E extends BaseEntity<ID>, ID> E cascadeQuery(Class<E> clazz, ID id) throws SQLException {
        Logger.INSTANCE.d("cascade query entity '%s', id='%s'", clazz.getSimpleName(), id.toString());
        long t = System.currentTimeMillis();

        E result = doCascadeQuery(clazz, id, new ArrayList<BaseEntity<?>>());

        Logger.INSTANCE.d("done in %dms", System.currentTimeMillis() - t);
        return result;
    }

    private <E extends BaseEntity<ID>, ID> E doCascadeQuery(Class<E> clazz, ID id, List<BaseEntity<?>> processed) throws SQLException {
        E entity = getDao(clazz).queryForId(id);

        // Id query returns null if there is no result
        if (entity != null) {
            // The entity is recorded before its fields are walked, so a reference back to it from
            // deeper in the graph reuses this instance.
            processed.add(entity);

            doCascadeQuery(entity, processed);
        }

        return entity;
    }

    private <E extends BaseEntity<ID>, ID> void doCascadeQuery(E entity, List<BaseEntity<?>> processed) {
        // getFields returns only public fields, including inherited ones; other fields are never
        // cascaded.
        Field[] nativeFields = entity.getClass().getFields();

        for (Field field : nativeFields) {
            try {
                // could be foreign key or collection
                if (BaseEntity.class.isAssignableFrom(field.getType())) {
                    BaseEntity<?> value = (BaseEntity<?>) field.get(entity);
                    if (value != null) {
                        BaseEntity<?> processedValue = null;
                        // contains and indexOf compare with equals, so an entity equal to one
                        // already loaded counts as processed.
                        if (!processed.contains(value)) {

                            // Only references marked @Cascade with query enabled are loaded; an
                            // unprocessed reference without it keeps its current value.
                            if (field.isAnnotationPresent(Cascade.class) && field.getAnnotation(Cascade.class).query()) {
                                // Loads the reference by its own runtime class and id and stores
                                // the loaded copy in the field. A missing row is an error because
                                // the key points nowhere.
                                processedValue = doCascadeQuery(value.getClass(), value.getId(), processed);
                                if (processedValue == null) {
                                    throw new IllegalStateException("Entity '" + entity.getClass().getSimpleName() + "' has FK '"
                                            + value.getId() + "' to entity '" + value.getClass().getSimpleName() + "' that doesn't exist");
                                }
                            } else {
                                continue;
                            }
                        } else {
                            // The entity was already loaded earlier in this walk, so that instance
                            // is put into the field and both ends share one object.
                            processedValue = processed.get(processed.indexOf(value));
                        }
                        field.set(entity, processedValue);
                    }
                } else if (Collection.class.isAssignableFrom(field.getType())) {
                    Collection<? extends BaseEntity<?>> collection = (Collection<? extends BaseEntity<?>>) field.get(entity);
                    Iterator<?> iterator = null;

                    List<BaseEntity<?>> value = new ArrayList<>();

                    if (ArrayUtils.isNotEmpty(collection)) {
                        iterator = collection.iterator();
                        while(iterator.hasNext()) {

                            Object next = iterator.next();
                            if (next instanceof BaseEntity) {

                                // When the element's class differs from the class its producer
                                // reports, the element is reloaded by id through that class's DAO.
                                Class metaEntityClass = getMetaEntityClass(((BaseEntity)next).getClass());
                                if (metaEntityClass != next.getClass()) {
                                    next = getDao(metaEntityClass).queryForId(((BaseEntity) next).getId());
                                }

                                // Collection elements need no @Cascade annotation and are walked
                                // without checking processed.
                                doCascadeQuery((BaseEntity<?>) next, processed);
                                value.add((BaseEntity<?>) next);
                            }
                        }
                    }

                    // Non-entity elements are dropped, and the field gets a new ArrayList, so its
                    // declared type must accept one. An empty or null collection leaves the field
                    // null.
                    if (value.size() == 0) {
                        value = null;
                    }

                    field.set(entity, value);
                }
            } catch (Throwable e) {
                throw  new RuntimeException(e);
            }
        }
    }

    public <E extends BaseEntity<ID>, ID> void cascadeCreate(E entity) {
        cascadeCreate(entity, new ArrayList<E>());
    }

    public <E extends BaseEntity<ID>, ID> void cascadeCreate(E entity, List<E> processed) {
        Logger.INSTANCE.d("cascade create entity '%s'", entity.getClass().getSimpleName());
        long t = System.currentTimeMillis();
        doCascadeCreate(entity, processed);
        Logger.INSTANCE.d("done in %dms", System.currentTimeMillis() - t);
    }

    private <E extends BaseEntity<ID>, ID> void doCascadeCreate(E entity, List<E> processed) {
        try {
            BaseEntity<?> value;
            Field[] fields = entity.getClass().getFields();

            for (Field field : fields) {
                if (!BaseEntity.class.isAssignableFrom(field.getType()) || !field.isAnnotationPresent(Cascade.class)
                        || !field.getAnnotation(Cascade.class).create()) {
                    continue;
                }

                value = (BaseEntity<?>) field.get(entity);
                if (value != null && !processed.contains(value)) {
                    doCascadeCreate((E) value, processed);
                }
            }

            // A collection reached through the references above can already have written this
            // entity, so the check comes after that loop.
            if (processed.contains(entity)) {
                return;
            }

            // create returns the number of rows inserted, and anything but 1 stops the cascade.
            // Rows already written stay unless the call runs inside callInTransaction.
            if (getDao(entity.getClass()).create(entity) != 1) {
                throw new SQLException("Entity has not been created");
            } else {
                processed.add(entity);
            }

            fields = entity.getClass().getFields();

            for (Field field : fields) {
                if (!Collection.class.isAssignableFrom(field.getType()) || field.get(entity) == null) {
                    continue;
                }

                Collection<BaseEntity<?>> values = (Collection<BaseEntity<?>>) field.get(entity);
                for (Object next : values) {
                    if (next instanceof BaseEntity) {
                        value = (BaseEntity<?>) next;
                        if (!processed.contains(value)) {
                            doCascadeCreate((E) value, processed);
                        }
                    } else {
                        // A collection is iterated only up to its first element that is not an
                        // entity; later elements are not written.
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            throw  new RuntimeException(e);
        }
    }

    /**
     * Same traversal as cascadeCreate, but each entity goes through createOrUpdate, which updates
     * existing rows and inserts missing ones.
     */
    public <E extends BaseEntity<ID>, ID> void cascadeCreateOrUpdate(E entity) {
        cascadeCreateOrUpdate(entity, new ArrayList<E>());
    }

    public <E extends BaseEntity<ID>, ID> void cascadeCreateOrUpdate(E entity, List<E> processed) {
        try {
            Logger.INSTANCE.d("cascade update entity '%s'", entity.getClass().getSimpleName());
            long t = System.currentTimeMillis();
            doCascadeUpdate(entity, processed);
            Logger.INSTANCE.d("done in %dms", System.currentTimeMillis() - t);
        } catch (Throwable e) {
            throw  new RuntimeException(e);
        }
    }

    private <E extends BaseEntity<ID>, ID> void doCascadeUpdate(E entity, List<E> processed) {
        try {
            BaseEntity<?> value;
            Field[] fields = entity.getClass().getFields();

            for (Field field : fields) {
                // Any @Cascade annotation qualifies here; its create, query and delete flags are
                // not read.
                if (!BaseEntity.class.isAssignableFrom(field.getType()) || !field.isAnnotationPresent(Cascade.class)) {
                    continue;
                }

                value = (BaseEntity<?>) field.get(entity);
                if (value != null && !processed.contains(value)) {
                    doCascadeUpdate((E) value, processed);
                }
            }

            // A status reporting neither an update nor a creation stops the walk.
            Dao.CreateOrUpdateStatus updated = getDao(entity.getClass()).createOrUpdate(entity);
            if (!updated.isUpdated() && !updated.isCreated()) {
                throw new SQLException("Entity has not been updated and created");
            } else {
                processed.add(entity);
            }

            fields = entity.getClass().getFields();

            for (Field field : fields) {
                if (!Collection.class.isAssignableFrom(field.getType()) || field.get(entity) == null) {
                    continue;
                }

                Collection<BaseEntity<?>> values = (Collection<BaseEntity<?>>) field.get(entity);
                for (Object next : values) {
                    if (next instanceof BaseEntity) {
                        value = (BaseEntity<?>) next;
                        if (!processed.contains(value)) {
                            doCascadeUpdate((E) value, processed);
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            throw  new RuntimeException(e);
        }
    }

    public <E extends BaseEntity<?>> void cascadeDelete(E entity) {
        cascadeDelete(entity, new ArrayList<BaseEntity<?>>());
    }

    public <E extends BaseEntity<?>> void cascadeDelete(E entity, List<BaseEntity<?>> processed) {
        Logger.INSTANCE.d("cascade delete entity '%s'", entity.getClass().getSimpleName());
        long t = System.currentTimeMillis();
        doCascadeDelete(entity, processed);
        Logger.INSTANCE.d("done in %dms", System.currentTimeMillis() - t);
    }

    private <E extends BaseEntity<?>> void doCascadeDelete(E entity, List<BaseEntity<?>> processed) {
        try {
            Object value;

            if (getDao(entity.getClass()).delete(entity) != 1) {
                throw new SQLException("Entity has not been deleted. " + entity);
            } else {
                processed.add(entity);
            }

            Field[] fields = entity.getClass().getFields();

            for (Field field : fields) {
                // Collection elements are deleted without any annotation check.
                if (Collection.class.isAssignableFrom(field.getType()) && field.get(entity) != null) {
                    Collection<BaseEntity<?>> values = (Collection<BaseEntity<?>>)field.get(entity);
                    for (Object next : values) {
                        if (next instanceof BaseEntity) {
                            value = next;
                            if (!processed.contains(value)) {
                                doCascadeDelete((BaseEntity<?>) value, processed);
                            }
                        }
                    }
                }

                if (!BaseEntity.class.isAssignableFrom(field.getType()) || !field.isAnnotationPresent(Cascade.class)
                        || !field.getAnnotation(Cascade.class).delete()) {
                    continue;
                }

                value = field.get(entity);
                if (value != null && !processed.contains(value)) {
                    doCascadeDelete((BaseEntity<?>)value, processed);
                }
            }
        } catch (Throwable e) {
            throw  new RuntimeException(e);
        }
    }

    /**
     * Closes the current helper, deletes the file, and registers a new helper, so the next
     * database access recreates the file and calls onCreate.
     */
    public void dropDatabase() {
        getOpenHelper().close();
        application.deleteDatabase(getDatabaseName());
        initHelper();
    }

    public boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean isExists = false;
        Cursor cursor = null;

        // PRAGMA takes no bound arguments, so quotes in the table name are escaped
        cursor = db.rawQuery("PRAGMA table_info('" + String.valueOf(tableName).replace("'", "''") + "')", null);
        // A missing table yields no rows, so the result is false; for a table named a'b the query
        // text holds 'a''b'.
        if (cursor.moveToFirst()) {
            do {
                // Column 1 of each table_info row is the column name, and the Java match is
                // case-sensitive.
                String name = cursor.getString(1);
                if (columnName.equals(name)) {
                    isExists = true;
                    break;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return isExists;
    }

    public boolean checkTableExists(SQLiteDatabase db, String tableName) {
        // The arguments are bound, so no escaping is needed; COUNT(*) yields one row, with 0 when
        // the table is absent.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});

        int result = 0;
        if (cursor.moveToFirst())
            result = cursor.getInt(0);

        cursor.close();

        return result > 0;
    }

    public boolean checkTriggerExists(SQLiteDatabase sqLiteDatabase, String triggerName) {
        boolean isExists = false;

        // Reads every trigger name and compares each with case-sensitive equals, stopping at the
        // first match.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT NAME FROM SQLITE_MASTER WHERE TYPE = 'trigger'", null);
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(0);
                if (triggerName.equals(name)) {
                    isExists = true;
                    break;
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return isExists;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public int getDatabaseVersion() {
        return databaseVersion;
    }

}

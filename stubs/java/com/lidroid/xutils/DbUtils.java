package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2 (not served), written from its callers: keeps entity objects in an
 * Android SQLite database file, one table per entity class (named after the class), one column per
 * field of a plain type (String, numbers, boolean; static and transient fields are left out).
 * The field named "id" (or "_id") is the key: saving an entity whose numeric id is unset inserts it
 * and writes the new row id back into the field, saving one with an id replaces that row.
 */
public class DbUtils {
    private static final String TAG = "DbUtils";

    private final SQLiteDatabase database;
    private boolean allowTransaction;
    private boolean debug;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (or creates) the database file of this name in the app's database folder. */
    public static DbUtils create(Context context, String dbName) {
        // Each call opens a new instance, whereas xUtils 2 hands out one DbUtils per database
        // name.
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        if (allowTransaction) {
            database.beginTransaction();
        }
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            if (allowTransaction) {
                database.setTransactionSuccessful();
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (allowTransaction) {
                database.endTransaction();
            }
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        List<T> result = new ArrayList<T>();
        try {
            // xUtils 2's findAll gives null when the entity's table does not exist yet. This one
            // creates the table and returns an empty list instead.
            createTableIfNotExist(entityType);
            Cursor cursor = database.query(tableName(entityType), null, null, null, null, null, null);
            try {
                Constructor<T> constructor = entityType.getDeclaredConstructor();
                constructor.setAccessible(true);
                List<Field> columns = columns(entityType);
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    for (Field field : columns) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(entity, read(cursor, index, field.getType()));
                        }
                    }
                    result.add(entity);
                }
            } finally {
                cursor.close();
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return result;
    }

    private void saveOrUpdate(Object entity) throws IllegalAccessException {
        Class<?> type = entity.getClass();
        createTableIfNotExist(type);
        Field id = null;
        ContentValues values = new ContentValues();
        for (Field field : columns(type)) {
            Object value = field.get(entity);
            if (isId(field)) {
                id = field;
                if (value == null || (value instanceof Number && ((Number) value).longValue() == 0)) {
                    continue;
                }
            }
            put(values, field.getName(), value);
        }
        if (debug) {
            Log.d(TAG, "saveOrUpdate " + tableName(type) + " " + values);
        }
        long rowId = database.insertWithOnConflict(tableName(type), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (id != null && isInteger(id.getType()) && !values.containsKey(id.getName()) && rowId != -1) {
            if (id.getType() == int.class || id.getType() == Integer.class) {
                id.set(entity, (int) rowId);
            } else {
                id.set(entity, rowId);
            }
        }
    }

    private void createTableIfNotExist(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(tableName(type)).append("\" (");
        String separator = "";
        for (Field field : columns(type)) {
            sql.append(separator).append('"').append(field.getName()).append("\" ")
                    .append(sqlType(field.getType()));
            if (isId(field)) {
                sql.append(isInteger(field.getType()) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            separator = ", ";
        }
        sql.append(')');
        if (debug) {
            Log.d(TAG, sql.toString());
        }
        database.execSQL(sql.toString());
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isSynthetic() && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        return columns;
    }

    private static boolean isId(Field field) {
        return field.getName().equals("id") || field.getName().equals("_id");
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    /**
     * Any other type gives null here, so its fields are never stored or read back, whereas xUtils
     * 2 also converts types such as Date, byte[] and char.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (isInteger(t) || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
            values.put(key, ((Number) value).longValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(index);
        }
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        }
        if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        }
        if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        }
        if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}

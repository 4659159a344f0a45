/*
 * Serves as a generic greenDAO DAO that maps entities by reflection instead of generated code. The
 * constructor pairs each Property, in ordinal order, with the field of the same name. bindValues
 * writes field i to statement parameter i+1, and readEntity reads cursor column offset+i into
 * field i. This means the Properties order, the column order and the statement order must all
 * match. Field 0 is the Long key. createTable and dropTable are the static helpers that DaoMaster
 * uses to build and drop tables.
 */
package core.chat.api.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * What the four chat DAOs share (greenDAO 1.3.7). Each DAO's Properties name the entity's stored
 * fields in column order, the Long key "id" first; a column is bound and read by its Java type
 * (Long, Integer, Boolean, Double, String, Date), and a Date is kept as its milliseconds.
 */
abstract class SixinDao<T> extends AbstractDao<T, Long> {

    /**
     * Used to create empty entities in readEntity, so each entity needs a no-argument constructor
     * that can be reached.
     */
    private final Class<T> entityClass;
    /**
     * fields[i] belongs to properties[i]. setAccessible lets private fields be read and written.
     */
    private final Field[] fields;

    SixinDao(DaoConfig config, DaoSession daoSession, Class<T> entityClass) {
        super(config, daoSession);
        this.entityClass = entityClass;
        Property[] properties = config.properties;
        fields = new Field[properties.length];
        try {
            for (int i = 0; i < properties.length; i++) {
                // getDeclaredField only finds fields declared on the class itself, not on a
                // superclass. A misspelled name fails here, when the DAO is constructed.
                fields[i] = entityClass.getDeclaredField(properties[i].name);
                fields[i].setAccessible(true);
            }
        } catch (NoSuchFieldException e) {
            throw new DaoException(e);
        }
    }

    /** Creates the table of a DAO class; the column named unique holds one row per value. */
    static void createTable(SQLiteDatabase db, boolean ifNotExists, Class<? extends AbstractDao<?, ?>> daoClass,
                            String unique) {
        DaoConfig config = new DaoConfig(db, daoClass);
        // For SixinMobileContactDao with ifNotExists true, this builds: CREATE TABLE IF NOT EXISTS
        // 'SIXIN_MOBILE_CONTACT' ('_id' INTEGER PRIMARY KEY,'DATE' INTEGER,'MOBILE_NUMBER' TEXT
        // UNIQUE,...).
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
                .append('\'').append(config.tablename).append("' (");
        for (Property property : config.properties) {
            // A comma is written before every column except ordinal 0, so the key property must be
            // the first one in the list.
            sql.append(property.ordinal == 0 ? "" : ",").append('\'').append(property.columnName).append("' ");
            if (property.primaryKey) {
                sql.append("INTEGER PRIMARY KEY");
            } else {
                // Only String maps to TEXT and only Double maps to REAL. Long, Integer, Boolean
                // and Date all map to INTEGER.
                sql.append(property.type == String.class ? "TEXT" : property.type == Double.class ? "REAL" : "INTEGER");
                // UNIQUE is added only to the non-key column whose name equals unique.
                sql.append(property.columnName.equals(unique) ? " UNIQUE" : "");
            }
        }
        db.execSQL(sql.append(");").toString());
    }

    static void dropTable(SQLiteDatabase db, boolean ifExists, String tablename) {
        // The table name is quoted the same way as in createTable.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + tablename + "'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // Clearing first means a null field leaves its parameter NULL, instead of reusing the
        // previous entity's value from the cached statement.
        stmt.clearBindings();
        for (int i = 0; i < fields.length; i++) {
            // SQLite parameters start at 1, so field 0 (the key) is parameter 1. A null value
            // binds nothing and is stored as NULL.
            Object value = get(i, entity);
            if (value instanceof String) {
                stmt.bindString(i + 1, (String) value);
            } else if (value instanceof Double) {
                stmt.bindDouble(i + 1, (Double) value);
            } else if (value instanceof Number) {
                // Long and Integer both go through longValue.
                stmt.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                stmt.bindLong(i + 1, (Boolean) value ? 1L : 0L);
            } else if (value instanceof Date) {
                // A Date is stored as epoch milliseconds and read back with new Date(long).
                stmt.bindLong(i + 1, ((Date) value).getTime());
            }
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the entity. A NULL key gives null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        try {
            // A failing constructor call is rethrown as an unchecked DaoException.
            T entity = entityClass.newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        for (int i = 0; i < fields.length; i++) {
            // offset is where this entity's columns start in the cursor. It is 0 for a plain
            // query.
            int column = offset + i;
            Class<?> type = fields[i].getType();
            Object value;
            // NULL gives null for every type, so the entity fields must use wrapper types, not
            // primitives.
            if (cursor.isNull(column)) {
                value = null;
            } else if (type == String.class) {
                value = cursor.getString(column);
            } else if (type == Long.class) {
                value = cursor.getLong(column);
            } else if (type == Integer.class) {
                value = cursor.getInt(column);
            } else if (type == Double.class) {
                value = cursor.getDouble(column);
            } else if (type == Boolean.class) {
                // A 0/1 column becomes a Boolean, and any non-zero value is true.
                value = cursor.getShort(column) != 0;
            } else {
                // Any type not checked above is read as a Date from milliseconds. For example, 0
                // gives the epoch start.
                value = new Date(cursor.getLong(column));
            }
            set(i, entity, value);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        set(0, entity, rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        // The key is always field 0. A null entity gives a null key.
        return entity == null ? null : (Long) get(0, entity);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO call updateKeyAfterInsert and store the row id in the
        // entity.
        return true;
    }

    private Object get(int i, T entity) {
        try {
            // IllegalAccessException is checked, so it is wrapped in the unchecked DaoException.
            // setAccessible in the constructor normally prevents it.
            return fields[i].get(entity);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    private void set(int i, T entity, Object value) {
        try {
            // A value whose type does not match the field makes Field.set throw
            // IllegalArgumentException, which is not wrapped.
            fields[i].set(entity, value);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }
}

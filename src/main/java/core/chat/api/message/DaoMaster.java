/*
 * Sets up the chat database. The constructor registers the four DAO classes so greenDAO builds a
 * DaoConfig for each; newSession passes these configs to a DaoSession. createAllTables and
 * dropAllTables go through SixinDao's static helpers, naming each table's unique column.
 * DevOpenHelper creates the tables on first open. When the stored version is lower than
 * SCHEMA_VERSION, it drops every table and creates them again, so all stored chat data is lost.
 */
package core.chat.api.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows the four chat DAOs and creates their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper. Raising it runs onUpgrade, which deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each unique name must equal a columnName in that DAO's Properties; otherwise no column
        // gets UNIQUE. For example, MSG_ID makes a second message with the same msgId fail to
        // insert.
        SixinDao.createTable(db, ifNotExists, SixinContactDao.class, "USERID");
        SixinDao.createTable(db, ifNotExists, SixinMessageDao.class, "MSG_ID");
        SixinDao.createTable(db, ifNotExists, SixinConversationDao.class, "USER_ID");
        SixinDao.createTable(db, ifNotExists, SixinMobileContactDao.class, "MOBILE_NUMBER");
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a table that is already missing is skipped instead of raising an SQL
        // error.
        SixinDao.dropTable(db, ifExists, SixinContactDao.TABLENAME);
        SixinDao.dropTable(db, ifExists, SixinMessageDao.TABLENAME);
        SixinDao.dropTable(db, ifExists, SixinConversationDao.TABLENAME);
        SixinDao.dropTable(db, ifExists, SixinMobileContactDao.TABLENAME);
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends SQLiteOpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // ifNotExists is false here because onCreate only runs on a new, empty database.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Dropping comes before re-creating, because the CREATE statements have no IF NOT
            // EXISTS here and would fail on existing tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration order does not matter. Each class is mapped to its own DaoConfig in
        // daoConfigMap.
        registerDaoClass(SixinContactDao.class);
        registerDaoClass(SixinMessageDao.class);
        registerDaoClass(SixinConversationDao.class);
        registerDaoClass(SixinMobileContactDao.class);
    }

    public DaoSession newSession() {
        // With Session scope, loading the same key twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // The caller chooses the identity scope, for example IdentityScopeType.None to disable
        // that caching.
        return new DaoSession(db, type, daoConfigMap);
    }
}

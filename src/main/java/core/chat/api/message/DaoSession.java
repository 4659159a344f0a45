/*
 * Builds the four greenDAO DAOs for one SQLite database and registers each against its entity
 * class, so the session's generic entity methods can reach them. The constructor works in a fixed
 * order: clone each DAO's config from the shared map, set its identity scope, build the DAO from
 * it, then register the DAO. The getters return those same DAO instances for the whole life of the
 * session. clear() empties all four identity scopes together.
 */
package core.chat.api.message;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final SixinContactDao sixinContactDao;
    private final SixinMessageDao sixinMessageDao;
    private final SixinConversationDao sixinConversationDao;
    private final SixinMobileContactDao sixinMobileContactDao;

    private final DaoConfig sixinContactDaoConfig;
    private final DaoConfig sixinMessageDaoConfig;
    private final DaoConfig sixinConversationDaoConfig;
    private final DaoConfig sixinMobileContactDaoConfig;

    /**
     * daoConfigMap must hold an entry for each of the four DAO classes. A missing key makes get
     * return null, and the chained clone() then throws a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // initIdentityScope is applied to the cloned config rather than to the entry in the map.
        // This lets several sessions built from one map each use their own identity scope.
        sixinContactDaoConfig = daoConfigMap.get(SixinContactDao.class).clone();
        sixinContactDaoConfig.initIdentityScope(type);

        sixinMessageDaoConfig = daoConfigMap.get(SixinMessageDao.class).clone();
        sixinMessageDaoConfig.initIdentityScope(type);

        sixinConversationDaoConfig = daoConfigMap.get(SixinConversationDao.class).clone();
        sixinConversationDaoConfig.initIdentityScope(type);

        sixinMobileContactDaoConfig = daoConfigMap.get(SixinMobileContactDao.class).clone();
        sixinMobileContactDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has its identity scope, because the DAO reads
        // that config when it is constructed.
        sixinContactDao = new SixinContactDao(sixinContactDaoConfig, this);
        sixinMessageDao = new SixinMessageDao(sixinMessageDaoConfig, this);
        sixinConversationDao = new SixinConversationDao(sixinConversationDaoConfig, this);
        sixinMobileContactDao = new SixinMobileContactDao(sixinMobileContactDaoConfig, this);

        // registerDao links the entity class to its DAO. Without it, the session's generic methods
        // that take an entity object would not find a DAO for that class.
        registerDao(SixinContact.class, sixinContactDao);
        registerDao(SixinMessage.class, sixinMessageDao);
        registerDao(SixinConversation.class, sixinConversationDao);
        registerDao(SixinMobileContact.class, sixinMobileContactDao);
    }
    
    /**
     * Drops the entities cached in all four identity scopes, so later loads read rows from the
     * database again instead of returning cached objects.
     */
    public void clear() {
        sixinContactDaoConfig.getIdentityScope().clear();
        sixinMessageDaoConfig.getIdentityScope().clear();
        sixinConversationDaoConfig.getIdentityScope().clear();
        sixinMobileContactDaoConfig.getIdentityScope().clear();
    }

    public SixinContactDao getSixinContactDao() {
        return sixinContactDao;
    }

    public SixinMessageDao getSixinMessageDao() {
        return sixinMessageDao;
    }

    public SixinConversationDao getSixinConversationDao() {
        return sixinConversationDao;
    }

    public SixinMobileContactDao getSixinMobileContactDao() {
        return sixinMobileContactDao;
    }

}

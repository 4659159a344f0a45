/*
 * Declares the SIXIN_MOBILE_CONTACT columns for SixinMobileContact, bound through SixinDao's
 * reflection in ordinal order. Each name must match a declared field. DaoMaster makes
 * MOBILE_NUMBER unique, so each phone number has at most one row.
 */
package core.chat.api.message;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table SIXIN_MOBILE_CONTACT: one row per SixinMobileContact, MOBILE_NUMBER unique.
 */
public class SixinMobileContactDao extends SixinDao<SixinMobileContact> {

    public static final String TABLENAME = "SIXIN_MOBILE_CONTACT";

    /**
     * Properties of entity SixinMobileContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field 0 is the key that SixinDao fills after insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * The unique column.
         */
        public final static Property MobileNumber = new Property(2, String.class, "mobileNumber", false, "MOBILE_NUMBER");
        public final static Property MobileName = new Property(3, String.class, "mobileName", false, "MOBILE_NAME");
        /**
         * Not unique, so several numbers may point to one user.
         */
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property SortLetters = new Property(5, String.class, "sortLetters", false, "SORT_LETTERS");
        /**
         * An INTEGER column. A NULL value reads back as null.
         */
        public final static Property UserCenterId = new Property(6, Integer.class, "userCenterId", false, "USER_CENTER_ID");
    }

    public SixinMobileContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, SixinMobileContact.class);
    }
}

/*
 * Declares the SIXIN_CONTACT columns for SixinContact. The constructor hands them to SixinDao,
 * which binds and reads each field by reflection. Each Property's ordinal is its column position
 * in CREATE, INSERT and reads. Its name must match a field declared on SixinContact, or
 * construction throws DaoException. DaoMaster makes USERID unique, so storing a second contact
 * with the same userid fails.
 */
package core.chat.api.message;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table SIXIN_CONTACT: one row per SixinContact, USERID unique.
 */
public class SixinContactDao extends SixinDao<SixinContact> {

    /**
     * Read by greenDAO's DaoConfig when building the CREATE statement, and used by DaoMaster to
     * drop the table.
     */
    public static final String TABLENAME = "SIXIN_CONTACT";

    /**
     * Properties of entity SixinContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. SixinDao reads and writes field 0 as the key, and the row
         * id is stored into it after insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A Date is stored as milliseconds in an INTEGER column.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * This is the unique column, so each userid has at most one row.
         */
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property UserNick = new Property(4, String.class, "userNick", false, "USER_NICK");
        public final static Property RealName = new Property(5, String.class, "realName", false, "REAL_NAME");
        public final static Property TouxiangUrl = new Property(6, String.class, "touxiangUrl", false, "TOUXIANG_URL");
        /**
         * A Boolean is stored as 0 or 1, and any non-zero value reads back as true.
         */
        public final static Property BlackType = new Property(7, Boolean.class, "blackType", false, "BLACK_TYPE");
        public final static Property NotifyType = new Property(8, Integer.class, "notifyType", false, "NOTIFY_TYPE");
        public final static Property ServerName = new Property(9, String.class, "serverName", false, "SERVER_NAME");
        public final static Property MobileNumber = new Property(10, String.class, "mobileNumber", false, "MOBILE_NUMBER");
        public final static Property MobileName = new Property(11, String.class, "mobileName", false, "MOBILE_NAME");
        public final static Property NoteName = new Property(12, String.class, "noteName", false, "NOTE_NAME");
        public final static Property Age = new Property(13, Integer.class, "age", false, "AGE");
        public final static Property Sex = new Property(14, Integer.class, "sex", false, "SEX");
        public final static Property ShowWord = new Property(15, String.class, "showWord", false, "SHOW_WORD");
        /**
         * Double columns are REAL and are bound with bindDouble, so fractions are kept.
         */
        public final static Property Distance = new Property(16, Double.class, "distance", false, "DISTANCE");
        public final static Property Longitude = new Property(17, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(18, Double.class, "latitude", false, "LATITUDE");
        public final static Property LocateAddress = new Property(19, String.class, "locateAddress", false, "LOCATE_ADDRESS");
        /**
         * Long columns are INTEGER and are read with getLong.
         */
        public final static Property LastrequestTime = new Property(20, Long.class, "lastrequestTime", false, "LASTREQUEST_TIME");
        public final static Property ChatBgUrl = new Property(21, String.class, "chatBgUrl", false, "CHAT_BG_URL");
        public final static Property Version = new Property(22, String.class, "version", false, "VERSION");
        /**
         * This is a TEXT column, like every String property.
         */
        public final static Property GroupMembersJson = new Property(23, String.class, "groupMembersJson", false, "GROUP_MEMBERS_JSON");
    }

    /**
     * greenDAO builds this config from the class's TABLENAME and Properties.
     */
    public SixinContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, SixinContact.class);
    }
}

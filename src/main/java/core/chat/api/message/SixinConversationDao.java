/*
 * Declares the SIXIN_CONVERSATION columns for SixinConversation, bound through SixinDao's
 * reflection. Ordinals give the column order, and each name must match a declared field. USER_ID
 * is made unique by DaoMaster, so each user has at most one conversation row.
 */
package core.chat.api.message;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table SIXIN_CONVERSATION: one row per SixinConversation, USER_ID unique.
 */
public class SixinConversationDao extends SixinDao<SixinConversation> {

    public static final String TABLENAME = "SIXIN_CONVERSATION";

    /**
     * Properties of entity SixinConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field 0 is the key that SixinDao uses for inserts and lookups.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * An INTEGER column read with getInt. A NULL value reads back as null, not 0.
         */
        public final static Property UnreadMsgCount = new Property(2, Integer.class, "unreadMsgCount", false, "UNREAD_MSG_COUNT");
        /**
         * The unique column.
         */
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property DisplayName = new Property(4, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property TouxiangUrl = new Property(5, String.class, "touxiangUrl", false, "TOUXIANG_URL");
        public final static Property IsMustTop = new Property(6, Boolean.class, "isMustTop", false, "IS_MUST_TOP");
        /**
         * Reflection matches field names exactly, including case, so the entity's field must be
         * called JsonmessageIdList.
         */
        public final static Property JsonmessageIdList = new Property(7, String.class, "JsonmessageIdList", false, "JSONMESSAGE_ID_LIST");
    }

    public SixinConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, SixinConversation.class);
    }
}

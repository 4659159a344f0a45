/*
 * Declares the SIXIN_MESSAGE columns for SixinMessage, bound through SixinDao's reflection in
 * ordinal order. Each name must match a field on SixinMessage. DaoMaster makes MSG_ID unique, so
 * inserting the same message id twice fails. The message body is kept as a JSON string, and the
 * type as an int.
 */
package core.chat.api.message;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table SIXIN_MESSAGE: one row per SixinMessage, MSG_ID unique.
 */
public class SixinMessageDao extends SixinDao<SixinMessage> {

    public static final String TABLENAME = "SIXIN_MESSAGE";

    /**
     * Properties of entity SixinMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field 0 is the row key, which is separate from the string msgId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * The unique column.
         */
        public final static Property MsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        /**
         * Epoch milliseconds, which ChatHistoryAdapter2 turns into a Date for the time text.
         */
        public final static Property MsgTime = new Property(3, Long.class, "msgTime", false, "MSG_TIME");
        public final static Property From_id = new Property(4, String.class, "from_id", false, "FROM_ID");
        public final static Property To_id = new Property(5, String.class, "to_id", false, "TO_ID");
        public final static Property WhosayId = new Property(6, String.class, "whosayId", false, "WHOSAY_ID");
        /**
         * TEXT holding a body's JSON, such as a TextMessageBody, FileMessageBody or
         * OrderMessageBody, which is parsed again when read.
         */
        public final static Property Messagebody = new Property(7, String.class, "messagebody", false, "MESSAGEBODY");
        /**
         * Stored as an INTEGER. ChatHistoryAdapter2 compares it with SixinMessage.Type ordinals.
         */
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
        public final static Property Direct = new Property(9, Integer.class, "direct", false, "DIRECT");
        public final static Property Status = new Property(10, Integer.class, "status", false, "STATUS");
        public final static Property DealStatus = new Property(11, Integer.class, "dealStatus", false, "DEAL_STATUS");
        /**
         * Each of the three flags is stored as 0 or 1.
         */
        public final static Property IsAcked = new Property(12, Boolean.class, "isAcked", false, "IS_ACKED");
        public final static Property IsDelivered = new Property(13, Boolean.class, "isDelivered", false, "IS_DELIVERED");
        public final static Property Unread = new Property(14, Boolean.class, "unread", false, "UNREAD");
    }

    public SixinMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, SixinMessage.class);
    }
}

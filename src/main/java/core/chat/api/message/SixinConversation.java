/*
 * Tracks one chat conversation: contact identity, pin flag, unread count and an ordered list of
 * message ids. The messages themselves are looked up by id through SixinChatAPI. addMessage
 * appends ids and raises the unread count for received unread messages. getMessage looks a message
 * up by position and, as a side effect, marks it read and lowers the count. The id list is a
 * synchronized wrapper, and multi-step uses lock on it. JsonmessageIdList is a separate string
 * that no code here keeps in step with the list.
 */
package core.chat.api.message;

import android.text.TextUtils;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SixinConversation {

    private Long id;

    private java.util.Date date;

    /** 未读的消息的数目**/
    private Integer unreadMsgCount;

    /** 对应联系人的id**/
    private String userId;

    /** 对应联系人的名字**/
    private String displayName;

    /** 该联系人的头像**/
    private String touxiangUrl;

    /** 会话是否置顶**/
    private Boolean isMustTop;

    /**
     * 当前会话的消息ID列表。
     **/
    private String JsonmessageIdList;// 存一个JSON数据

    /**
     * The instance initializer below runs before every constructor body, so each constructor
     * starts with an empty synchronized list.
     */
    private List<String> messageIdList;

    {
        messageIdList = Collections.synchronizedList(new ArrayList<String>());
    }

    public SixinConversation() {
    }

    public SixinConversation(Long id) {
        this.id = id;
    }

    public SixinConversation(Long id, java.util.Date date, Integer unreadMsgCount, String userId, String displayName,
            String touxiangUrl, Boolean isMustTop, String JsonmessageIdList) {
        this.id = id;
        this.date = date;
        this.unreadMsgCount = unreadMsgCount;
        this.userId = userId;
        this.displayName = displayName;
        this.touxiangUrl = touxiangUrl;
        this.isMustTop = isMustTop;
        this.JsonmessageIdList = JsonmessageIdList;
    }

    /**
     * Defaults for a new conversation: zero unread and not pinned. unreadMsgCount must be non-null
     * before addMessage or getMessage unbox it, and the no-arg and id constructors leave it null.
     */
    public SixinConversation(String userid) {
        userId = userid;
        unreadMsgCount = 0;
        isMustTop = false;
        date = new Date();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    /** 未读的消息的数目 */
    public Integer getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /** 未读的消息的数目 */
    public void setUnreadMsgCount(Integer unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    /** 对应联系人的id */
    public String getUserId() {
        return userId;
    }

    /** 对应联系人的id */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** 对应联系人的名字 */
    public String getDisplayName() {
        return displayName;
    }

    /** 对应联系人的名字 */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** 该联系人的头像 */
    public String getTouxiangUrl() {
        return touxiangUrl;
    }

    /** 该联系人的头像 */
    public void setTouxiangUrl(String touxiangUrl) {
        this.touxiangUrl = touxiangUrl;
    }

    /** 置顶 */
    public Boolean getIsMustTop() {
        return isMustTop;
    }

    /** 置顶或者取消置顶 */
    public void setIsMustTop(Boolean isMustTop) {
        this.isMustTop = isMustTop;
    }

    /**
     * 当前会话的消息ID列表的JSON。
     **/
    public String getJsonmessageIdList() {
        return JsonmessageIdList;
    }

    /**
     * 当前会话的消息ID列表的JSON。
     **/
    public void setJsonmessageIdList(String JsonmessageIdList) {
        this.JsonmessageIdList = JsonmessageIdList;
    }

    /**
     * Messages with an empty id are ignored. There is no duplicate check, so adding the same
     * message twice lists its id twice, and if it is received and unread, counts it twice.
     */
    public void addMessage(SixinMessage message) {
        String msgId = message.getMsgId();
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        // Locking on the wrapper uses the same lock the synchronized list uses inside, so this add
        // is serialized with other locked blocks on the list.
        synchronized (messageIdList) {
            messageIdList.add(msgId);
        }

        if (message.getDirect() == SixinMessage.Direct.RECEIVE.ordinal() && message.getUnread()) {
            unreadMsgCount++;
        }

    }

    /**
     * Removes only the first occurrence of the id and leaves unreadMsgCount unchanged, even if
     * that message was unread.
     */
    public void removeMessage(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        synchronized (messageIdList) {
            messageIdList.remove(msgId);
        }
    }

    /**
     * Returns null for a position at or past the end. A negative position reaches get and throws
     * IndexOutOfBoundsException. Reading an unread message marks it read and lowers the count, but
     * never below 0.
     */
    public SixinMessage getMessage(int positon) {
        SixinMessage message = null;
        if (positon >= messageIdList.size()) {
            SL.e("conversation", "outofbound, messages.size:" + messageIdList.size());
            return null;
        }
        message = SixinChatAPI.getInstance().getMessage(messageIdList.get(positon));
        if (message != null) {
            if (message.getUnread()) {
                message.setUnread(false);
                if (unreadMsgCount > 0) {
                    unreadMsgCount--;
                }
            }
        }
        return message;
    }

    public int getMsgCount() {
        return messageIdList.size();
    }

    /**
     * Returns the live list, not a copy. Callers that iterate it should synchronize on it.
     */
    public List<String> getMessageIdList() {
        return messageIdList;
    }

    /**
     * Wraps the given list without copying it, so changes made through the caller's original
     * reference still show up here.
     */
    public void setMessageIdList(List<String> msgIdList) {
        this.messageIdList = Collections.synchronizedList(msgIdList);
    }

    /**
     * Returns null for an empty list, or when SixinChatAPI finds no message for the last id.
     */
    public SixinMessage getLastMessage() {
        return messageIdList.size() == 0 ? null : SixinChatAPI.getInstance().getMessage(
                messageIdList.get(messageIdList.size() - 1));
    }

    /**
     * Returns 0 both for an empty or unknown id and for the first element. For example, with ids
     * [a, b], "b" gives 1 while "a" and "z" both give 0.
     */
    public int getMessagePostion(String msgId) {
        int positon = 0;
        synchronized (messageIdList) {
            if (TextUtils.isEmpty(msgId)) {
                return positon;
            }
            positon = messageIdList.indexOf(msgId);
        }

        return positon != -1 ? positon : 0;
    }
}

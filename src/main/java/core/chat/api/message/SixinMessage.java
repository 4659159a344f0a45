/*
 * Holds one chat message as a mutable bean whose kind, direction, send status and handling status
 * are kept as Integer ordinals of the nested enums, not as enum values. The two static factories
 * stamp a fresh UUID msgId, the current clock in both msgTime and date, unread true and both
 * receipt flags false. They differ in direction and starting state: an outgoing message gets
 * CREATE and a target id, an incoming one gets FAIL and no sender or target. Callers fill the body
 * string separately, for example with another body object's toString().
 */
package core.chat.api.message;

import java.util.Date;
import java.util.UUID;

/**
 * 消息Model类
 */

public class SixinMessage {

    /**
     * Stays null for messages made by the no-arg constructor or the factories; only the id
     * constructors and setId fill it.
     */
    private Long id;

    /**
     * 消息时间
     */
    private Date date;
    /**
     * 消息唯一ID
     */
    private String msgId;
    /**
     * 消息时间戳
     */
    private Long msgTime;
    /**
     * 发送方
     */
    private String from_id;
    /**
     * 接收方
     */
    private String to_id;
    /**
     * 此消息来自谁
     */
    private String whosayId;
    /**
     * 消息主体内容
     */
    private String messagebody;
    /**
     * 消息类型
     */
    private Integer type;
    /**
     * 消息方向
     */
    private Integer direct;
    /**
     * 消息发送状态
     */
    private Integer status;
    /**
     * 消息处理状态
     */
    private Integer dealStatus;
    /**
     * 是否已读回执
     */
    private Boolean isAcked;

    /**
     * 是否送到回执
     */
    private Boolean isDelivered;
    /**
     * 是否已读
     */
    private Boolean unread;

    /**
     * Leaves every field null; all fields are wrapper types, so unboxing a getter result such as
     * getType() into an int throws until a value is set.
     */
    public SixinMessage() {
    }

    public SixinMessage(Long id) {
        this.id = id;
    }

    /**
     * Copies all fifteen arguments as given, nulls included, with no defaults or checks.
     */
    public SixinMessage(Long id, Date date, String msgId, Long msgTime, String from_id, String to_id, String whosayId, String messagebody, Integer type, Integer direct, Integer status, Integer dealStatus, Boolean isAcked, Boolean isDelivered, Boolean unread) {
        this.id = id;
        this.date = date;
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.from_id = from_id;
        this.to_id = to_id;
        this.whosayId = whosayId;
        this.messagebody = messagebody;
        this.type = type;
        this.direct = direct;
        this.status = status;
        this.dealStatus = dealStatus;
        this.isAcked = isAcked;
        this.isDelivered = isDelivered;
        this.unread = unread;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(Long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getWhosayId() {
        return whosayId;
    }

    public void setWhosayId(String whosayId) {
        this.whosayId = whosayId;
    }

    public String getMessagebody() {
        return messagebody;
    }

    public void setMessagebody(String messagebody) {
        this.messagebody = messagebody;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getDirect() {
        return direct;
    }

    public void setDirect(Integer direct) {
        this.direct = direct;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(Integer dealStatus) {
        this.dealStatus = dealStatus;
    }

    public Boolean getIsAcked() {
        return isAcked;
    }

    public void setIsAcked(Boolean isAcked) {
        this.isAcked = isAcked;
    }

    public Boolean getIsDelivered() {
        return isDelivered;
    }

    public void setIsDelivered(Boolean isDelivered) {
        this.isDelivered = isDelivered;
    }

    public Boolean getUnread() {
        return unread;
    }

    public void setUnread(Boolean unread) {
        this.unread = unread;
    }

    /**
     * 消息类型，不同的类型有其消息体内容格式
     */
    public enum Type {
        /**
         * Held in the type field as ordinal(), so TXT is 0, VIDEO 2 and ORDER 7; inserting or
         * reordering constants changes what the numbers in existing messages mean.
         */
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, ORDER
    }

    /**
     * 消息状态
     */
    public enum Status {
        /**
         * Ordinals kept in status: SUCCESS 0, FAIL 1, INPROGRESS 2, CREATE 3.
         */
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    /**
     * 处理消息状态
     */
    public enum DealStatus {
        /**
         * Ordinals kept in dealStatus: DEALING 0, DEALOK 1, DEALFAIL 2.
         */
        DEALING, DEALOK, DEALFAIL
    }

    /**
     * 消息方向
     */
    public enum Direct {
        /**
         * Ordinals kept in direct: SEND 0, RECEIVE 1.
         */
        SEND, RECEIVE
    }

    /**
     * A null type throws NullPointerException at ordinal(). whosayId and messagebody stay null;
     * callers such as VideoMessageBody.sendVideo set the body afterwards. For Type.VIDEO the
     * result has type 2, direct 0, status 3 and dealStatus 2.
     */
    public static SixinMessage createSendMessage(Type type, String to) {

        SixinMessage message = new SixinMessage();
        message.setType(type.ordinal());
        message.setUnread(true);
        message.setDirect(Direct.SEND.ordinal()); //发送消息
        message.setMsgTime(System.currentTimeMillis()); //写入当前系统时间
        message.setMsgId(getUniqueMessageId());
        // The sender is always the fixed string "0" here; this method looks up no account.
        message.setFrom_id("0");//发送账号
        message.setTo_id(to); //接收or接收群
        message.setIsAcked(false);
        // A new message starts as created, not yet sent: the chat list sends it when it binds its
        // row, once a file message's upload (dealStatus DEALFAIL until then) is done.
        message.setDealStatus(DealStatus.DEALFAIL.ordinal());
        message.setStatus(Status.CREATE.ordinal());
        message.setDate(new Date());
        message.setIsDelivered(false);
        return message;
    }

    /**
     * Takes no peer ids, so from_id, to_id, whosayId and the body stay null until the caller sets
     * them, and the msgId is newly generated here rather than taken from any incoming data.
     */
    public static SixinMessage createReceiveMessage(Type type) {

        SixinMessage message = new SixinMessage();
        message.setType(type.ordinal());
        message.setDirect(Direct.RECEIVE.ordinal());//接受消息
        message.setMsgId(getUniqueMessageId());
        // Starts at FAIL (1), where the send factory uses CREATE (3).
        message.setStatus(Status.FAIL.ordinal());
        message.setUnread(true);
        message.setIsAcked(false);
        message.setDealStatus(DealStatus.DEALFAIL.ordinal());
        message.setDate(new Date());
        message.setIsDelivered(false);
        message.setMsgTime(System.currentTimeMillis()); //写入当前系统时间

        return message;
    }

    /**
     * A random UUID in its 36-character hyphenated text form, different on each call with
     * overwhelming probability.
     */
    public static String getUniqueMessageId() {
        return UUID.randomUUID().toString();
    }

    @Override
    public String toString() {
        // Leaves out date and msgTime, and prints the enum-backed fields as raw numbers, e.g.
        // type=2 for a video.
        return "{" +
                "id=" + id +
                ", msgId='" + msgId + '\'' +
                ", from_id='" + from_id + '\'' +
                ", to_id='" + to_id + '\'' +
                ", whosayId='" + whosayId + '\'' +
                ", messagebody='" + messagebody + '\'' +
                ", type=" + type +
                ", direct=" + direct +
                ", status=" + status +
                ", dealStatus=" + dealStatus +
                ", isAcked=" + isAcked +
                ", isDelivered=" + isDelivered +
                ", unread=" + unread +
                '}';
    }
}

/*
 * Carries a pushed notification whose record holds the message. The type field can hold chat,
 * group chat or disconnect values, matching the constants below.
 */
package core.chat.api.imevent;

public class IM_NoticeEvent extends IM_BaseEvent {
    /**
     *     Operation: "notice"
     *     record: 消息记录
     */
    public String         operation = "notice";                         // 通知操作
    public IMBean_Notice  record;                                       // 消息记录
    public String         type;
    public String         state;
    public String errMsg;

    /**
     * These type names are static, so they are not included in an instance's JSON.
     */
    public static String TYPE_CHAT      = "chat";
    public static String TYPE_GROUPCHAT = "groupChat";
    public static String TYPE_DISCONNECT = "disconnect";
    /**
     * The msg and errMsg fields do not appear in toString.
     */
    public String msg;
    
    
    @Override
    public String toString() {
        return "IM_NoticeEvent{" + "operation='" + operation + '\'' + ", record=" + record
               + ", type='" + type + '\'' + ", state='" + state + '\'' + '}';
    }
}

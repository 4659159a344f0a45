package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

/**
 * Sends a one-to-one chat message.
 */
public class IM_TalkEvent extends IM_BaseEvent {
    /**
     * 聊天消息
     */
    public String operation = "chat";             // 单聊型操作
    /**
     * The caller supplies the receiver and content; state, time, msgId and errMsg come back in the
     * reply.
     */
    public String listenerId;                     // 收信人ID
    public String content;                        // 消息内容
    public String appName   = SixinChatConfig.appName; // 应用名
    /**
     * dataPush keeps the config value even after the constructor overwrites appName.
     */
    public String dataPush  = SixinChatConfig.appName;
    /**
     * This field is a primitive, so it is 0 unless set.
     */
    public int    receive;

    public String state;                          // 状态（success表示成功）
    public String time;                          // 时间
    public String msgId;                          // 消息ID
    public String errMsg;                         //错误信息

    @Override
    public String toString() {
        // Omits errMsg.
        return "IM_TalkEvent{" + "operation='" + operation + '\'' + ", listenerId='" + listenerId
               + '\'' + ", content='" + content + '\'' + ", appName='" + appName + '\''
               + ", dataPush='" + dataPush + '\'' + ", receive=" + receive + ", state='" + state
               + '\'' + ", time='" + time + '\'' + ", msgId='" + msgId + '\'' + '}';
    }

    // 应用名取收信人ID中第一个数字之前的部分
    public IM_TalkEvent(String tochatId, String content) {
        // A null tochatId throws NullPointerException when its characters are read.
        this.listenerId = tochatId;
        this.content = content;
        char[] chars = tochatId.toCharArray();
        StringBuffer sb = new StringBuffer();
        // The loop stops at the first digit of the receiver ID. For example, "shop42" gives the
        // app name "shop", and an ID that starts with a digit gives an empty string.
        for (char c : chars) {
            if (Character.isDigit(c))
                break;
            sb.append(c);
        }
        appName = sb.toString();

    }

    /**
     * Keeps appName and dataPush at the config value and leaves listenerId and content null.
     */
    public IM_TalkEvent() {

    }
}

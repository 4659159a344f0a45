/*
 * Sends a message to a group and carries back its state, time and message ID.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_GroupTalkEvent extends IM_BaseEvent {
    public String operation = "groupChat";        // 群组讲话操作
    public String groupId;                        // 群组ID
    public String content;                        // 消息内容
    public String appName   = SixinChatConfig.appName; // 应用名
    /**
     * Starts with the same config value as appName, but the two fields are independent afterwards.
     */
    public String dataPush  = SixinChatConfig.appName;
    public String msgId;                          // 消息ID
    public String state;                          // 状态（success表示成功）
    public String time;                          // 时间
    public String errMsg;                         //错误信息

    @Override
    public String toString() {
        return "IM_GroupTalkEvent{" + "operation='" + operation + '\'' + ", groupId='" + groupId
               + '\'' + ", content='" + content + '\'' + ", appName='" + appName + '\''
               + ", dataPush='" + dataPush + '\'' + ", msgId='" + msgId + '\'' + ", state='" + state
               + '\'' + ", time='" + time + '\'' + ", errMsg='" + errMsg + '\'' + '}';
    }
}

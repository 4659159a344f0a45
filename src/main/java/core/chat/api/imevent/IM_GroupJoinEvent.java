/*
 * Asks to join a group by ID and carries the server's state and error message.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_GroupJoinEvent extends IM_BaseEvent {
    public String operation = "joinGroup";        // 加群操作
    public String groupId;                        // 群组ID
    public String appName   = SixinChatConfig.appName; // 应用名
    public String state;                          // 状态（success表示成功）
    public String errMsg;                         //错误信息

    public IM_GroupJoinEvent() {

    }

    /**
     * Sets only groupId; operation and appName keep their preset values.
     */
    public IM_GroupJoinEvent(String groupId) {
        this.groupId = groupId;

    }

    @Override
    public String toString() {
        return "IM_GroupJoinEvent{" + "operation='" + operation + '\'' + ", groupId='" + groupId
               + '\'' + ", appName='" + appName + '\'' + ", state='" + state + '\'' + ", errMsg='"
               + errMsg + '\'' + '}';
    }
}

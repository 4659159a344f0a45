/*
 * Removes one user from a group, using the "kickout" operation, and carries the server's state and
 * error message.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_GroupDelMemberEvent extends IM_BaseEvent {
    /**
     * Only groupId and userId need setting; the operation and app name are preset.
     */
    public String operation = "kickout";          // 操作类型
    public String groupId;                        //群组ID
    public String userId;                                 // 用户ID
    public String appName   = SixinChatConfig.appName; // 应用名
    public String state;                          // 状态（success表示成功）
    public String errMsg;                           // 错误信息

    @Override
    public String toString() {
        return "IM_GroupDelMemberEvent{" + "operation='" + operation + '\'' + ", groupId='"
               + groupId + '\'' + ", userId='" + userId + '\'' + ", appName='" + appName + '\''
               + ", state='" + state + '\'' + ", errMsg='" + errMsg + '\'' + '}';
    }
}

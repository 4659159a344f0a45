/*
 * Looks up one group's details.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_GroupInfoEvent extends IM_BaseEvent {
    /**
     * The request carries the user ID and the group ID. The reply's nested IMBean_GroupInfo holds
     * the name and icon, while state and errMsg report the outcome.
     */
    public String           operation = "getGById";       // 获取群组信息操作
    public String           id;                           // 用户ID
    public String           groupId;                      //群组ID
    public String           appName   = SixinChatConfig.appName; // 应用名
    public String           state;                        // 状态（success表示成功）
    public String           errMsg;                      //错误信息
    public IMBean_GroupInfo group;                        // 群信息内容

    @Override
    public String toString() {
        return "IM_GroupInfoEvent{" + "operation='" + operation + '\'' + ", id='" + id + '\''
               + ", groupId='" + groupId + '\'' + ", appName='" + appName + '\'' + ", state='"
               + state + '\'' + ", errMsg='" + errMsg + '\'' + ", group=" + group + '}';
    }
}

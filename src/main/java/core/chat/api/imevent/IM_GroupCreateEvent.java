/*
 * Asks to create a group and carries the result.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

import java.util.List;

public class IM_GroupCreateEvent extends IM_BaseEvent {
    /**
     * The owner ID, icon, member ID list and name are set by the caller, and state and errMsg come
     * back in the reply. Serialization goes through IM_BaseEvent.send.
     */
    public String operation = "newGroup";         // 操作类型
    public String id;                             // 群主ID
    public String icon;                           // 图标
    public List<String> userIds;                         //群成员主键列表
    public String groupId;                        //群组ID
    /**
     * Keeps a placeholder name when the caller sets none.
     */
    public String groupName = "未命名";              // 群组名称
    public String appName   = SixinChatConfig.appName; // 应用名
    public String state;                          // 状态（success表示成功）
    public String errMsg;                           // 错误信息

    @Override
    public String toString() {
        // Prints every field except icon.
        return "IM_GroupCreateEvent{" + "operation='" + operation + '\'' + ", id='" + id + '\''
               + ", userIds='" + userIds + '\'' + ", groupId='" + groupId + '\'' + ", groupName='"
               + groupName + '\'' + ", appName='" + appName + '\'' + ", state='" + state + '\''
               + ", errMsg='" + errMsg + '\'' + '}';
    }
}

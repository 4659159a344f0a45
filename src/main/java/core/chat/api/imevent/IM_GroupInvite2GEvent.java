/*
 * Invites a list of users into a group.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

import java.util.List;

public class IM_GroupInvite2GEvent extends IM_BaseEvent {
    public String       operation = "inviteToG";      // 操作类型(邀请入群)
    public String       groupId;                      // 群ID
    public List<String> userIds;                      // 群成员主键列表
    public String       appName   = SixinChatConfig.appName; // 应用名
    public String       state;                        // 状态（success表示成功）
    public String       errMsg;                       //错误信息

    public IM_GroupInvite2GEvent() {

    }

    /**
     * Stores the given list itself, not a copy, so changes made to it before send appear in the
     * JSON. Either ID may be null, and then that field stays unset.
     */
    public IM_GroupInvite2GEvent(String groupId, List<String> userIds) {
        this.groupId = groupId;
        this.userIds = userIds;

    }

    @Override
    public String toString() {
        return "IM_GroupInvite2GEvent{" + "operation='" + operation + '\'' + ", groupId='"
               + groupId + '\'' + ", userIds=" + userIds + ", appName='" + appName + '\''
               + ", state='" + state + '\'' + ", errMsg='" + errMsg + '\'' + '}';
    }
}

/*
 * Fetches a group's member list and admins.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

import java.util.List;

public class IM_GroupGetMembersEvent extends IM_BaseEvent {
    /**
     * The request needs only groupId; the reply fills uids, admins, state and errMsg.
     */
    public String       operation = "getGUsers";         // 获取群成员操作
    public String       groupId;                         //群组ID
    public String       appName  = SixinChatConfig.appName; // 应用名
    public List<String> uids;                           //群成员主键列表
    public List<Admin>  admins;                          //群管理者
    public String       state;                          // 状态（success表示成功）
    public String       errMsg;                           // 错误信息

    /**
     * Pairs a userId with an int admin value. The class is static, so it can be built without an
     * outer event instance, for example during JSON binding.
     */
    public static class Admin {
        public int    admin;
        public String userId;

        @Override
        public String toString() {
            return "Admin{" + "admin=" + admin + ", userId='" + userId + '\'' + '}';
        }
    }

    @Override
    public String toString() {
        return "IM_GroupGetMembersEvent{" + "operation='" + operation + '\'' + ", groupId='"
               + groupId + '\'' + ", appName='" + appName + '\'' + ", uids=" + uids + ", admins="
               + admins + ", state='" + state + '\'' + ", errMsg='" + errMsg + '\'' + '}';
    }
}

/*
 * Renames a group. The caller sets groupId and groupName, and the reply fills state and errMsg.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_GroupUpdateNameEvent extends IM_BaseEvent {
    public String operation = "alterGroup";       // 修改群名操作
    public String groupId;                        // 群组ID
    public String groupName;                      // 群组新名称
    public String appName   = SixinChatConfig.appName; // 应用名
    public String state;                          // 状态（success表示成功）
    public String errMsg;                         //错误信息

    @Override
    public String toString() {
        return "IM_GroupUpdateNameEvent{" + "operation='" + operation + '\'' + ", groupId='"
               + groupId + '\'' + ", groupName='" + groupName + '\'' + ", appName='" + appName
               + '\'' + ", state='" + state + '\'' + ", errMsg='" + errMsg + '\'' + '}';
    }
}

/*
 * Dissolves a group by its ID. The class does not override toString, so printing it gives Object's
 * default text.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_GroupDropEvent extends IM_BaseEvent {
    public String operation = "dropGroup";        // 操作类型
    public String groupId;                         //群组ID

    public String appName  = SixinChatConfig.appName; // 应用名
    public String state;                          // 状态（success表示成功）
    public String errMsg;                           // 错误信息

}

/*
 * Leaves a group by ID using the "exitGroup" operation. The class has no toString override.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_GroupOutEvent extends IM_BaseEvent {
    public String operation = "exitGroup";        // 退群操作
    public String groupId;                        // 群组ID

    public String appName  = SixinChatConfig.appName; // 应用名
    public String state;                          // 状态（success表示成功）
    public String errMsg;                         //错误信息
}

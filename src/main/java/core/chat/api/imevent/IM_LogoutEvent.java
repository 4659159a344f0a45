/*
 * Logs out. Only the operation and app name are preset, and the reply fills state and errMsg.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_LogoutEvent extends IM_BaseEvent {

    public String operation = "logout";           // 操作类型
    public String appName   = SixinChatConfig.appName; // 应用名
    public String state;                          // 状态（success表示成功）
    public String errMsg;                           // 错误信息

    @Override
    public String toString() {
        return "IM_LogoutEvent{" + "operation='" + operation + '\'' + ", appName='" + appName
               + '\'' + ", state='" + state + '\'' + ", errMsg='" + errMsg + '\'' + '}';
    }
}

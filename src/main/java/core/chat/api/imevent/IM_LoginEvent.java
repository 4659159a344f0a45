/*
 * Logs a user in.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

public class IM_LoginEvent extends IM_BaseEvent {
    /**
     * 登录消息
     */
    public String       operation   = "login";                      // 登录操作
    public String       id;                                        // 用户ID
    public String       name        = "匿名用户";                      // 用户名称
    public String       appName     = SixinChatConfig.appName;       // 应用名
    public String       clientType  = SixinChatConfig.clientType;    // 客户类型
    public String       deviceToken = SixinChatConfig.deviceToken;   // 推送用标识
    public String       state;                                      // 登录状态（success表示成功）
    public String       errMsg;                                       // 错误信息

    // 应用名取用户ID中第一个数字之前的部分
    public IM_LoginEvent(String userId) {
        // A null userId throws NullPointerException on the next line.
        this.id = userId;
        char[] chars = userId.toCharArray();
        StringBuffer sb = new StringBuffer();
        // The loop copies characters until the first digit. For example, "abc123" gives "abc",
        // "123abc" gives an empty string, and an ID with no digits is used whole.
        // Character.isDigit also matches non-ASCII digits.
        for (char c : chars) {
            if (Character.isDigit(c))
                break;
            sb.append(c);
        }
        // This replaces the appName taken from SixinChatConfig, while clientType and deviceToken
        // keep their config values.
        appName = sb.toString();

    }
/**
 * Leaves id null and appName at the config value.
 */
public IM_LoginEvent() {

}
    @Override
    public String toString() {
        return "IM_LoginEvent{" + "operation='" + operation + '\'' + ", id='" + id + '\''
               + ", name='" + name + '\'' + ", appName='" + appName + '\'' + ", clientType='"
               + clientType + '\'' + ", deviceToken='" + deviceToken + '\'' + ", state='" + state
               + '\'' + ", errMsg='" + errMsg + '\'' + '}';
    }
}

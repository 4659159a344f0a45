/*
 * Requests the user's offline messages and carries the reply.
 */
package core.chat.api.imevent;

import core.chat.api.SixinChatConfig;

import java.util.List;

public class IM_GetOfflineMsgEvent extends IM_BaseEvent {
    /**
     * 获取离线消息
     */
    public String       operation = "getOfflineMsg";     // 获取离线消息操作
    public String       appName   = SixinChatConfig.appName; // 应用名
    public String       state;                                // 状态（success表示成功）
    public List<IMBean_Notice> one2oneRecords;                       // 用户离线消息
    public List<IMBean_Notice> groupRecords;                         // 群组离线消息
    /**
     * The remaining counts are primitive ints, so they stay 0 until set, while unset lists stay
     * null.
     */
    public int groupRemain;                               //群组剩余消息条目
    public int one2oneRemain;                             //个人剩余消息条目

    @Override
    public String toString() {
        return "IM_GetOfflineMsgEvent{" + "operation='" + operation + '\'' + ", appName='" + appName
               + '\'' + ", state='" + state + '\'' + ", one2oneRecords=" + one2oneRecords
               + ", groupRecords=" + groupRecords + ", groupRemain=" + groupRemain
               + ", one2oneRemain=" + one2oneRemain + '}';
    }
}

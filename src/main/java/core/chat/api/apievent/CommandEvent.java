/*
 * Wraps one JSON command. getCmd adds the '\0' frame end, while toString shows the command without
 * it.
 */
package core.chat.api.apievent;

/**
 * 发往服务器的一条命令（JSON），由SixinChatService写入socket通道
 */
public class CommandEvent {

    private final String json;

    public CommandEvent(String json) {
        this.json = json;
    }

    /** 每条命令以 '\0' 结尾，服务器按它分帧 */
    public String getCmd() {
        // A new string is built on each call, and the stored json is never changed.
        return json + "\0";
    }

    @Override
    public String toString() {
        return "CommandEvent{" + json + '}';
    }
}

/*
 * Holds process-wide chat settings as mutable static fields. They cover the app name choice,
 * speaker use, the chat server and server-selection hosts and ports, client type, device token,
 * notification defaults, and the intent actions used to open chat screens. Other classes read
 * these fields directly, with no accessors.
 */
package core.chat.api;

/**
 * 聊天配置信息类
 */
public class SixinChatConfig {
    public static final String appName_SiXin="SiXin";
    public static final String appName_ShouQuan="ShouQuan";
    public static final String appName_KuaiGou="KuaiGou";
    /**
     * Defaults to the third of the three app name constants defined above.
     */
    public static String appName=appName_KuaiGou;//默认

    /** 声音、震动选项 是否使用扬声器 */
    public static boolean isUseSpeaker=true;
    /** 即时通讯服务器ip地址 */
    public static String IP = "socket.chat.example";
    /** 即时通讯服务端口 */
    public static int Port = 8889;
    /** 服务器选择服务地址 */
    public static String IP_CHOOSESERVER = "203.0.113.10";
    /** 服务器选择服务端口 */
    public static int Port_CHOOSESERVER =9999;
    /** 即时通讯客户端类型   默认是Android*/
    public static String clientType="android";
    /** 设备token */
    public static String deviceToken="";
    /** 通知声音文件id，默认ID */
    public static int notifySoundSourceId = 0;
    /** 通知消息内容*/
    public static String defaultNotifyContent = "新消息";
    /** 通知消息默认标题：和消息内容连接起来显示 */
    public static String defaultNotifyTilte = "提醒:";

    /** 启动页面action*/
    public static String ACTION_CHATACTIVITY="core.ui.chat.intent.CHATACTIVITY";
    /** 历史页面action*/
    public static String ACTION_CHATHISTORYACTIVITY="core.ui.chat.intent.CHATHISTORYACTIVITY";
    /** 通知消息对话框页面action*/
    public static String ACTION_NOTIFYMESSAGEACTIVITY="core.ui.chat.intent.NOTIFYMESSAGEACTIVITY";

}

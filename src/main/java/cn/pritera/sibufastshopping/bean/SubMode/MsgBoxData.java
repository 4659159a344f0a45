/*
 * Plain data row for one message list entry: peer id, nickname, avatar, role code, last message
 * and time, all kept as text.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

public class MsgBoxData {
    /**
     * Bracketed labels that can stand in as lastMsg when the last message is a file, order, voice
     * or image.
     */
    public static String LASTMSG_FILE = "[文件]";
    public static String LASTMSG_ORDER = "[订单]";
    public static String LASTMSG_VOICE = "[语音]";
    public static String LASTMSG_IMAGE = "[图片]";
    public String uid;          //用户id
    public String msgUserName;  //用户昵称
    public String imgUrl;       //用户头像
    public String property;     //属性，0无权限，1普通权限，2卖家角色，3买家身份，4，其他
    public String lastMsg;      //其他端时时通知最后发言
    public String time;         //时间
}

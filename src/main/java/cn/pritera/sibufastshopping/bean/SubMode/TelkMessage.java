/*
 * Chat entry data: sender name, avatar, last message and role, plus uid, dic, title, bid, price
 * and time as text, and an int type.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

/**
 * 聊天信息
 */
public class TelkMessage {
    public String mesUserName;      //用户名
    public String imgUrl;           //用户图标
    public String lastMsg;          //最后一条信息
    public String property;         //属性种类
    public String uid;
    public String dic;
    public String title;
    public String bid;
    public int type;
    public String time;
    public String price;
}

/*
 * Wraps the text body of one chat message in a single field.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

/**
 * 聊天信息体
 */
public class TelkMessageContent {
    public String text;         //内容.
}

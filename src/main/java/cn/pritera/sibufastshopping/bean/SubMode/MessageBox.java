/*
 * Holds the message list entries as one MsgBoxData list, created empty so callers can add to it at
 * once.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的实体类(用于实现即时消息列表本地化)
 */
public class MessageBox {

    public List<MsgBoxData> msgBoxData = new ArrayList<>();
}

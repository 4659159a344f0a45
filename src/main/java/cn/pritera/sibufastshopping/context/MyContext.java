/*
 * Holds app-wide mutable state as public static fields that other classes read and write directly;
 * SFManager, for one, reads width, height and UID from here. The values live only as long as the
 * process and return to these initializers when it restarts.
 */
package cn.pritera.sibufastshopping.context;

import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.QueryMsgBoxListInfoEvent;
import cn.pritera.sibufastshopping.bean.QueryUserInformationEvent;
import cn.pritera.sibufastshopping.bean.SellerStoreEvent;
import cn.pritera.sibufastshopping.bean.SubMode.OrderItem;
import cn.pritera.sibufastshopping.bean.SubMode.OrderMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下文
 */
public class MyContext {

    public static int boxOrderNum = 0;
    public static int boxMessageNum = 0;
    public static float Ratio = 0.618f;         //计算页面中间高度的比例
    /**
     * This is the default user id that SFManager.getUID returns until the field is reassigned.
     */
    public static String UID = "3";

    public static String NUMBER = "001";        //0,当前订单号
    /**
     * 商品详情实类中物品Id
     */
    public static OrderItem orderItem;
    /**
     * 查询商品详情
     */
    public static QueryGoodsDetailEvent queryGoodsDetailEvent;
    /**
     * 快速订单跳转及数据传输订单Id
     */
    public static String orderId;

    /**
     * 商品详情跳转到快速购物时传送的位置
     */
    public static int icoPosition;

    /**
     * Starts as an empty OrderMode, with cost "0" and an empty item list, rather than as null.
     */
    public static OrderMode orderMode = new OrderMode();
    /**
     * The screen size fields start at 0, and SFManager.getWidth and getHeigh return them, so any
     * read before assignment yields 0.
     */
    public static int width = 0;
    public static int height = 0;
    public static List<QueryMsgBoxListInfoEvent> messageBoxMsgList = new ArrayList<>();       //存储即时消息
    public static QueryMsgBoxListInfoEvent messageBoxMsg;
    public static QueryUserInformationEvent userinfo = new QueryUserInformationEvent();
    public static int sellerPosition = 1;        //商家列表界面标记位置
    public static int orderBoxPosition = 1;
    public static String sellName = "";        //商家名字
    public static String BoxUid = "1";
    /**
     * Has no initializer, so it stays null until assigned, unlike messageBoxMsgList.
     */
    public static List<OrderMode> orderModeList; //多个订单的集合
    public static int OrderNum = 1;              //订单编号.
    public static SellerStoreEvent sellerStoreEvent;

}

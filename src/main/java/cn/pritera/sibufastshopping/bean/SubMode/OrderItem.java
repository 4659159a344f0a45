/*
 * One order line: a goods id and a quantity, both text that defaults to empty strings.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

/**
 * 订单的Item
 */
public class OrderItem {
    public String goodId="";    //商品编号
    public String num="";       //购买数量
}

/*
 * Holds one order's ids, text, prices and an initially empty list of OrderItem lines, with every
 * value kept as a string.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

import java.util.ArrayList;
import java.util.List;

public class OrderData {
    public String uid;
    public String bid;
    public String dic;
    public String imgUrl;
    public String title;
    public String price;
    public String cost;
    public String remark;
    public List<OrderItem> orderItem = new ArrayList<>();
}

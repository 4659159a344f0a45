/*
 * Carries the same order fields as OrderData plus spec, with an OrderItem list that starts empty.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品实体
 */
public class OrderMode {
    public String imgUrl;
    public String title;
    /**
     * Defaults to "0" so it reads as a number before any value is set; the other text fields start
     * as null.
     */
    public String cost = "0";
    public String remark;
    public String bid;
    public String uid;
    public String dic;
    public String price;
    public String spec;

    public List<OrderItem> orderItem = new ArrayList<>();


}

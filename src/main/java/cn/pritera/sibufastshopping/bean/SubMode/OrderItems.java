/*
 * Groups several OrderItem lines in one list that starts empty.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合订单实体.
 */
public class OrderItems {
    public List<OrderItem> orderItem = new ArrayList<>();
}

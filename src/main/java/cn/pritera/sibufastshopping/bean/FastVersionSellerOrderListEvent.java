/*
 * Models a seller order-list reply: code, count and desc plus a list of order rows. Each row adds
 * buyer name and mobile to the order, goods and price data. toString chains from the event through
 * the entity and List.toString to every row, and all values stay text.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

/**
 * 查找商家的订单列表
 */
public class FastVersionSellerOrderListEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastVersionSellerOrderListEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    public static class QuickBaseResponseEntity {
        public String code;
        public String count;
        /**
         * Rows print in brackets; a null list prints as quickV2OrderList=null.
         */
        public List<QuickV2OrderListEntity> quickV2OrderList;
        public String desc;

        @Override
        public String toString() {
            // Prints the list before code, count and desc.
            return "QuickBaseResponseEntity{" +
                    "quickV2OrderList=" + quickV2OrderList +
                    ", code='" + code + '\'' +
                    ", count='" + count + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * Seller-side row; compared with FastQueryOrderEvent's row it adds buyerMobile and buyerName
     * and has no uid.
     */
    public static class QuickV2OrderListEntity {
        public String orderTime;
        public String goodName;
        public String orderId;
        public String totalPrice;
        public String goodImgUrl;
        public String buyerMobile;
        public String num;
        public String sellerName;
        public String buyerName;
        public String goodPrice;
        public String status;

        @Override
        public String toString() {
            // Quotes all eleven fields in declaration order.
            return "QuickV2OrderListEntity{" +
                    "orderTime='" + orderTime + '\'' +
                    ", goodName='" + goodName + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", goodImgUrl='" + goodImgUrl + '\'' +
                    ", buyerMobile='" + buyerMobile + '\'' +
                    ", num='" + num + '\'' +
                    ", sellerName='" + sellerName + '\'' +
                    ", buyerName='" + buyerName + '\'' +
                    ", goodPrice='" + goodPrice + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}

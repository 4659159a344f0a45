/*
 * Models an order-record reply: a code, count and desc plus a list of order rows, each holding ten
 * string fields. The entity's toString prints the list through List.toString, which calls each
 * row's toString. Nothing here converts prices, counts or times from text.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

/**
 * 订单记录
 */
public class FastQueryOrderEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastQueryOrderEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    public static class QuickBaseResponseEntity {
        public String code;
        public String count;
        /**
         * Rows print inside brackets; an empty list yields quickV2OrderList=[].
         */
        public List<QuickV2OrderListEntity> quickV2OrderList;
        public String desc;

        @Override
        public String toString() {
            // Puts the order list first in the text, before code, count and desc.
            return "QuickBaseResponseEntity{" +
                    "quickV2OrderList=" + quickV2OrderList +
                    ", code='" + code + '\'' +
                    ", count='" + count + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * Buyer-side order row; goodPrice, totalPrice and num are all text, so any total check needs
     * parsing.
     */
    public static class QuickV2OrderListEntity {
        public String uid;
        public String orderTime;
        public String goodName;
        public String orderId;
        public String totalPrice;
        public String goodImgUrl;
        public String num;
        public String sellerName;
        public String goodPrice;
        public String status;

        @Override
        public String toString() {
            // Prints all ten fields quoted; for example, a num of 3 shows as num='3'.
            return "QuickV2OrderListEntity{" +
                    "uid='" + uid + '\'' +
                    ", orderTime='" + orderTime + '\'' +
                    ", goodName='" + goodName + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", goodImgUrl='" + goodImgUrl + '\'' +
                    ", num='" + num + '\'' +
                    ", sellerName='" + sellerName + '\'' +
                    ", goodPrice='" + goodPrice + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}

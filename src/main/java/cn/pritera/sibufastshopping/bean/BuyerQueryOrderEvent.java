/*
 * Models an order-list reply: a code and desc plus a list of order rows. Printing the event prints
 * the inner response, which prints each row through List.toString. No values are converted, so
 * every field, including prices and counts, stays text.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

public class BuyerQueryOrderEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "BuyerQueryOrderEvent{" +
                "QuickBaseResponse=" + quickBaseResponse +
                '}';
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        /**
         * List.toString prints each row's own toString between brackets, or [] when the list is
         * empty; a null list prints as null.
         */
        public List<OrderBoxInfoList> orderBoxInfoList;

        @Override
        public String toString() {
            return "QuickBaseResponse{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    ", orderBoxInfoList=" + orderBoxInfoList +
                    '}';
        }
    }

    /**
     * One order row; totalPrice and num are strings and must be parsed before any arithmetic.
     */
    public static class OrderBoxInfoList {
        public String orderId;
        public String status;
        public String orderTime;
        public String totalPrice;
        public String goodName;
        public String num;
        public String uid;
        public String sellerName;

        @Override
        public String toString() {
            // Leaves out uid and sellerName, so those two fields never show up in the printed
            // text.
            return "OrderBoxInfoList{" +
                    "orderId='" + orderId + '\'' +
                    ", status='" + status + '\'' +
                    ", orderTime='" + orderTime + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", goodName='" + goodName + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }
    }
}

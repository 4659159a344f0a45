/*
 * Models the detailed reply for one order. It holds a code and desc, the order's identifiers,
 * status, time and total, seller and consignee data, and a list of goods entries. The outer
 * toString pulls in the inner text, which in turn prints every goods entry through List.toString.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

public class BuyerQueryOrderInforDetailseEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "BuyerQueryOrderInforDetailseEvent{" +
                "QuickBaseResponse=" + quickBaseResponse +
                '}';
    }

    /**
     * Unlike the list rows of BuyerQueryOrderEvent, this holds a single order flattened next to
     * code and desc.
     */
    public static class QuickBaseResponse {
        public String code;
        public String desc;
        public String orderId;
        public String orderCode;
        public String status;
        /**
         * dealTime and totalPrice are raw strings; nothing here parses or checks a date or a
         * number.
         */
        public String dealTime;
        public String totalPrice;
        public String remark;
        public String sellerName;
        /**
         * Consignee name, mobile, address and extra message are separate strings, and each stays
         * null until set.
         */
        public String consigneeName;
        public String consigneeMobile;
        public String consigneeAddress;
        public String consigneeExtraMessage;
        public String bid;
        public String uid;
        /**
         * A null list prints as goodInfoList=null and an empty one as goodInfoList=[].
         */
        public List<GoodInfoList> goodInfoList;

        @Override
        public String toString() {
            return "QuickBaseResponse{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", status='" + status + '\'' +
                    ", dealTime='" + dealTime + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", remark='" + remark + '\'' +
                    ", sellerName='" + sellerName + '\'' +
                    ", consigneeName='" + consigneeName + '\'' +
                    ", consigneeMobile='" + consigneeMobile + '\'' +
                    ", consigneeAddress='" + consigneeAddress + '\'' +
                    ", consigneeExtraMessage='" + consigneeExtraMessage + '\'' +
                    ", bid='" + bid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", goodInfoList=" + goodInfoList +
                    '}';
        }
    }

    /**
     * One goods entry; orignalPrice and price are both kept as text, so comparing them needs
     * parsing first.
     */
    public static class GoodInfoList {
        public String goodId;
        public String goodTopicName;
        public String goodName;
        public String orignalPrice;
        public String price;
        public String imgUrl;
        public String unit;
        public String num;

        @Override
        public String toString() {
            // Prints all eight fields in declaration order with quotes; for example, a num of 2
            // shows as num='2'.
            return "GoodInfoList{" +
                    "goodId='" + goodId + '\'' +
                    ", goodTopicName='" + goodTopicName + '\'' +
                    ", goodName='" + goodName + '\'' +
                    ", orignalPrice='" + orignalPrice + '\'' +
                    ", price='" + price + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", unit='" + unit + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }
    }
}

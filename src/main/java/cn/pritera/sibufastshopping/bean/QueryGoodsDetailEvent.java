/*
 * Holds a nested response whose shopGoodsDetailsInfoList carries goods entries alongside code and
 * desc. Each entry keeps every value as a String, prices and counts included. Printing the outer
 * object walks down through all three toString methods.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

public class QueryGoodsDetailEvent {

    @Override
    public String toString() {
        return "QueryGoodsDetailEvent [QuickBaseResponse=" + quickBaseResponse + "]";
    }

    public QuickBaseResponse quickBaseResponse;
    public static class QuickBaseResponse {
        public String code;
        public String desc;
        /**
         * Null until assigned, which toString prints as shopGoodsDetailsInfoList=null.
         */
        public List<ShopGoodsDetailsInfoList> shopGoodsDetailsInfoList;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + ", shopGoodsDetailsInfoList="
                    + shopGoodsDetailsInfoList + "]";
        }
    }

    public static class ShopGoodsDetailsInfoList {
        @Override
        public String toString() {
            // Values sit between single quotes, so a null goodId prints goodId='null', the same
            // text a goodId holding the word null would produce.
            return "ShopGoodsDetailsInfoList{" +
                    "goodId='" + goodId + '\'' +
                    ", goodTopicName='" + goodTopicName + '\'' +
                    ", goodName='" + goodName + '\'' +
                    ", goodShortName='" + goodShortName + '\'' +
                    ", goodPartDescription='" + goodPartDescription + '\'' +
                    ", unit='" + unit + '\'' +
                    ", spec='" + spec + '\'' +
                    ", orignalPrice='" + orignalPrice + '\'' +
                    ", price='" + price + '\'' +
                    ", quantity='" + quantity + '\'' +
                    ", totalSales='" + totalSales + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", uid='" + uid + '\'' +
                    '}';
        }

        public String goodId;
        public String goodTopicName;
        public String goodName;
        public String goodShortName;
        public String goodPartDescription;
        public String unit;
        public String spec;
        /**
         * orignalPrice, price, quantity and totalSales are text. A value like "12.50" must be
         * parsed before any sum, and comparing them as strings puts "10" before "9".
         */
        public String orignalPrice;
        public String price;
        public String quantity;
        public String totalSales;
        public String imgUrl;
        public String uid;
    }
}

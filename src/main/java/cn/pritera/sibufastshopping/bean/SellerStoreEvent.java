/*
 * Holds a goods-list reply: an outer object wrapping a QuickBaseResponse with code, desc and a
 * goodInfoList. Each entry keeps its prices, sales and ids as strings. All three levels implement
 * Serializable, so the whole object can go through Java serialization.
 */
package cn.pritera.sibufastshopping.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表返回的参数model
 */
public class SellerStoreEvent implements Serializable {

    @Override
    public String toString() {
        return "SellerStoreEvent [QuickBaseResponse=" + quickBaseResponse + "]";
    }

    public QuickBaseResponse quickBaseResponse;

    /**
     * None of the three classes declares serialVersionUID. The runtime therefore derives one from
     * each class's structure, and adding or removing a field changes it.
     */
    public static class QuickBaseResponse implements Serializable {
        public String code;
        public String desc;
        /**
         * List is only an interface, so serializing succeeds only if the list object actually
         * stored here is itself Serializable.
         */
        public List<GoodInfoList> goodInfoList;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + ", goodInfoList=" + goodInfoList
                    + "]";
        }

        public static class GoodInfoList implements Serializable {
            public String goodId; //商品id
            public String goodTopicName; //商品主题名
            public String orignalPrice; //原价
            public String price; //价格
            public String totalSales; //总销量

            public String imgUrl; //图片url
            public String goodName;
            public String uid;

            @Override
            public String toString() {
                return "GoodInfoList{" +
                        "goodId='" + goodId + '\'' +
                        ", goodTopicName='" + goodTopicName + '\'' +
                        ", orignalPrice='" + orignalPrice + '\'' +
                        ", price='" + price + '\'' +
                        ", totalSales='" + totalSales + '\'' +
                        ", imgUrl='" + imgUrl + '\'' +
                        ", goodName='" + goodName + '\'' +
                        ", uid='" + uid + '\'' +
                        '}';
            }
        }
    }
}

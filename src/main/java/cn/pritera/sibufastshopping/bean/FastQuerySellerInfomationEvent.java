/*
 * Models a seller-detail reply: code and desc plus a list of entries with profile strings such as
 * realName, sex, icon, id and age. Printing the event chains through the entity's toString and
 * List.toString down to each entry.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

/**
 * 查询商家的信息
 */
public class FastQuerySellerInfomationEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastQuerySellerInfomationEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    public static class QuickBaseResponseEntity {
        public String code;
        /**
         * Null until set; printing it then yields v2NearUserDeatailsBeanList=null.
         */
        public List<V2NearUserDeatailsBeanListEntity> v2NearUserDeatailsBeanList;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "v2NearUserDeatailsBeanList=" + v2NearUserDeatailsBeanList +
                    ", code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * One entry; age and id are strings, so numeric use needs parsing first.
     */
    public static class V2NearUserDeatailsBeanListEntity {
        public String qianming;
        public String realName;
        public String sex;
        public String icon;
        public String id;
        public String age;

        @Override
        public String toString() {
            // Quotes each of the six fields in declaration order.
            return "V2NearUserDeatailsBeanListEntity{" +
                    "qianming='" + qianming + '\'' +
                    ", realName='" + realName + '\'' +
                    ", sex='" + sex + '\'' +
                    ", icon='" + icon + '\'' +
                    ", id='" + id + '\'' +
                    ", age='" + age + '\'' +
                    '}';
        }
    }
}

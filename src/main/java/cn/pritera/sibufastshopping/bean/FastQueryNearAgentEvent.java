/*
 * Models a nearby-search reply in three levels. The top entity has code, desc, count, radio and a
 * list of results. Each result carries distance, coordinates, a count and its own list of user
 * entries with id, distance and coordinates. The toString calls chain from outer to inner through
 * List.toString, so printing the event prints every nested entry.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

/**
 * 用户点击搜索出现的代理对象
 */
public class FastQueryNearAgentEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastQueryNearAgentEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    public static class QuickBaseResponseEntity {
        public String code;
        /**
         * count is text and is not checked against the size of resultBeanList anywhere in this
         * class.
         */
        public String count;
        public List<ResultBeanListEntity> resultBeanList;
        public String desc;
        public String radio;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", count='" + count + '\'' +
                    ", resultBeanList=" + resultBeanList +
                    ", desc='" + desc + '\'' +
                    ", radio='" + radio + '\'' +
                    '}';
        }
    }

    public static class ResultBeanListEntity {
        public String distance;
        /**
         * Nested list; its printed form comes from each UserInfoEntity's own toString.
         */
        public List<UserInfoEntity> userInfo;
        public String latitude;
        public String count;
        public String longitude;

        /**
         * Prints userInfo first, ahead of distance, so the text order differs from the declaration
         * order.
         */
        @Override
        public String toString() {
            return "ResultBeanListEntity{" +
                    "userInfo=" + userInfo +
                    ", distance='" + distance + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", count='" + count + '\'' +
                    ", longitude='" + longitude + '\'' +
                    '}';
        }
    }

    /**
     * Coordinates and distance are strings, so numeric comparison or sorting by distance requires
     * parsing.
     */
    public static class UserInfoEntity {
        public String distance;
        public String latitude;
        public String id;
        public String longitude;

        @Override
        public String toString() {
            return "UserInfoEntity{" +
                    "distance='" + distance + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", id='" + id + '\'' +
                    ", longitude='" + longitude + '\'' +
                    '}';
        }
    }
}

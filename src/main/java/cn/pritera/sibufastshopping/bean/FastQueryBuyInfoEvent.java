/*
 * Holds a user-profile reply: code and desc plus imgUrl, nickName and sex, all strings inside a
 * static nested entity whose toString the outer toString embeds.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 用户基本信息的对象
 */
public class FastQueryBuyInfoEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastQueryBuyInfoEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    public static class QuickBaseResponseEntity {
        public String imgUrl;
        public String code;
        public String nickName;
        public String sex;
        public String desc;

        /**
         * Quotes all five values; for example, a sex of 1 prints as sex='1', and unset fields
         * print as 'null'.
         */
        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "imgUrl='" + imgUrl + '\'' +
                    ", code='" + code + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", sex='" + sex + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}

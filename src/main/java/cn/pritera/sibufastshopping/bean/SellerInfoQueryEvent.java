/*
 * Holds one nested response with code and desc plus userName, mobile, realName, weixin_name and
 * uid strings. All are public and null until assigned.
 */
package cn.pritera.sibufastshopping.bean;

public class SellerInfoQueryEvent {

    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        // The nested response is printed through its own toString, so every inner field appears.
        return "SellerInfoQueryEvent{" +
                "QuickBaseResponse=" + quickBaseResponse +
                '}';
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        public String userName;
        public String mobile;
        public String realName;//真实姓名
        public String weixin_name;//微信昵称
        public String uid; //店铺的id

        @Override
        public String toString() {
            // Each value is single-quoted, so a missing field prints as 'null' and an empty one as
            // ''.
            return "QuickBaseResponse{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    ", userName='" + userName + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", realName='" + realName + '\'' +
                    ", weixin_name='" + weixin_name + '\'' +
                    ", uid='" + uid + '\'' +
                    '}';
        }
    }
}

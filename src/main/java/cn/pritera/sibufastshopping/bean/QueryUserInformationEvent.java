/*
 * Holds one nested response with code, desc, name, mobile, address, extraMessage and imgUrl
 * strings.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 查询用户信息接口
 */
public class QueryUserInformationEvent {
    @Override
    public String toString() {
        return "QueryUserInformationEvent [QuickBaseResponse="
                + QuickBaseResponse + "]";
    }

    /**
     * The field shares its type's name. Inside toString, the bare name QuickBaseResponse resolves
     * to this field, because Java prefers a variable over a type in an expression.
     */
    public QuickBaseResponse QuickBaseResponse;

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        public String name;
        public String mobile;
        public String address;
        public String extraMessage;
        public String imgUrl;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc
                    + ", name=" + name + ", mobile=" + mobile + ", address="
                    + address + ", extraMessage=" + extraMessage + "]";
        }
    }
}

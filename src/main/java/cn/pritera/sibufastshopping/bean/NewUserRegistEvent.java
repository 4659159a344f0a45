/*
 * Wraps one nested response that holds only code and desc strings. The two toString methods nest,
 * so printing the outer object shows both values.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 新用户注册接口 返回对象
 */
public class NewUserRegistEvent {
    public QuickBaseResponse quickBaseResponse;
    @Override
    public String toString() {
        return "NewUserRegistEvent [QuickBaseResponse=" + quickBaseResponse + "]";
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + "]";
        }
    }

}

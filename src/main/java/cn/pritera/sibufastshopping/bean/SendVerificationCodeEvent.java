/*
 * Wraps one nested response holding only code and desc strings. The two toString methods nest, so
 * printing the outer object shows both values.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 新用户注册时发送验证码接口
 */
public class SendVerificationCodeEvent {

    @Override
    public String toString() {
        return "SendVerificationCodeEvent [QuickBaseResponse=" + quickBaseResponse + "]";
    }

    public QuickBaseResponse quickBaseResponse;

    public static class QuickBaseResponse {

        public String code;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + "]";
        }
    }

}

/*
 * Carries a code and desc reply in a static nested type, rendered in bracket style by both
 * toString methods.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * @(#)CheckVerificationCodeEvent.java
 * <p/>
 * 验证码校验的实体类
 * <p/>
 */
public class CheckVerificationCodeEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "SendVerificationCodeEvent [QuickBaseResponse="
                + quickBaseResponse + "]";
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class QuickBaseResponse {
        public String code;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + "]";
        }
    }
}

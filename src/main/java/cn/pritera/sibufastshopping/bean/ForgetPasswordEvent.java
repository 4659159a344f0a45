/*
 * Carries a code and desc reply in a nested type, printed in bracket style by both toString
 * methods.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * @(#)ForgetPasswordEvent.java
 * <p/>
 * 忘记密码的实体类
 * <p/>
 */
public class ForgetPasswordEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "ForgetPasswordEvent [QuickBaseResponse=" + quickBaseResponse
                + "]";
    }

    /**
     * Non-static inner class, so it needs an enclosing instance.
     */
    public class QuickBaseResponse {
        public String code;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + "]";
        }
    }
}

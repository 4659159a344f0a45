/*
 * Carries a code and desc reply in a nested type, printed in bracket style at both levels.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * @(#)FindPasswordEvent
 *
 * 忘记密码的实体类
 *
 */
public class FindPasswordEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "FindPasswordEvent [QuickBaseResponse=" + quickBaseResponse
                + "]";
    }

    /**
     * Non-static inner class tied to an outer instance.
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

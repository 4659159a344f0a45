/*
 * Carries a reply made of a code and a desc string inside a static nested type. The outer toString
 * embeds the inner toString, and a null quickBaseResponse prints as null.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * @(#)BaseMessageEvent.java
 * <p/>
 * 各类返回报文
 * <p/>
 */
public class BaseMessageEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "SendVerificationCodeEvent [QuickBaseResponse="
                + quickBaseResponse + "]";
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

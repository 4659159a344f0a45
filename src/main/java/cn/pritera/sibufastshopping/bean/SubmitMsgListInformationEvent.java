/*
 * Wraps a nested response with only code and desc strings; printing the outer object prints both
 * through the nested toString.
 */
package cn.pritera.sibufastshopping.bean;

public class SubmitMsgListInformationEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "SubmitMsgListInformationEvent [QuickBaseResponse="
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

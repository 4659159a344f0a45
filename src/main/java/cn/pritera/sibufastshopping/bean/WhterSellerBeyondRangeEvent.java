/*
 * Wraps a nested response with code and desc plus a status string, and prints all three through
 * the nested toString.
 */
package cn.pritera.sibufastshopping.bean;

public class WhterSellerBeyondRangeEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "WhterSellerBeyondRangeEvent [QuickBaseResponse="
                + quickBaseResponse + "]";
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        /**
         * Separate from code; both are plain strings and null until assigned.
         */
        public String status;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc
                    + ", status=" + status + "]";
        }

    }
}

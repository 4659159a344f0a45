/*
 * Wraps a nested response carrying code and desc together with an orderId and an orderCode, each
 * kept as a separate String.
 */
package cn.pritera.sibufastshopping.bean;

public class SubmitOrderEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "SubmitOrderEvent [QuickBaseResponse=" + quickBaseResponse
                + "]";
    }

    public static class QuickBaseResponse {
        @Override
        public String toString() {
            // Values are single-quoted, so an orderId that was never set prints as orderId='null'.
            return "QuickBaseResponse{" +
                    "code='" + code + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }

        public String code;
        public String orderId;
        public String orderCode;
        public String desc;
    }
}

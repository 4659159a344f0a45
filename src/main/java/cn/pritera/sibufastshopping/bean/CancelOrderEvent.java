/*
 * Wraps a code and desc reply in a static nested type, and the outer toString embeds the inner
 * one's brace-style text.
 */
package cn.pritera.sibufastshopping.bean;

public class CancelOrderEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "BuyerComfimGoodsEvent{" +
                "QuickBaseResponse=" + quickBaseResponse +
                '}';
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;

        @Override
        public String toString() {
            // Quotes both values, so an unset desc prints as desc='null'.
            return "QuickBaseResponse{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}

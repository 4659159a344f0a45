/*
 * Wraps a code and desc reply in a static nested type, with brace-style toString output at both
 * levels.
 */
package cn.pritera.sibufastshopping.bean;

public class BuyerComfimGoodsEvent {
    public BuyerComfimGoodsEvent.QuickBaseResponse quickBaseResponse;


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
            // Quotes each value, so a null desc still appears, as desc='null'.
            return "QuickBaseResponse{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}

/*
 * Wraps a code and desc reply in a static nested entity, and the outer toString embeds the
 * entity's quoted text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 向服务器发送收货人和电话号
 */
public class FastReceiverAndPhoneEvent {


    @Override
    public String toString() {
        return "FastReceiverAndPhoneEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }

    public QuickBaseResponseEntity QuickBaseResponse;


    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class QuickBaseResponseEntity {
        public String code;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}

/*
 * Wraps a code and desc reply in a static nested entity, and the outer toString embeds the
 * entity's quoted text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 取到地址的对象
 */
public class FastAddressEvent {


    @Override
    public String toString() {
        return "FastAddressEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }

    public QuickBaseResponseEntity QuickBaseResponse;


    /**
     * Static nested, so it can be created independently of the outer event.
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

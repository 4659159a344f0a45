/*
 * Holds a code and desc reply in a nested entity. The outer toString embeds the entity's
 * brace-style text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 反馈的对象
 */
public class FastFeebackEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastFeebackEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    /**
     * Non-static inner class, so direct construction needs an outer instance.
     */
    public class QuickBaseResponseEntity {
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

/*
 * Holds a code and desc reply in a nested entity, and the outer toString embeds the entity's
 * quoted text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 订单更新为查看的实例
 */
public class FastWaitingUndealOrderEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastWaitingUndealOrderEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    /**
     * Non-static inner class, so an enclosing FastWaitingUndealOrderEvent is needed to create it
     * directly.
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

/*
 * Holds a reply with code, desc and orderUnreadCount strings in a nested entity, printed through
 * chained toString calls.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 查询是否有未处理的订单
 */
public class FastQueryUndealEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastQueryUndealEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    public class QuickBaseResponseEntity {
        public String code;
        /**
         * A string; testing it for zero needs parsing, and Integer.parseInt throws on null or
         * non-numeric text.
         */
        public String orderUnreadCount;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", orderUnreadCount='" + orderUnreadCount + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}

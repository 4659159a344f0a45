/*
 * Holds a reply whose entity has code, count, desc and status strings. The outer toString embeds
 * the entity's quoted, brace-style text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 获取订单积分的time
 */
public class FastAddUserIntegralEvent {


    @Override
    public String toString() {
        return "FastAddUserIntegralEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }

    /**
     * The field shares its name with the nested type's prefix and holds a QuickBaseResponseEntity.
     */
    public QuickBaseResponseEntity QuickBaseResponse;


    /**
     * Non-static inner class, so constructing it needs an enclosing instance; count stays text and
     * must be parsed before use as a number.
     */
    public class QuickBaseResponseEntity {
        public String code;
        public String count;
        public String desc;
        public String status;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", count='" + count + '\'' +
                    ", desc='" + desc + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}

/*
 * Holds a points reply: code, count and desc strings in a static nested entity whose toString the
 * outer toString embeds.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 查询购买者的积分
 */
public class FastQueryUserIntegralEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastQueryUserIntegralEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    public static class QuickBaseResponseEntity {
        public String code;
        /**
         * count is text; an unset value prints as count='null'.
         */
        public String count;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", count='" + count + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}

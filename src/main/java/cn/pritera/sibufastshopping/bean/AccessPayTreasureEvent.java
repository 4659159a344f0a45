/*
 * Holds one nested reply of four strings (code, desc, sign, beforeSign), and toString chains the
 * outer text around the inner text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * @(#)AccessPayTreasureEvent.java
 * <p/>
 * Access支付宝支付解析的实体类
 * <p/>
 */
public class AccessPayTreasureEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "AccessPayTreasureEvent [QuickBaseResponse="
                + quickBaseResponse + "]";
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing AccessPayTreasureEvent
     * instance.
     */
    public class QuickBaseResponse {
        public String code;
        public String desc;
        public String sign;
        public String beforeSign;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc
                    + ", sign=" + sign + ", beforeSign=" + beforeSign + "]";
        }
    }
}

/*
 * Holds an error-style reply of code and desc in a nested entity. The outer toString embeds the
 * entity's quoted text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 异常的对象
 */
public class FastExcptionEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastExcptionEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    /**
     * Non-static inner class, so creating it directly requires an enclosing FastExcptionEvent.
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

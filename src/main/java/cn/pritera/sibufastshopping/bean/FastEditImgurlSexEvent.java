/*
 * Wraps a code and desc reply for an edit request in a static nested entity, and the outer
 * toString embeds the entity's quoted text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 更换头像或者更换性名的对象
 */
public class FastEditImgurlSexEvent {


    @Override
    public String toString() {
        return "FastEditImgurlSexEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }

    public QuickBaseResponseEntity QuickBaseResponse;

    /**
     * Static nested, so an instance needs no enclosing FastEditImgurlSexEvent.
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

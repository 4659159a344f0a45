/*
 * Holds a code and desc reply in a nested entity, and the outer toString embeds the entity's
 * quoted text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 统计更新安装的实体类
 */
public class FastStaticsInstallEvent {


    @Override
    public String toString() {
        return "FastStaticsInstallEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }

    public QuickBaseResponseEntity QuickBaseResponse;


    /**
     * Non-static inner class, so constructing it directly needs an enclosing
     * FastStaticsInstallEvent.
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

/*
 * Carries a code and desc reply inside a static nested type. The outer toString wraps the inner
 * bracket-style text, and an unset inner object prints as null.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * @(#)CollectCoordinatesinformationEvent.java
 * <p/>
 * 采集经纬度
 * <p/>
 */
public class CollectCoordinatesinformationEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "CollectCoordinatesinformationEvent [QuickBaseResponse="
                + quickBaseResponse + "]";
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + "]";
        }
    }
}

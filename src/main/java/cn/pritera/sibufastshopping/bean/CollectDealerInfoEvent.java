/*
 * Flat reply holder: code and msg strings sit directly on the class, with no nested response
 * object, and toString prints both.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * @(#)CollectDealerInfoEvent.java
 * <p/>
 * 采集商家
 * <p/>
 */
public class CollectDealerInfoEvent {
    public String code;
    public String msg;

    @Override
    public String toString() {
        return "CollectDealerInfoEvent [code=" + code + ", msg=" + msg + "]";
    }
}

/*
 * Wraps one int flag; the constructor stores any int unchecked against the constants 1 and 2.
 */
package cn.pritera.sibufastshopping.bean;

public class GaodeLocationBean {
    public static int FLAG_STARTLOCATION = 1;
    public static int FLAG_STOPLOCATION = 2;
    public int flag;

    public GaodeLocationBean(int flag) {
        this.flag = flag;
    }
}

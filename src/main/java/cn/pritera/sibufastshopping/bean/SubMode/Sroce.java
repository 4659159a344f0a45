/*
 * Holds one points record as count, title and time text, each defaulting to an empty string.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

/**
 * 商家积分
 */
public class Sroce {
    public String count = "";
    public String title = "";
    public String time = "";
}

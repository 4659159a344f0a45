/*
 * Holds a title and a subTitle string, both null until assigned.
 */
package cn.pritera.sibufastshopping.bean;

public class SearchHistoryBean {

    public String title;
    public String subTitle;


}

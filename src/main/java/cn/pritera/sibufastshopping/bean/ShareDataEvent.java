/*
 * Gathers the text, link and image values for one share entry, plus an int resouceId and a View.
 * Every field is public.
 */
package cn.pritera.sibufastshopping.bean;

import android.view.View;

import java.io.Serializable;

/**
 * 分享是的九宫格model
 */
public class ShareDataEvent implements Serializable {
    public String title;//分享的时候标题
    public String titleUrl;//点击标题跳转的url
    public String text;//分享的时候文字
    public String comment;//评论
    public String site;//分享平台的名称
    public String imagePath;//分享的图片地址
    public String siteUrl;//分享平台的分享地址
    /**
     * Stays 0 until set, unlike the object fields, which stay null.
     */
    public int resouceId;//图片的资源id
    public String url;
    public View view;
}

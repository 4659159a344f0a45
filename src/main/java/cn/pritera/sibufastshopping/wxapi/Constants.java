package cn.pritera.sibufastshopping.wxapi;

/**
 * 微信开放平台的配置.
 */
public class Constants {
    /** The app's id at the WeChat open platform, as the server's prepay orders name it. */
    public static final String APP_ID = "wx0a1b2c3d4e5f6071";
}

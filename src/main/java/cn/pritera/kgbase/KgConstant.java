/*
 * Collects the shared constants that plugins and screens use to agree on plugin package names,
 * string keys, payment result codes and scan request options, so that sender and receiver read the
 * same text or number. The version code and the payment app ID are non-final and can be reassigned
 * while the app runs. Every other member is a compile-time constant.
 */
package cn.pritera.kgbase;

public class KgConstant {

    
    /*版本控制--以及微信支付APP ID*/
    /**版本号--(默认为50)*/
    public static String APP_VERSIONCODE="50";
    /**微信支付APP ID*/
    public static String WEIXIN_APP_ID="YOUR_WEIXIN_APP_ID";
    
    
    //插件化
    public static final String MAINAPK_PACKAGENAME = "plugin.main";
    public static final String WALLET_PACKAGENAME = "plugin.wallet";
    public static final String SELLER_ORDER = "plugin.sellerorder";
    public static final String LOGIN_PACKAGENAME = "plugin.login";
    public static final String MALL_PACKAGENAME = "plugin.mall";
    public static final String ORDER_PACKAGENAME = "plugin.order";
    public static final String HEALTHSCALE_PACKAGENAME = "plugin.healthscale";
    public static final String SELLER_PACKAGENAME = "plugin.seller";
    public static final String DLCHAT_PACKAGENAME = "plugin.dlchat";
    /**
     * These two class names carry no plugin package prefix, so they identify a chat screen only
     * together with DLCHAT_PACKAGENAME.
     */
    public static final String DLCHAT_CLASSNAME_CHATACTIVITY = "core.chat.ui.ChatActivity3";
    public static final String DLCHAT_CLASSNAME_HISTORYCHATACTIVITY = "core.chat.ui.ChatHistroyActivity";
    public static final String FASTSHOPPINGORDER_PACKAGENAME = "plugin.fastshoppingorder";
    /**授权插件名**/
    public static final String AUTHORIZE_PACKAGENAME = "plugin.authorize";
    /**快购插件包名**/
    public static final String KUAIGOUWEB_PACKAGENAME = "plugin.kuaigouweb";
    /**地图 包名**/
    public static final String GAODEMAP_PACKAGENAME = "plugin.gaodemap";
    /**分享资源插件包名**/
    public static final String SHARE_RESOURCE_PACKAGENAME = "plugin.resource";
    /**二维码扫描**/
    public static final String SCAN2CODE_PACKAGENAME="plugin.scan2code";

    /** 支付进度界面标识 */
    public static final String PAY_FLAG = "orderFlag";
    /** 支付进度界面-订单编号 */
    public static final String PAY_ORDERID = "orderId";
    /** 支付进度界面-订单金额 */
    public static final String PAY_MONEY = "orderMoney";
    /** 跳转支付进度界面-支付成功标识 */
    public static final String PAY_SUCCESS = "0";
    /** 跳转支付进度界面-支付失败标识 */
    public static final String PAY_FAIL = "1";
    /** 跳转支付进度界面-支付异常标识 */
    public static final String PAY_ERROR = "2";

    /** 插件列表标识**/
    public static final String SIBU_PLUGIN_LIST = "sibu_pluginList";
    
	/*登录状态--获取用户Token时间间隔**/
	public final static String TOKEN_TIME="token_time";
    public static final String USERINFO="userInfo";
    public static final String WEIXIN_RESULT = "weixin_result";
    
    //scan 扫码标识
    public static final String REQUEST_SCAN_TYPE = "type";
    /**
     * Values stored under REQUEST_SCAN_TYPE: 0 for an ordinary scan and 1 for the registration
     * scan.
     */
    public static final int REQUEST_SCAN_TYPE_COMMON = 0;
    public static final int REQUEST_SCAN_TYPE_REGIST = 1;
    //扫码模式
    public static final String REQUEST_SCAN_MODE = "ScanMode";
    /**
     * Each scan mode is a single bit, so modes can be combined and tested with a bitwise AND.
     * Barcode is 256, QR code is 512, and ALL_MODE is 256 | 512 = 768. For ALL_MODE, both (mode &
     * REQUEST_SCAN_MODE_QRCODE_MODE) != 0 and the matching barcode test hold.
     */
    public static final int REQUEST_SCAN_MODE_BARCODE_MODE = 1<<8;
    public static final int REQUEST_SCAN_MODE_QRCODE_MODE = 1<<9;
    public static final int REQUEST_SCAN_MODE_ALL_MODE = (1<<8) | (1<<9);
}

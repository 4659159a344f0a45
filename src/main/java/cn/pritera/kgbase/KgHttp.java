/*
 * Picks base URLs for the shop, member, general API, quick-buy API and quick-buy web backends from
 * one mutable server-type field. Each getter reads currentServer_type on every call, so setting it
 * once before requests start redirects all of them together. It is a plain static field with no
 * synchronization. The two config-file URLs are public fields that the server type does not
 * switch.
 */
package cn.pritera.kgbase;

public class KgHttp {

    
    /**服务器类型**/
    public static  int SERVER_TYPE_ONLINE=0;
    /**
     * The type codes are non-final, so the getters compare against whatever they currently hold.
     * They must stay distinct from one another for the selection to pick the right address.
     */
    public static  int SERVER_TYPE_PREPARE_ONLINE=1;
    public static  int SERVER_TYPE_TEST =2;
    /**
     * Starts on the online server. If it is set to SERVER_TYPE_TEST, for example, getShopapi
     * returns the test shop base instead.
     */
    public static int currentServer_type=SERVER_TYPE_ONLINE;
    
    //测试服务器接口地址
    private static  String  testShopapi="http://203.0.113.10:8666/";//购物类接口
    private static  String  testAgentapi="http://203.0.113.10:9999/";//会员类接口
    //正式服务器接口地址
    private static  String onLineShopapi="http://shop-api.example/";
    private static  String onLineAgentapi="http://agent-api.example/";
    //预上线服务器接口地址-(和正式服使用相同地址)
    private static  String prepare_onLineShopapi="http://shop-api.example/";
    private static  String prepare_onLineAgentapi="http://agent-api.example/";

    /**网络请求地址--快购**/
    //测试服务器接口地址
    private static  String testKuaigou ="http://203.0.113.20:7777/";//快购服务器地址
    //正式服务器接口地址
    private static  String onLineKuaigou="http://quick-api.example/" ;
    //预上线服务器接口地址
    private static  String prepare_onLineKuaigou="http://preview-host.example:5678/" ;

    /**H5地址**/
    //测试服务器地址
    private static  String testWebKuaigou ="http://uat-web.example/";//快购服务器地址
    //正式服务器地址
    private static  String onLineWebKuaigou="http://quick-web.example/" ;
    //预上线服务器地址
    private static  String prepare_onLineWebKuaigou="http://prerelease-web.example/" ;

    //ftp 上的配置文件
    public static String ftpTestUrl="http://203.0.113.30/kuaigou/apk/test/updateTestMain.txt";
    public static String ftpPrepareUrl="http://203.0.113.30/kuaigou/apk/prepareOnline/updateTestMain.txt";


    /**测试地址**/
    private static  String testAPI ="http://203.0.113.11:8082/";//测试服务器接口地址

    /**外网地址**/
    private static  String onLineAPI = "http://api.example/";

    /**
     * 预上线服务器接口地址-(和正式服使用相同地址)
     */
    private static String prepare_onLineAPI = "http://api.example/";


    public static String getPhpAPI() {
        // The chained conditionals check online, then pre-release, then test. Any other value,
        // such as 3 or -1, falls through to the online address rather than failing.
        return (currentServer_type==SERVER_TYPE_ONLINE)?onLineAPI:(currentServer_type==SERVER_TYPE_PREPARE_ONLINE)?prepare_onLineAPI:(currentServer_type==SERVER_TYPE_TEST)?testAPI:onLineAPI;
    }
    
	/**
	 * The pre-release shop, member and general API addresses equal the online ones, so only the
	 * two quick-buy getters return something different between those two types.
	 */
	public static String getShopapi() {
        return (currentServer_type==SERVER_TYPE_ONLINE)?onLineShopapi:(currentServer_type==SERVER_TYPE_PREPARE_ONLINE)?prepare_onLineShopapi:(currentServer_type==SERVER_TYPE_TEST)?testShopapi:onLineShopapi;
	}
	
	public static String getAgentapi() {
        return (currentServer_type==SERVER_TYPE_ONLINE)?onLineAgentapi:(currentServer_type==SERVER_TYPE_PREPARE_ONLINE)?prepare_onLineAgentapi:(currentServer_type==SERVER_TYPE_TEST)?testAgentapi:onLineAgentapi;
	}


    /**返回快购网络请求url**/
    public  static String getKuaigouAPI() {
        return (currentServer_type==SERVER_TYPE_ONLINE)?onLineKuaigou:(currentServer_type==SERVER_TYPE_PREPARE_ONLINE)?prepare_onLineKuaigou:(currentServer_type==SERVER_TYPE_TEST)?testKuaigou:onLineKuaigou;
    }
    /**快购H5网页请求地址**/
    public  static String getKuaigouWebAPI(){
        return (currentServer_type==SERVER_TYPE_ONLINE)?onLineWebKuaigou:(currentServer_type==SERVER_TYPE_PREPARE_ONLINE)?prepare_onLineWebKuaigou:(currentServer_type==SERVER_TYPE_TEST)?testWebKuaigou:onLineWebKuaigou;
    }
}

/*
 * Sends the app's network requests through one shared static AsyncHttpClient: device statistics,
 * error reports, the app version check and plugin or APK downloads. The class's static
 * initialisation picks the version-check address and the API prefix from KgHttp's current server
 * type before any method runs. The two report methods put the User-Agent header from
 * getUserAgentDate on the client through checkClient, then send a GET request with a handler that
 * receives this instance. The download methods stream into a ".cache" file under the given
 * directory and pass the progress widget to their handler.
 */
package cn.pritera.sibufastshopping.http;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.pritera.kgbase.KgHttp;
import cn.pritera.sibufastshopping.bean.CheckAppVersionEvent;
import cn.pritera.sibufastshopping.view.NumberProgressBar;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;


import core.chat.log.L;
import core.chat.utils.netstate.XQNetWorkUtil;
import core.dl.bean.PluginBean;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SystemHttp {

    /**
     * The host can be set with the system property sibu.plugin.host, and the given default is used
     * when the property is absent.
     */
    private static final String GET_PLUGIN_LIST_URL = "https://" + System.getProperty("sibu.plugin.host", "203.0.113.10") + ":8081/api/version/checkAppVersion?type=2";
    private static final String testftpVersionUpdateURL = "http://203.0.113.11:8080/api/version/checkAppVersion?type=2";
    /**
     * 预发布服务器的JSON数据地址
     */
    private static final String prepareGetPluginListUrl = "http://172.16.21.165/upload/prepareLine/preparePluginList.txt";

    private static String url = "http://203.0.113.12:8082/";
    private static String urli = "http://api.shop.example/";
    /**
     * Holds a format template whose single %s takes an API path. It is first built from urli, then
     * replaced by the static block below, because static initialisers run in source order.
     */
    private static String httpUrl = urli + "%s";
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static SystemHttp systemHttp = null;
    private static String exption_system = "public/user?at=elog";
    private static String statist_system = "gwapi/index/statistics";
    /**
     * Starts as the online URL, so it stays the online URL when currentServer_type matches none of
     * the three types checked below.
     */
    private static String useUrl = GET_PLUGIN_LIST_URL;

    static {
        // Example: if getPhpAPI() returns P, the statistics request goes to P followed by
        // "gwapi/index/statistics".
        httpUrl = KgHttp.getPhpAPI() + "%s";
        if (KgHttp.currentServer_type == KgHttp.SERVER_TYPE_ONLINE) {
            //如果是正式线上环境
            useUrl = GET_PLUGIN_LIST_URL;
        } else if (KgHttp.currentServer_type == KgHttp.SERVER_TYPE_PREPARE_ONLINE) {
            //如果是预发布线上环境
            useUrl = prepareGetPluginListUrl;
        } else if (KgHttp.currentServer_type == KgHttp.SERVER_TYPE_TEST) {
            //如果是测试环境
            useUrl = testftpVersionUpdateURL;
        }
    }

    /**
     * The constructor is public, so getInstance does not stop other instances from being created.
     */
    public SystemHttp() {
    }

    /**
     * 系统统计接口
     *
     * @param type        event_name
     * @param sign        唯一值
     * @param phone       手机号码
     * @param model       手机型号
     * @param x           经度
     * @param y           纬度
     * @param version     系统版本
     * @param app_version app版本
     * @param context     上下文对象
     */
    public void systemInstaller(final String type, final String sign, String phone, String model, String x, String y,
                                String version, String app_version, Context context) {
        // With no network no request is made; the user only sees a short toast.
        boolean networkAvailable = XQNetWorkUtil.isNetworkAvailable(context);
        if (networkAvailable) {
            String s = String.format(httpUrl, statist_system);
            RequestParams requestParams = new RequestParams();

            // type and sign are always sent; each of the other fields is added only when it is not
            // null.
            requestParams.add("type", type);
            requestParams.add("sign", sign);

            if (phone != null) {
                requestParams.add("phone", phone);
            }
            if (model != null) {
                requestParams.add("model", model);
            }

            if (x != null) {
                requestParams.add("x", x);
            }

            if (y != null) {
                requestParams.add("y", y);
            }

            if (version != null) {
                requestParams.add("version", version);
            }

            if (app_version != null) {
                requestParams.add("app_version", app_version);
            }

            // The header must be set before the get call so that this request carries it.
            checkClient(client, context);
            // The handler is given this instance as its argument.
            client.get(context, s, requestParams, new SystemInstallerHandler(this));
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 自动上送错误信息
     *
     * @param appVersion   app 版本
     * @param osVersion    系统版本
     * @param exceptionMsg 错误信息
     * @param phoneMakers  手机制造公司
     * @param mobile       手机型号
     * @param model        硬件信息
     * @param context      上下文对象
     */
    public void systemExceptionLog(String appVersion, String osVersion, String exceptionMsg,
                                   String phoneMakers, String mobile, String model, Context context) {

        boolean networkAvailable = XQNetWorkUtil.isNetworkAvailable(context);
        if (networkAvailable) {
            String s = String.format(httpUrl, exption_system);
            RequestParams requestParams = new RequestParams();
            // Unlike phone and mobile, these three fields and model are added without a null
            // check.
            requestParams.add("appVersion", appVersion);
            requestParams.add("osVersion", osVersion);
            requestParams.add("exceptionMsg", exceptionMsg);
            if (phoneMakers != null) {
                requestParams.add("phoneMakers", phoneMakers);
            }
            if (mobile != null) {
                requestParams.add("mobile", mobile);
            }
            requestParams.add("model", model);

            checkClient(client, context);
            client.get(context, s, requestParams, new SystemExceptionLogHandler(this));
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a User-Agent header built from the current package and device to the client it is
     * given.
     */
    public void checkClient(AsyncHttpClient client, Context context) {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        client.addHeader("User-Agent", getUserAgentDate(context));
    }

    /**
     * 获取系统升级地址
     *
     * @param context
     */
    public static void systemVersionCheck(final Context context) {
        // Static, and it does not call checkClient before sending its request.
        boolean networkAvailable = XQNetWorkUtil.isNetworkAvailable(context);
        if (networkAvailable) {
            RequestParams requestParams = new RequestParams();
            L.e("检查更新服务器数据连接：" + useUrl);
            client.get(context, useUrl, requestParams, new CheckAppVersionHandler());
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            //主动发出检查更新事件
            EventBus.getDefault().postSticky(new CheckAppVersionEvent());
        }
    }

    /**
     * 下载插件
     *
     * @param pluginBean 插件Bean
     * @param fileDir    文件父目录
     * @param progressBar 进度条
     */
    public static void downPlugin(PluginBean pluginBean, String fileDir, final ProgressBar progressBar) {
        // The download target is fileDir plus apkName plus ".cache"; for example, apkName "shop"
        // gives the file "shop.cache" inside fileDir.
        String cacheFileName = pluginBean.apkName + ".cache";//缓存名
        String filePath = new File(fileDir, cacheFileName).getAbsolutePath();
        final File file2 = new File(filePath);
        L.e("即将下载的Plugin=" + file2);
        // The URL is trimmed before the request. The handler also gets the bean and fileDir along
        // with the cache file and progress bar.
        client.get(pluginBean.url.trim(), new PluginDownloadHandler(file2, true, progressBar, pluginBean, fileDir));
    }

    /**
     * 下载主插件
     *
     * @param pluginBean 插件Bean
     * @param fileDir    文件父目录
     * @param progressBar 进度条
     */
    public static void downMainPlugin(PluginBean pluginBean, String fileDir, final NumberProgressBar progressBar) {
        String cacheFileName = pluginBean.apkName + ".cache";//缓存名
        String filePath = new File(fileDir, cacheFileName).getAbsolutePath();
        final File file2 = new File(filePath);
        L.e("即将下载的MainPlugin=" + file2);
        // Same as downPlugin but with a NumberProgressBar and ApkDownloadHandler; here the URL is
        // passed without trimming.
        client.get(pluginBean.url, new ApkDownloadHandler(file2, true, progressBar, pluginBean, fileDir));
    }

    /**
     * 下载Apk
     *
     * @param url         url
     * @param fileDir     文件父目录
     * @param progressBar 进度条
     */
    public static void downApk(String url, String fileDir, final ProgressDialog progressBar) {
        // Whatever the URL, the APK always downloads into the same fixed cache file name inside
        // fileDir.
        String cacheFileName = "SuperSibu.apk" + ".cache";//缓存名
        String filePath = new File(fileDir, cacheFileName).getAbsolutePath();
        final File file2 = new File(filePath);
        L.e("hongliang", "即将下载的File2=" + file2);
        client.get(url, new DownApkHandler(file2, true, progressBar, fileDir));
    }

    /**
     * 获取当前设备IMEI码
     *
     * @param context
     * @return
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getDeviceIMEI(Context context) {
        // Both branches overwrite this initial value.
        String device_id = "";
        if (isPhone(context)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Phones return the TelephonyManager device id; other devices fall back to
            // Settings.Secure.ANDROID_ID.
            device_id = tm.getDeviceId();
        } else {
            device_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        L.e("当前设备IMEI码: " + device_id);
        return device_id;
    }

    /**
     * 判断设备是否为手机
     *
     * @param context
     * @return
     */
    public static boolean isPhone(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); // 取得相关系统服务
        int type = telephony.getPhoneType();
        // A device counts as a phone for every phone type other than PHONE_TYPE_NONE.
        if (type == TelephonyManager.PHONE_TYPE_NONE) {
            L.e("Current device is Tablet!");
            return false;
        } else {
            L.e("Current device is phone!");
            return true;
        }
    }

    /**
     * 获取User-Agent数据
     *
     * @param mContext
     * @return
     */
    public static String getUserAgentDate(Context mContext) {
        String versionName = null;
        PackageManager manager = mContext.getPackageManager();

        // A fixed version string is placed after the app version.
        String sdkVersions = "1.1.1";

        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String mobileModel = android.os.Build.MODEL;
        String systemVersion = android.os.Build.VERSION.RELEASE;

        StringBuffer buffer = new StringBuffer();
        buffer.append("sibu/");

        // Example: versionName "2.0", model "Pixel" and release "9" give
        // "sibu/2.0/1.1.1(Pixel;9;100*100)".
        buffer.append(versionName).append("/")
                .append(sdkVersions).append("(")
                .append(mobileModel).append(";")
                .append(systemVersion).append(";")
                .append("100*100)");
        return buffer.toString();
    }

    public static SystemHttp getInstance() {
        // The lock on the class object means two threads calling at once cannot each create an
        // instance.
        synchronized (SystemHttp.class) {
            if (systemHttp == null) {
                return systemHttp = new SystemHttp();
            } else {
                return systemHttp;
            }
        }
    }
}

package core.chat.utils.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state: whether there is a usable network, and what kind.
 */
public class XQNetWorkUtil {

    /** Network kinds; the mobile ones are named by the carrier's access point. */
    public enum NetType {
        WIFI, CMNET, CMWAP, GNET_3, GWAP_3, CTNET, CTWAP, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /** The kind of the active network, NONE when there is none. */
    public static NetType getAPNType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        String apn = info.getExtraInfo() == null ? "" : info.getExtraInfo().toLowerCase();
        switch (apn) {
            case "cmwap":
                return NetType.CMWAP;
            case "3gnet":
                return NetType.GNET_3;
            case "3gwap":
                return NetType.GWAP_3;
            case "ctnet":
                return NetType.CTNET;
            case "ctwap":
                return NetType.CTWAP;
            default:
                return NetType.CMNET;
        }
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

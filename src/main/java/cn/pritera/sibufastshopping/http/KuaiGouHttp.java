/*
 * Uploads the logged-in user's latest location to a remote service through a lazily created
 * singleton. updateLocation returns early when no user id is set or no sticky LocationEvent exists
 * on the default EventBus. Otherwise it fills the URL template and sends an asynchronous GET
 * through one static client shared by all calls, logging only the reply.
 */
package cn.pritera.sibufastshopping.http;

import android.text.TextUtils;

import cn.pritera.kgbase.event.LocationEvent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.control.LoginControl;
import core.chat.log.L;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

public class KuaiGouHttp {
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static KuaiGouHttp kuaiGouHttp = null;
    /**
     * Placeholders are filled in order: user id, longitude, latitude.
     */
    private static String HTTP_KG_location = "https://api.example/quick/user/collectQuickUserCoordinate?uid=%s&longitude=%s&latitude=%s";

    public static KuaiGouHttp getInstance() {
        KuaiGouHttp instance;
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (KuaiGouHttp.class) {
            if (kuaiGouHttp == null) {
                kuaiGouHttp = new KuaiGouHttp();
            }
            instance = kuaiGouHttp;
        }

        return instance;

    }

    private KuaiGouHttp() {

    }


    /**
     * 快购用户位置上传
     */
    public void updateLocation() {

        if (TextUtils.isEmpty(LoginControl.getUserId())) {
            L.e(getClass().getName(), "updateLocation:用户未登录,不上传");
            return;
        }

        // A sticky event holds the last posted LocationEvent, so this reads the latest known
        // position without waiting for a new one.
        LocationEvent locationEvent = EventBus.getDefault().getStickyEvent(LocationEvent.class);
        if (locationEvent == null) {
            L.e(getClass().getName(), "updateLocation:无位置信息,不上传");
            return;
        }
        String url = String.format(HTTP_KG_location, LoginControl.getUserId(), locationEvent.lontitude, locationEvent.latitude);
        L.e(getClass().getName(), "updateLocation:" + url);

        // Returns at once; the handler runs when the request ends, and neither outcome is retried
        // or passed back to the caller.
        client.get(url, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                L.e(getClass().getName(), "updateLocation--onSuccess=" + s);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable arg3) {
                L.e(getClass().getName(), "updateLocation     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
            }


        });
    }
}

/*
 * Gets the device location through the Baidu location SDK and publishes it as a sticky MyLocation
 * event on the default EventBus. A caller takes the lazily created singleton, then calls
 * GetMyLocation, which starts a client that reports about once a second. The inner listener drops
 * failures and posts only the first usable fix, guarded by the shared isFirstLoc flag.
 */
package cn.pritera.sibufastshopping.uitl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.pritera.sibufastshopping.bean.SubMode.MyLocation;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

import core.chat.api.SL;

import de.greenrobot.event.EventBus;

public class MapManager {

    public LocationClient mLocClient;
    /**
     * Public and not reset by GetMyLocation; once a fix has been posted, later fixes are dropped
     * until something sets this back to true.
     */
    public boolean isFirstLoc = true;// 是否首次定位
    private static MapManager mapmanager;
    private Context context;
    private MyLocationListenners myListener = new MyLocationListenners();

    private MapManager() {
    }

    public static MapManager getInstance() {
        SL.e("MapManager", "MapManager postData get Loation");
        if (mapmanager == null) {
            mapmanager = new MapManager();
        }
        return mapmanager;
    }

    /**
     * Keeps the application context so the long-lived singleton holds no Activity reference. Any
     * previous client is stopped before a new one replaces it, and the 1000 ms scan span makes
     * callbacks periodic.
     */
    public void GetMyLocation(Context context) {
        this.context = context.getApplicationContext();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = new LocationClient(this.context);
        mLocClient.registerLocationListener(myListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps

        option.setProdName("定位GPS"); // 设置产品线名称
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1*1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    public class MyLocationListenners implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // 167：服务端定位失败
            if (location.getLocType() == 167) {
                // These failures are only logged and toasted; the listener stays registered, so
                // the next callback about a second later may still succeed.
                SL.e("erreo", "不能获取到位置信息，请打开定位服务");
                Toast.makeText(context, "不能获取到位置信息，请打开定位服务", Toast.LENGTH_SHORT).show();
                return;
            }
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());

            // Only the first valid fix is forwarded; later callbacks build a LatLng but post
            // nothing.
            if (isFirstLoc) {
                isFirstLoc = false;
                SL.e("chb", "定位成功");
                postData(ll);
            }
        }

    }

    private void postData(LatLng ll) {
        MyLocation myLocation = new MyLocation();
        myLocation.latLng = ll;
        myLocation.time = System.currentTimeMillis();
        // A sticky post keeps the latest MyLocation in EventBus, so subscribers that register
        // after the fix still receive it. The timestamp lets them judge its age.
        EventBus.getDefault().postSticky(myLocation);//发送粘性事件
        Log.e("MapManager","MapManager postData");
    }
}

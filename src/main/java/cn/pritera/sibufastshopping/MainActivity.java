/*
 * Shows a Baidu map centred on the device location and draws nearby users as markers that are
 * grouped by distance. A MyLocation event saves and centres the position, then asks the server for
 * nearby users. A LookNearUserInfoEvent rebuilds one marker per user and groups them. Each later
 * whole-level zoom change regroups them with a distance that shrinks as the zoom grows. Tapping a
 * marker opens either a list of the users in a group or a detail dialog for one user, whose chat
 * and message buttons open their screens only after a successful sticky LoginEvent. The lists
 * showMyMapMarks and currentMarkers are kept index-aligned, and the tap handler depends on that.
 */
package cn.pritera.sibufastshopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.pritera.sibufastshopping.activity.BusinessActivity;
import cn.pritera.sibufastshopping.activity.LoginActivity;
import cn.pritera.sibufastshopping.adapter.CommonAdapter;
import cn.pritera.sibufastshopping.adapter.ViewHolder;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.bean.LookNearUserInfoEvent;
import cn.pritera.sibufastshopping.bean.MapSeller;
import cn.pritera.sibufastshopping.bean.MyMarker;
import cn.pritera.sibufastshopping.bean.SubMode.MyLocation;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.diolog.MessageBoxDialog;
import cn.pritera.sibufastshopping.diolog.OrderBoxDialog;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.MapManager;
import cn.pritera.sibufastshopping.uitl.MapUtils;
import cn.pritera.sibufastshopping.view.ShowBusinessView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chat.ui.ChatActivity3;
import com.chat.utils.BaseActivity;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinContact;
import core.chat.utils.netstate.XQNetWorkUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Main map screen. onCreate must run intDialog and InitMap before MarkListens and the refresh
 * listener, because those use icodialog, DialogView, mBaiduMap and shuaxin_location.
 */
public class MainActivity extends BaseActivity{
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private Dialog icodialog;
    public MapManager mMannager;
    private MessageBoxDialog messageBoxDialog;
    private OrderBoxDialog orderBoxdialog;
    public LatLng myLatlng=null;
    /**
     * Top-level groups or single markers now on the map. Entry i matches overlay i in
     * currentMarkers.
     */
    private List<MyMarker> showMyMapMarks = new ArrayList<MyMarker>();
    /**
     * Overlays drawn for showMyMapMarks, in the same order, so a tapped Marker can be mapped back
     * to its MyMarker by index.
     */
    private List<Marker> currentMarkers = new ArrayList<Marker>();
    private LinearLayout itemfortitle;
    private ImageView shuaxin_location;
    private ShowBusinessView DialogView;// 详情Dialog

    private List<MapSeller> mapSellerList = new ArrayList<MapSeller>();
    private CommonAdapter<MapSeller> mAdapter;
    /**
     * Index in showMyMapMarks of the last single marker tapped. The detail dialog's buttons read
     * it when they are clicked.
     */
    private int user = 0;
    /**
     * True until the first location fix is handled. The refresh button sets it back so that the
     * next fix re-centres the map and reloads users.
     */
    private boolean isFirstLoc = true;

    /**
     * Start time for the logged timing, reset on create and on refresh.
     */
    long start;
    long suanfaTime;
    /**
     * Icons given out in turn to the entries of a group's list by getMapSellerList.
     */
    int[] drawables = new int[]{
            R.drawable.iocn_orange, R.drawable.iocn_red, R.drawable.iocn_blue,
            R.drawable.iocn_green, R.drawable.iocn_purple};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        start = System.currentTimeMillis();
        // Builds the detail dialog first, because the marker listeners registered below call show
        // and dismiss on it.
        intDialog();
        //获得屏幕的高度和宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size is stored in shared static fields on MyContext for other classes to read.
        MyContext.height = dm.heightPixels;
        MyContext.width = dm.widthPixels;
        mMannager = MapManager.getInstance();
        // Starts location updates. Fixes come back through onEventBackgroundThread, which needs
        // the EventBus registration above.
        mMannager.GetMyLocation(this);
        // Creates the map view and assigns shuaxin_location, so it must run before the listener
        // below is attached.
        InitMap();
        shuaxin_location.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refresh clears the map and re-arms both first-fix flags. The next MyLocation
                // event then re-centres the map and requests users again. The click itself sends
                // no request.
                start = System.currentTimeMillis();
                mMannager.isFirstLoc = true;
                isFirstLoc = true;
                mBaiduMap.hideInfoWindow();
                showMyMapMarks.clear();
                for (Marker marker : currentMarkers) {
                    marker.remove();
                }
                currentMarkers.clear();
            }
        });
        MarkListens();

    }

    /**
     * Each time the screen becomes visible, the map zooms to level 17 and the my-location layer is
     * turned on. onStop turns the layer off.
     */
    protected void onStart() {
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(17.0f);
        mBaiduMap.animateMapStatus(u);
        mBaiduMap.setMyLocationEnabled(true);
        super.onStart();
    }

    protected void onResume() {
        mMapView.onResume();
        JPushInterface.onResume(getApplicationContext());
        // Captures the zoom used as the baseline by onMapStatusChangeFinish, so a zoom change is
        // measured against the status at resume time.
        mapstatus = mBaiduMap.getMapStatus();
        super.onResume();
    }

    protected void onPause() {
        mMapView.onPause();
        super.onPause();
        JPushInterface.onPause(this);
    }

    protected void onStop() {
        mBaiduMap.setMyLocationEnabled(false);
        super.onStop();
    }

    /**
     * Stops location updates, releases the map and unregisters from EventBus. mBaiduMap is set to
     * null, so a late location event skips its update through its null check.
     */
    protected void onDestroy() {
        //退出百度地图的SDK使用
        if(mMannager.mLocClient!=null)
            mMannager.mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap = null;
        mMapView.onDestroy();
        mMannager = null;
        EventBus.getDefault().unregister(this);
        if(icodialog!=null){
            icodialog.dismiss();
        }
        JPushInterface.stopPush(getApplicationContext());
        super.onDestroy();
    }
    /**
     * Runs on every window focus change. It looks up the title bar that initBoxDialog uses for its
     * vertical offset and wires the title image to open that pop-up.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        itemfortitle= (LinearLayout) findViewById(R.id.itemfortitle);
        ImageView title_image= (ImageView) findViewById(R.id.title_image);
        title_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initBoxDialog(view);
            }
        });
    }

    /**
     * Builds the MapView in code instead of the layout, so the saved position can be set as its
     * starting centre.
     */
    private void InitMap() {
        LinearLayout mapLayout= (LinearLayout) findViewById(R.id.map);
        shuaxin_location = (ImageView)findViewById(R.id.shuaxin_location);

        BaiduMapOptions options =  new BaiduMapOptions();
        SharedPreferences shares = this.getSharedPreferences("myPosition",Activity.MODE_PRIVATE);
        // A position saved by an earlier fix is read back. -1 marks an absent value, and the saved
        // centre is used only when both coordinates are present.
        double latitude = shares.getFloat("latitude",-1);
        double longitude = shares.getFloat("longitude",-1);
        LatLng latLng = new LatLng(latitude,longitude);
        if(latitude !=-1 && longitude != -1){
            options.mapStatus(new MapStatus.Builder().target(latLng).zoom(17.0f).build());
        }
        options.compassEnabled(false);
        options.zoomControlsEnabled(false);
        options.scaleControlEnabled(true);

        mMapView = new MapView(this, options);
        mapLayout.addView(mMapView);
        mBaiduMap = mMapView.getMap();
        // Removes the map view's second child view, leaving the others in place.
        mMapView.removeViewAt(1);
        // Limits zoom to 14 through 18, the same levels that MrakSellers maps to grouping
        // distances.
        mBaiduMap.setMaxAndMinZoomLevel(18.0f, 14.0f);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener(){

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                le("onMapStatusChangeFinish:ZOMM==="+mapStatus.zoom);
                // Regrouping runs only when the whole-number zoom differs from the zoom captured
                // in onResume or at the last regroup and there are markers to group. Fractional
                // zoom changes within one level do nothing.
                if((int)mapstatus.zoom!=(int)mapStatus.zoom&&showMyMapMarks!=null&&showMyMapMarks.size()>0){
                    MrakSellers(mapStatus);
                    mapstatus = mapStatus;
                }
            }

        });
    }

    /**
     * Map status at the last regroup, or at onResume. The whole-number zoom is compared against
     * it.
     */
    private MapStatus mapstatus;
    /**
     * Builds the detail dialog once and reuses it for every tapped user. A dim amount of 0 leaves
     * the map behind it undimmed.
     */
    private void intDialog(){
        icodialog = new Dialog(this, R.style.Translucent_NoTitle);
        Window window = icodialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        DialogView = new ShowBusinessView(this);
        icodialog.setContentView(DialogView);
        wlp.dimAmount = 0f;
        window.setAttributes(wlp);
    }

    /**
     * Turns the whole-number zoom into a grouping distance in metres: 14→250, 15→200, 16→150,
     * 17→100, 18→50. Each level closer lowers the distance by 50. Levels outside 14–18 leave the
     * markers as they are.
     */
    private void MrakSellers(MapStatus mapStatus) {
        switch ((int) mapStatus.zoom) {
            case 14:
                markMethod(250);
                break;
            case 15:
                markMethod(200);
                break;
            case 16:
                markMethod(150);
                break;
            case 17:
                markMethod(100);
                break;
            case 18:
                markMethod(50);
                break;
            default:
                break;
        }
    }

    /**
     * Splits groups whose two children are now at least range metres apart. The children replace
     * the group at the end of the list, and the scan starts over, so a nested group can be split
     * again on a later pass. The loop ends after a pass with no split. Only groups with exactly
     * two direct children are tested. Example: range 50 at zoom 18, with the children 80 m apart,
     * gives two separate markers.
     */
    private void chaifen(double range) {
        boolean flag = true;

        while (flag) {
            flag = false;
            for (int i = 0; i < showMyMapMarks.size(); i++) {
                MyMarker myMarker = showMyMapMarks.get(i);
                if (myMarker.getChildCount() > 1) {// 说明是个聚合点
                    final List<MyMarker> childs = myMarker.getChilds();
                    if (childs != null && childs.size() == 2) {
                        SL.e("chaifen", childs.toString());
                        // The distance is measured between the two children, not from the group's
                        // centre.
                        double distanse = DistanceUtil.getDistance(childs.get(0).getLatlng(), childs.get(1).getLatlng());
                        SL.e("distanse", myMarker.getLatlng().latitude + ":"
                                + myMarker.getLatlng().longitude);
                        if (distanse >= range) {
                            childs.get(0).setParent(null);
                            childs.get(1).setParent(null);
                            // The list is changed during the loop, so the for loop is left at once
                            // and the outer while loop rescans from index 0.
                            showMyMapMarks.remove(i);
                            showMyMapMarks.add(childs.get(0));
                            showMyMapMarks.add(childs.get(1));
                            flag = true;
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Merges the first pair found closer than range metres into a new parent, then rescans from
     * the start. Each merge shortens the list by one, so the loop ends once no pair is within
     * range. Example: with range 100, A and B 60 m apart and C 300 m away, A and B become parent P
     * with a count of 2, and then P and C are compared.
     */
    private void hebing(double range) {
        boolean flag = true;
        while (flag) {
            flag = false;
            // The size is read once per pass. This holds because any merge breaks out of both
            // loops before the smaller list is indexed again.
            int size = showMyMapMarks.size();
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    if (i == j)
                        continue;
                    try {
                        double distance = DistanceUtil.getDistance(showMyMapMarks.get(i).getLatlng(), showMyMapMarks.get(j).getLatlng());
                        if (distance < range) {
                            MyMarker parent = new MyMarker(this);
                            MyMarker child1, child2;

                            parent.setParent(null);
                            // The parent sits at the centre of the two positions' bounding box,
                            // not at a position weighted by how many users each holds.
                            LatLngBounds builder = new LatLngBounds.Builder()
                                    .include(showMyMapMarks.get(i).getLatlng())
                                    .include(showMyMapMarks.get(j).getLatlng()).build();
                            LatLng center = builder.getCenter();
                            parent.setLatlng(center);

                            showMyMapMarks.get(i).setParent(parent);
                            showMyMapMarks.get(j).setParent(parent);

                            parent.addMyMarker(showMyMapMarks.get(i));
                            parent.addMyMarker(showMyMapMarks.get(j));

                            int allCount = showMyMapMarks.get(i).getAllCount();
                            // A parent's count is the sum of the leaf counts under both children,
                            // so nested merges keep the full user total.
                            parent.setAllCount(allCount + showMyMapMarks.get(j).getAllCount());

                            child1 = showMyMapMarks.get(i);
                            child2 = showMyMapMarks.get(j);
                            showMyMapMarks.remove(child1);
                            showMyMapMarks.remove(child2);
                            showMyMapMarks.add(parent);
                            // 列表已改变，从头重新扫描
                            flag = true;
                            break;
                        }
                    } catch (Exception e) {
                        // A pair that throws is logged and skipped, and the scan goes on with the
                        // next j.
                        e.printStackTrace();
                    }
                }

                if (flag)
                    break;
            }
        }
    }

    /**
     * Splits first, then merges, so that clusters are regrouped both when zooming in (smaller
     * range) and when zooming out (larger range). Every overlay is then redrawn from
     * showMyMapMarks in list order.
     */
    private void markMethod(double range) {
        suanfaTime = System.currentTimeMillis();
        chaifen(range);
        hebing(range);

        for (Marker marker : currentMarkers) {
            marker.remove();
        }
        currentMarkers.clear();

        // Adding the overlays in list order keeps currentMarkers index-aligned with showMyMapMarks
        // for the tap handler.
        for (final MyMarker myMarker : showMyMapMarks) {
            OverlayOptions option = new MarkerOptions()
                    .position(myMarker.getLatlng()).icon(myMarker.getBitmapimage());
            final Marker mark = (Marker) mBaiduMap.addOverlay(option);
            currentMarkers.add(mark);
        }
        SL.e("聚合算法的时间", System.currentTimeMillis() - suanfaTime + "" );
        SL.e("从activity创建到显示mark花费的时长", System.currentTimeMillis() - start + "");
    }

    /**
     * Opens a small pop-up at the top-right corner, pushed down by the title bar's height so that
     * it sits just below it. It needs itemfortitle, which onWindowFocusChanged assigns. Its two
     * entries each open their own dialog and close the pop-up.
     */
    public Dialog initBoxDialog(final View v) {
        final Dialog dialog = new Dialog(this,R.style.Dialog_NoTitle);
        dialog.setContentView(R.layout.dialog_box);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Fills position with the view's window coordinates. Here they are only logged.
        v.getLocationInWindow(position);
        wlp.gravity = Gravity.END | Gravity.TOP;
        wlp.dimAmount = 0f;
        titleheight = v.getHeight();
        wlp.y = itemfortitle.getHeight();
        SL.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);

        window.setWindowAnimations(R.style.dialog_box_WindowAnim);// 添加动画
        window.setAttributes(wlp);
        TextView messagebox = (TextView) dialog.findViewById(R.id.tv_dialog_messagebox);
        TextView orderbox = (TextView) dialog.findViewById(R.id.order_box);
        orderbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initOrderDialog();
                dialog.dismiss();
            }
        });
        messagebox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opentMessageBoxDialog();
                dialog.dismiss();
            }
        });
        le("getLocationInWindow:"+position[0]+","+position[1]);
        dialog.show();
        return dialog;
    }

    /**
     * Creates the message dialog on the first call and reuses it after that. initMessageDialog
     * runs on every call to show it again.
     */
    public Dialog opentMessageBoxDialog() {
        if(messageBoxDialog==null){
            messageBoxDialog = new MessageBoxDialog(this, R.style.Translucent_NoTitle);
            messageBoxDialog.initMessageDialog();
        }else{
            messageBoxDialog.initMessageDialog();
        }
        return messageBoxDialog;
    }
    /**
     * Works like opentMessageBoxDialog: one OrderBoxDialog is created lazily and initOrderDialog
     * runs on each call.
     */
    public Dialog initOrderDialog() {
        if(orderBoxdialog!=null)
        {
            orderBoxdialog.initOrderDialog();

        }else{
            orderBoxdialog = new OrderBoxDialog(this, R.style.Translucent_NoTitle);
            orderBoxdialog.initOrderDialog();
        }
        return orderBoxdialog;
    }



    /**
     * Delivered by EventBus on the main thread, where the zoom regroup also runs. Every marker is
     * cleared, and then one marker per nearby user is built and grouped with the 100 m distance
     * used for zoom 17. If nearUser is null, the map is left empty.
     */
    public void onEventMainThread(
            LookNearUserInfoEvent events) {
        le(" 数据初始化，显示mrak--LookNearUserInfoEvent="+events);
        showMyMapMarks.clear();
        for (Marker marker : currentMarkers) {
            marker.remove();
        }
        currentMarkers.clear();
        if (events.nearUser != null) {
            for (int i = 0; i < events.nearUser.size(); i++) {
                MyMarker myMarker = new MyMarker(this);
                myMarker.addNearUser(events.nearUser.get(i));
                showMyMapMarks.add(myMarker);
            }
            markMethod(100);

            // Saves each nearby user's name and position into the chat contact whose id is
            // SixinChatConfig.appName_ShouQuan followed by the user id. Double.parseDouble throws
            // on a coordinate string that is not a number, which ends this loop for the users that
            // come after.
            for (int i = 0; i < events.nearUser.size(); i++) {

                String userId = SixinChatConfig.appName_ShouQuan + events.nearUser.get(i).userInfo.id;
                SL.i(getClass().getName(), "保存附的人的信息到聊天用户里面" + i + " userId=" + userId + events.nearUser.get(i).toString());
                SixinContact sixinContact = SixinChatAPI.getInstance().getSixinContact(userId);
                sixinContact.setUsername(events.nearUser.get(i).userInfo.realname);
                sixinContact.setLatitude(Double.parseDouble(events.nearUser.get(i).latitude));
                sixinContact.setLongitude(Double.parseDouble(events.nearUser.get(i).longitude));
            }
        }

    }


    /**
     * EventBus delivers location fixes on a background thread. All map and view work is posted to
     * the UI thread.
     */
    public void onEventBackgroundThread(final MyLocation myLocation) {
        final long timelocationnum = System.currentTimeMillis();
        SL.e("获取定位数据成功返回MainActivity的时间差", timelocationnum- myLocation.time + "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // Only the first fix after creation or after a refresh is used. Later fixes are ignored
        // until isFirstLoc is set again.
        if(isFirstLoc && mBaiduMap != null){
            showMyMapMarks.clear();
            isFirstLoc=false;
            myLatlng = myLocation.latLng;
            SharedPreferences positionShares = MainActivity.this.getSharedPreferences("myPosition",Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = positionShares.edit();
            // The fix is stored as floats under the keys that InitMap reads at the next start.
            editor.putFloat("latitude", (float) myLatlng.latitude);
            editor.putFloat("longitude", (float) myLatlng.longitude);
            editor.commit();

            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(-1)
                    .latitude(myLatlng.latitude)
                    .longitude(myLatlng.longitude).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, null);
            mBaiduMap.setMyLocationConfigeration(config);
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLng(myLatlng);
            mBaiduMap.animateMapStatus(u);
            // Already on the UI thread; the request is sent right after the map is updated.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if(XQNetWorkUtil.isNetworkConnected(MainActivity.this)){
                        // 向服务器请求数据
                        FastShoppingHttp.getInstance().lookNearUserInfo(
                                myLatlng.longitude + "", myLatlng.latitude + "", 5,
                                MainActivity.this,System.currentTimeMillis());
                    }else{
                        Toast.makeText(MainActivity.this, "无法连接到服务端，请检查网络连接", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
            }
        });
    }

    /**
     * Sizes a ListView so that at most two rows show. With more than two items it uses twice the
     * height of the second row. With exactly two it uses both rows' heights. Dividers are added
     * for every gap. Example: 5 items, 60 px rows and 1 px dividers give 120 + 4 = 124 px. The
     * adapter must hold at least two items, because item 1 is fetched before the count is checked.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        View listItem0 = listAdapter.getView(0, null, listView);
        View listItem1 = listAdapter.getView(1, null, listView);
        // measure(0, 0) passes unspecified size specs, so each row reports its natural height.
        listItem1.measure(0, 0);
        if (listAdapter.getCount() > 2) {
            totalHeight = listItem1.getMeasuredHeight() * 2;
        } else if (listAdapter.getCount() == 2) {
            listItem0.measure(0, 0);
            listItem1.measure(0, 0);
            totalHeight = listItem0.getMeasuredHeight()
                    + listItem1.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Registers the map and marker tap handlers. Both use icodialog and DialogView, so intDialog
     * must already have run.
     */
    private void MarkListens() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes both the group list and the detail dialog.
                mBaiduMap.hideInfoWindow();
                icodialog.dismiss();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(final Marker marker) {
                SL.e("showMyMapMarks", showMyMapMarks.size() + "");
                // Every marker tap starts from an empty seller list and closed pop-ups.
                mapSellerList.clear();
                mBaiduMap.hideInfoWindow();
                icodialog.dismiss();
                for (int i = 0; i < showMyMapMarks.size(); i++) {
                    if (showMyMapMarks != null
                            && showMyMapMarks.size() > 0
                            && marker == currentMarkers.get(i)) {
                        MapStatusUpdate u = MapStatusUpdateFactory
                                .newLatLng(currentMarkers.get(i).getPosition());
                        mBaiduMap.setMapStatus(u);
                        // A count of 2 or more means a group, shown as a scrollable list in an
                        // InfoWindow. A count of 1 goes straight to the detail dialog.
                        if (showMyMapMarks.get(i).getAllCount() >= 2) {
                            getMapSellerList(i);
                            // The leaves collected by getMapSellerList are already copied into
                            // mapSellerList, so the collected list is cleared after use.
                            showMyMapMarks.get(i).getAllMymarks().clear();
                            View view = LayoutInflater.from(MainActivity.this)
                                    .inflate(R.layout.item_listview, null);
                            final ListView listview = (ListView) view
                                    .findViewById(R.id.comment_listView);
                            mAdapter = new CommonAdapter<MapSeller>(MainActivity.this,
                                    mapSellerList, R.layout.item_manysellers) {
                                @Override
                                public void convert(ViewHolder helper, MapSeller item, int position) {
                                    helper.setText(R.id.textView_home, item.getName());
                                    helper.setImageResource(R.id.imageView_home, item.getPhoto());
                                }
                            };
                            listview.setAdapter(mAdapter);
                            setListViewHeightBasedOnChildren(listview);
                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                                    DialogView.setShop_name(mapSellerList.get(position).getName());
                                    // Distance in metres from the device to the seller. The time
                                    // shown is that distance divided by 1.2, in seconds: 600 m
                                    // gives 500 s.
                                    double distance = DistanceUtil.getDistance(myLatlng, mapSellerList.get(position).getLatlng());
                                    SL.e("distance", distance+"");
                                    DialogView.setShop_photoResource(mapSellerList.get(position).getPhoto());
                                    DialogView.setJuli((int)distance+"米");
                                    DialogView.setTime(MapUtils.formatSecond(distance / 1.2));
                                    DialogView.talking.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LoginEvent loginEvent = EventBus.getDefault().getStickyEvent(LoginEvent.class);
                                            // Chat opens only when a sticky LoginEvent exists with
                                            // response code "0". Otherwise the login screen opens.
                                            if (loginEvent != null && loginEvent.quickBaseResponse.code.equals("0")) {
                                                // The chat target id is "ShouQuan" followed by the
                                                // seller id.
                                                String ShouQuan_toChatId = String.format("ShouQuan%s", mapSellerList.get(position).getId());
                                                ChatActivity3.jumpChatActivity(MainActivity.this, ShouQuan_toChatId);
                                            } else {//登陆失败
                                                LoginActivity.jumpLoginActivity(MainActivity.this);
                                            }
                                        }
                                    });
                                    DialogView.message.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            LoginEvent loginEvent = EventBus.getDefault().getStickyEvent(LoginEvent.class);
                                            if (loginEvent != null && loginEvent.quickBaseResponse.code.equals("0")) {
                                                Intent intent = new Intent(MainActivity.this, BusinessActivity.class);
                                                intent.putExtra(BusinessActivity.SELLERUID,mapSellerList.get(position).getId());
                                                intent.putExtra("latitude",myLatlng.latitude+"");
                                                intent.putExtra("longitude",myLatlng.longitude+"");
                                                intent.putExtra("position",position);
                                                SL.e("UserId",mapSellerList.get(position).getId());
                                                startActivity(intent);
                                            } else {
                                                LoginActivity.jumpLoginActivity(MainActivity.this);
                                            }
                                        }
                                    });
                                    icodialog.show();
                                    DialogView.playAnimation();
                                    mBaiduMap.hideInfoWindow();
                                }
                            });
                            // The list pops up at the group's position, offset by -50 on the y
                            // axis.
                            InfoWindow mInfoWindow = new InfoWindow(view,
                                    showMyMapMarks.get(i).getLatlng(), -50);
                            // 显示InfoWindow
                            mBaiduMap.showInfoWindow(mInfoWindow);
                        } else {
                            SL.e("getAllCount() == 1",""+showMyMapMarks.get(i).getLatlng());
                            // The index is stored so that the button listeners below read the user
                            // at click time.
                            user = i;
                            DialogView
                                    .setShop_name(showMyMapMarks.get(i)
                                            .getMyNearUser().get(0).userInfo.realname);
                            double distance = DistanceUtil.getDistance(myLatlng,
                                    showMyMapMarks.get(i).getLatlng());
                            SL.e("distance2", distance+"");
                            DialogView.setJuli((int)distance+"米");
                            DialogView.setTime(MapUtils.formatSecond(distance / 1.2));
                            DialogView.talking.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginEvent loginEvent = EventBus.getDefault().getStickyEvent(LoginEvent.class);
                                    if (loginEvent != null && loginEvent.quickBaseResponse.code.equals("0")) {
                                        String ShouQuan_toChatId = String.format("ShouQuan%s", showMyMapMarks.get(user).getMyNearUser().get(0).userInfo.id);
                                        ChatActivity3.jumpChatActivity(MainActivity.this, ShouQuan_toChatId);
                                    } else {//登陆失败
                                        LoginActivity.jumpLoginActivity(MainActivity.this);
                                    }

                                }
                            });
                            DialogView.message.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    LoginEvent loginEvent = EventBus.getDefault().getStickyEvent(LoginEvent.class);
                                    if (loginEvent != null && loginEvent.quickBaseResponse.code.equals("0")) {

                                        Intent intent = new Intent(MainActivity.this, BusinessActivity.class);
                                        intent.putExtra(BusinessActivity.SELLERUID,showMyMapMarks.get(user).getMyNearUser().get(0).userInfo.id);
                                        intent.putExtra("latitude",myLatlng.latitude+"");
                                        intent.putExtra("longitude",myLatlng.longitude+"");
                                        intent.putExtra("position",position);
                                        SL.e("UserId",showMyMapMarks.get(user).getMyNearUser().get(0).userInfo.id+"");
                                        startActivity(intent);
                                    } else {
                                        LoginActivity.jumpLoginActivity(MainActivity.this);
                                    }
                                }
                            });
                            mBaiduMap.hideInfoWindow();
                            icodialog.show();
                            DialogView.playAnimation();
                            showMyMapMarks.get(i).getAllMymarks().clear();
                        }
                    }
                }

                // Returning true consumes the tap, so the map does no default handling of its own.
                return true;
            }
        });

    }
    /**
     * Window coordinates filled in by initBoxDialog.
     */
    int[] position = new int[2];
    /**
     * Set by initBoxDialog to the tapped title image's height.
     */
    public int titleheight = 60;


    /**
     * Gathers every leaf marker under group i and turns each into a MapSeller with its position,
     * the first user's realname and id, and an icon. The icons are handed out in turn: leaf 6 gets
     * drawables[6 % 5], the red one.
     */
    private void getMapSellerList(int i) {
        showMyMapMarks.get(i).getAllChilds(showMyMapMarks.get(i));
        List<MyMarker> allMymarks = showMyMapMarks.get(i).getAllMymarks();
        for (int k = 0; k < allMymarks.size(); k++) {
            MapSeller seller = new MapSeller();
            seller.setLatlng(allMymarks.get(k).getLatlng());
            seller.setName(allMymarks.get(k).getMyNearUser().get(0).userInfo.realname);
            seller.setId(allMymarks.get(k).getMyNearUser().get(0).userInfo.id);
            seller.setPhoto(drawables[k % drawables.length]);
            mapSellerList.add(seller);
        }
    }
    /**
     * Time of the last back press that showed the exit toast. 0 means none yet.
     */
    private long exitTime = 0;
    /**
     * Two back presses within 2000 ms exit the app. The first press shows a toast and records the
     * time. A press 1500 ms later finishes the activity and exits the process, while one 2500 ms
     * later only shows the toast again.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)){
            if((System.currentTimeMillis()-exitTime) > 2000){
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return true;
            }else{
                finish();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

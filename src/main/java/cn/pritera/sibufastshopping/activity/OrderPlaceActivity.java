/*
 * Lets the user edit the delivery city and detailed address for an order, and can fill the city
 * from a network location fix. onCreate binds the views, keeps confirm unclickable and requests
 * the saved order basics; a successful FastConfimOrderBasicInfoEvent fills both fields through
 * setUI and enables confirm. Tapping the locate text starts AMap network location and posts this
 * activity as a 12-second timeout Runnable. onLocationChanged and run may each stop location, and
 * aMapLocation records whether a fix arrived. Confirm sends city and address through fastAddress,
 * and a successful FastAddressEvent copies them into OrderMessageManager and finishes.
 */
package cn.pritera.sibufastshopping.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.FastAddressEvent;
import cn.pritera.sibufastshopping.bean.FastConfimOrderBasicInfoEvent;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.manage.OrderMessageManager;
import cn.pritera.sibufastshopping.net.FastHttp;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.chat.utils.ProgressDialogUtil;

/**
 * 订单页
 */
public class OrderPlaceActivity extends XuchengyeActivity implements AMapLocationListener, Runnable {
    @InjectView(R.id.title_arrow)
    ImageView titleArrow;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.title_disc)
    TextView titleDisc;
    @InjectView(R.id.title_cat)
    ImageView titleCat;
    @InjectView(R.id.ly_title_background)
    LinearLayout lyTitleBackground;
    @InjectView(R.id.et_orderplace_address)
    EditText etOrderplaceAddress;
    @InjectView(R.id.tv_orderplace_city)
    EditText tvOrderplaceCity;
    @InjectView(R.id.tv_orderplace_flash)
    TextView tvOrderplaceFlash;
    @InjectView(R.id.tv_orderplace_enter)
    TextView tvOrderplaceEnter;
    /**
     * 最近一次定位结果
     */
    private AMapLocation aMapLocation;
    /**
     * 定位管理对象
     */
    private LocationManagerProxy aMapLocManager = null;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_place);
        // Binding must come before initView, because attaching click listeners makes confirm
        // clickable again.
        ButterKnife.inject(this);// 绑定框架
        initView();
        initData();
    }

    private void initData() {
        FastHttp.getInstance().fastConfimOrderBasicInfo(SFManager.getInstance().getBid(this),
                SFManager.getInstance().getToken(this), OrderPlaceActivity.this);
    }

    private void initView() {
        // Confirm stays off until setUI handles a successful basic-info reply; if that reply
        // fails, confirm never becomes clickable on this screen.
        tvOrderplaceEnter.setClickable(false);
    }

    @OnClick({R.id.tv_orderplace_enter, R.id.title_arrow, R.id.tv_orderplace_flash, R.id.title_cat})
    public void titleBarListen(View view) {
        switch (view.getId()) {
            case R.id.title_arrow://返回
                finish();
                break;
            case R.id.title_cat:
                finish();
                break;
            case R.id.tv_orderplace_flash://定位
                ProgressDialogUtil.showProgress(this, "");
                // A fresh proxy is fetched on each tap, because stopLocation destroys and nulls
                // the previous one.
                aMapLocManager = LocationManagerProxy.getInstance(this);
                aMapLocation = null;
                // 网络定位，最短间隔2000毫秒，距离间隔10米
                aMapLocManager.requestLocationData("lbs", 2000L, 10.0F, OrderPlaceActivity.this);
                // A pending timeout from an earlier tap is removed first. After a fix it still runs,
                // but does nothing because aMapLocation is set.
                handler.removeCallbacks(OrderPlaceActivity.this);
                handler.postDelayed(OrderPlaceActivity.this, 12000L);//12秒超时
                break;
            case R.id.tv_orderplace_enter://确认
                ProgressDialogUtil.showProgress(this, "");
                // Sends city before address, both trimmed; on success the stored copies are the
                // untrimmed field text.
                FastHttp.getInstance().fastAddress(SFManager.getInstance().getBid(this),
                        tvOrderplaceCity.getText().toString().trim(),
                        etOrderplaceAddress.getText().toString().trim(),
                        SFManager.getInstance().getToken(this), OrderPlaceActivity.this);
                break;
        }
    }

    /**
     * Success stores the two values and closes the screen; any failure leaves it open with the
     * edits intact, so confirm can be tapped again.
     */
    public void onEventMainThread(FastAddressEvent events) {
        ProgressDialogUtil.dismiss();
        // 商品信息回调
        Log.e(getClass().getName(), "   商品信息回调  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                OrderMessageManager myBean = OrderMessageManager.getInstance();
                myBean.city = tvOrderplaceCity.getText().toString();
                myBean.address = etOrderplaceAddress.getText().toString();

                finish();
            } else {
                Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
                closeLoadingDialog();
            }
        } else {
            Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
            closeLoadingDialog();
        }
    }


    /**
     * No dialog was shown for this load, so nothing is dismissed here; on failure confirm remains
     * unclickable.
     */
    public void onEventMainThread(FastConfimOrderBasicInfoEvent events) {
        // 商品信息回调
        Log.e(getClass().getName(), "   商品信息回调  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                setUI(events);
            } else {
                Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
                closeLoadingDialog();
            }
        } else {
            Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
            closeLoadingDialog();
        }
    }


    /**
     * 当Activity中onPause方法执行时移除定位请求
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopLocation();// 停止定位
    }


    /**
     * 销毁定位
     */
    private void stopLocation() {
        if (aMapLocManager != null) {
            aMapLocManager.removeUpdates(OrderPlaceActivity.this);
            aMapLocManager.destroy();
        }
        aMapLocManager = null;
    }

    /**
     * Required by the listener interface; only the AMapLocation overload below acts on a fix.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        // The dialog is dismissed even for a null location, but only a non-null fix stops
        // location, so after a null one the timeout still decides.
        ProgressDialogUtil.dismiss();
        if (location != null) {
            // aMapLocation is cleared on each new locate tap, so that tap's timeout can still act.
            this.aMapLocation = location;// 判断超时机制
            Double geoLat = location.getLatitude();
            Double geoLng = location.getLongitude();
            String cityCode = "";
            String desc = "";
            // Only the extras' desc text reaches the screen. With no extras, desc stays "" and the
            // city field is cleared.
            Bundle locBundle = location.getExtras();
            if (locBundle != null) {
                cityCode = locBundle.getString("citycode");
                desc = locBundle.getString("desc");

            }
            tvOrderplaceCity.setText(desc);

            // Stopping after the first fix turns the 2-second, 10-metre update request into a
            // one-shot lookup.
            stopLocation();
        }
    }

    /**
     * handler定位超时
     */
    @Override
    public void run() {
        // Runs 12 seconds after each locate tap, even after onPause. The failure text is shown
        // only as the city field's hint, so it is never submitted.
        if (aMapLocation == null) {
            ProgressDialogUtil.dismiss();
            Toast.makeText(OrderPlaceActivity.this, "12秒内还没有定位成功，停止定位",
                    Toast.LENGTH_SHORT).show();
            // A hint shows only while the field is empty, so if setUI already put the saved city
            // there, this message stays hidden and only the toast is seen.
            tvOrderplaceCity.setHint("12秒内还没有定位成功，停止定位");
            stopLocation();// 销毁掉定位
        }
    }

    /**
     * detailAddress fills the address field and the reply's address value fills the city field;
     * this is the only place confirm is enabled.
     */
    public void setUI(FastConfimOrderBasicInfoEvent event) {
        etOrderplaceAddress.setText(event.QuickBaseResponse.detailAddress);
        tvOrderplaceCity.setText(event.QuickBaseResponse.address);
        tvOrderplaceEnter.setClickable(true);
    }
}

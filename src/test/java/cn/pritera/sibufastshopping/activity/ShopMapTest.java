package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home map, place search, seller shops and goods (M1, M3-M7), each from the screen the app opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopMapTest {
    /** Where the tests stand: about 2 km from the sellers 赵师傅 and 王小店, 4.5 km from 李杂货. */
    private static final double LAT = 23.1150;
    private static final double LON = 113.3050;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** M3: a fix shows the address; search shows the stub's sellers nearest first with their count. */
    @Test
    public void homeMapFindsNearbySellers() {
        LoginControl.saveToken("token-1001");
        LoginControl.saveUserBid("1001");
        GaoDeActivity map = Robolectric.buildActivity(GaoDeActivity.class).setup().get();
        fix(LocationManager.GPS_PROVIDER, LAT, LON);
        TextView place = (TextView) map.findViewById(R.id.gaodemap_home_location_tv);
        TestKit.until("the address of the fix", 5000, () -> place.getText().toString().contains("冼村菜市场"));

        map.findViewById(R.id.gaodemap_home_searchview).performClick();
        TextView count = (TextView) map.findViewById(R.id.include_index_bottom_poisearch_result_storenum_tv);
        TestKit.until("the number of sellers", 20000, () -> "5".equals(count.getText().toString()));
        map.findViewById(R.id.include_index_bottom_poisearch_result_search_btn).performClick();
        RecyclerView list = (RecyclerView) map.findViewById(R.id.include_index_bottom_poisearch_result_recyclerview);
        TestKit.until("the sellers' names", 10000, () -> rowTexts(list, R.id.home_bottom_result_store_item_storename)
                .equals(java.util.Arrays.asList("赵师傅", "王小店", "陈记杂货", "孙花店", "李杂货")));
        TestKit.until("restaurants on the map", 10000, () -> markerTitles(map).contains("粤香茶餐厅"));

        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.home_bottom_result_store_item_root).performClick();
        RecyclerView goods = (RecyclerView) map.findViewById(R.id.home_bottom_store_detail_recyclerview);
        TestKit.until("the seller's goods", 10000, () -> rowTexts(goods, R.id.home_store_detail_item_goodname_tv)
                .equals(java.util.Arrays.asList("红富士苹果", "香蕉")));
        assertEquals("王小店", ((TextView) map.findViewById(R.id.home_bottom_store_detail_storename)).getText().toString());

        goods.getLayoutManager().findViewByPosition(1).findViewById(R.id.home_store_detail_item_goodface_root).performClick();
        TestKit.until("the goods detail screen", 10000, () -> next(GoodNewsActivity.class) != null);
    }

    private Intent nextIntent;

    private Intent next(Class<? extends Activity> type) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                nextIntent = i;
                return i;
            }
        }
        return null;
    }

    private void fix(String provider, double lat, double lon) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(provider, true);
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(id);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    private static List<String> markerTitles(GaoDeActivity map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : ((MapView) map.findViewById(R.id.gaode_home_mapview)).getMap().getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }
}

/*
 * Tests the home maps, the place search and seller shops under Robolectric, with location
 * permissions granted and fixes simulated through the shadow LocationManager. The tests stand near
 * the stub's sellers, and waits compare screen text with what the stub serves. next pops started
 * intents until one of the wanted class, keeping it in nextIntent for screens built from it.
 * requested reads only the stub requests made after this test instance was built, so one test's
 * waits cannot be met by another's. rowTexts and markerTitles turn lists and map markers into text
 * for the checks.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.MainActivity;
import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.bean.SubMode.OrderMode;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.diolog.BusinessDialog;
import cn.pritera.sibufastshopping.diolog.SearchDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home map, place search, seller shops and goods, each from the screen the app opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopMapTest {
    /** Where the tests stand: about 2 km from the sellers 赵师傅 and 王小店, 4.5 km from 李杂货. */
    private static final double LAT = 23.1150;
    /**
     * With LAT, the position every simulated fix uses.
     */
    private static final double LON = 113.3050;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before each test so the screens can request location without a prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** With GPS off the splash offers its settings; refused, it starts the update check and the home map. */
    @Test
    public void splashAsksForGpsThenOpensTheHomeMap() {
        // GPS is turned off before the splash is built, so the splash finds it off and shows its
        // prompt.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Robolectric.buildActivity(StartActivity.class).setup();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开启GPS功能，定位更准确哦！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // next drops other starts on each try, so the wait ends once the home map's start is
        // found.
        TestKit.until("the home map", () -> next(GaoDeActivity.class) != null);
        // requested sees only this test's requests, so an earlier test's version check cannot end
        // the wait.
        TestKit.until("the update check", () -> requested("/quick/edition/queryVersion") != null);
    }

    /** A fix shows the address; search shows the stub's sellers nearest first with their count. */
    @Test
    public void homeMapFindsNearbySellers() {
        TestKit.logIn("1001");
        GaoDeActivity map = Robolectric.buildActivity(GaoDeActivity.class).setup().get();
        // fix turns the provider on, then delivers the location.
        fix(LocationManager.GPS_PROVIDER, LAT, LON);
        TextView place = (TextView) map.findViewById(R.id.gaodemap_home_location_tv);
        TestKit.until("the address of the fix", () -> place.getText().toString().contains("冼村菜市场"));

        map.findViewById(R.id.gaodemap_home_searchview).performClick();
        TextView count = (TextView) map.findViewById(R.id.include_index_bottom_poisearch_result_storenum_tv);
        // Five sellers, listed below nearest first, as the class comment places them.
        TestKit.until("the number of sellers", () -> "5".equals(count.getText().toString()));
        map.findViewById(R.id.include_index_bottom_poisearch_result_search_btn).performClick();
        RecyclerView list = (RecyclerView) map.findViewById(R.id.include_index_bottom_poisearch_result_recyclerview);
        TestKit.until("the sellers' names", () -> rowTexts(list, R.id.home_bottom_result_store_item_storename)
                .equals(java.util.Arrays.asList("赵师傅", "王小店", "陈记杂货", "孙花店", "李杂货")));
        TestKit.until("restaurants on the map", () -> markerTitles(map).contains("粤香茶餐厅"));

        // Position 1 is the second-nearest seller, whose shop lists two goods.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.home_bottom_result_store_item_root).performClick();
        RecyclerView goods = (RecyclerView) map.findViewById(R.id.home_bottom_store_detail_recyclerview);
        TestKit.until("the seller's goods", () -> rowTexts(goods, R.id.home_store_detail_item_goodname_tv)
                .equals(java.util.Arrays.asList("红富士苹果", "香蕉")));
        assertEquals("王小店", ((TextView) map.findViewById(R.id.home_bottom_store_detail_storename)).getText().toString());

        goods.getLayoutManager().findViewByPosition(1).findViewById(R.id.home_store_detail_item_goodface_root).performClick();
        TestKit.until("the goods detail screen", () -> next(GoodNewsActivity.class) != null);
    }

    /** A long press moves the search centre; with no seller near it SearchDialog opens. */
    @Test
    public void searchWhereNoSellerIsOpensSearchDialog() {
        // No login here: the search works from the fix alone.
        GaoDeActivity map = Robolectric.buildActivity(GaoDeActivity.class).setup().get();
        fix(LocationManager.GPS_PROVIDER, LAT, LON);
        // The search view is enabled once the fix arrives.
        TestKit.until("the fix", () -> map.findViewById(R.id.gaodemap_home_searchview).isEnabled());
        View mapView = map.findViewById(R.id.gaode_home_mapview);
        // Down, 1000 ms of main-looper time, then up at the same point make a long press, which
        // moves the search centre there.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 200, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 200, 300, 0));

        map.findViewById(R.id.gaodemap_home_searchview).performClick();
        TestKit.until("SearchDialog", () -> ShadowDialog.getLatestDialog() instanceof SearchDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The search request's latitude differs from the fix's, so the pressed point was used as
        // centre.
        assertNotEquals(String.valueOf(LAT), requested("/quick/nearuser/v2nearuser").param("latitude"));
        // Every dialog still showing must be SearchDialog; any radar dialog must have closed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue("the radar closes", !shown.isShowing() || shown instanceof SearchDialog);
        }
    }

    /** A place search lists the places of the user's city; the chosen one is shown on the map and kept in the history. */
    @Test
    public void placeSearchShowsTheChosenPlaceOnTheMap() {
        GaoDeActivity map = Robolectric.buildActivity(GaoDeActivity.class).setup().get();
        fix(LocationManager.GPS_PROVIDER, LAT, LON);
        TestKit.until("the fix", () -> map.findViewById(R.id.gaodemap_home_searchview).isEnabled());
        map.findViewById(R.id.gaodemap_home_location_tv).performClick();
        // The search screen is built from the intent the map started, so it gets what the map
        // passed.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.activity_search_input)).setText("茶餐厅");
        search.findViewById(R.id.activity_search_btn).performClick();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.activity_search_recyclerview);
        TestKit.until("the places found", () -> rowTexts(results, R.id.activity_search_history_item_title)
                .equals(java.util.Collections.singletonList("粤香茶餐厅")));

        results.getChildAt(0).findViewById(R.id.activity_search_history_item_rootlayout).performClick();
        // The chosen place comes back in a new map screen built from the started intent; its
        // camera centres on the place, latitude 23.1315.
        GaoDeActivity shown = Robolectric.buildActivity(GaoDeActivity.class, next(GaoDeActivity.class)).setup().get();
        assertEquals(java.util.Collections.singletonList("粤香茶餐厅"), markerTitles(shown));
        com.amap.api.maps2d.model.LatLng centre = ((MapView) shown.findViewById(R.id.gaode_home_mapview)).getMap()
                .getCameraPosition().target;
        assertEquals(23.1315, centre.latitude, 1e-6);
        // A new search screen with no input lists the history, which must hold the chosen place.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(java.util.Collections.singletonList("粤香茶餐厅"),
                rowTexts((RecyclerView) again.findViewById(R.id.activity_search_recyclerview), R.id.activity_search_history_item_title));
    }

    /** The shop lists the seller's goods; buying one with a quantity leads to the confirm-order screen. */
    @Test
    public void shopPurchaseLeadsToConfirmOrder() {
        BusinessActivity shop = openShop("3");
        // The ￥6.80 price text belongs to goods 302, and a tap opens the purchase dialog.
        TestKit.find(shop.getWindow().getDecorView(), "￥6.80").performClick();
        TestKit.until("the purchase dialog", () -> ShadowDialog.getLatestDialog() instanceof BusinessDialog);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("大把", ((TextView) buy.findViewById(R.id.sp_shopingcar_spinner1)).getText().toString());
        buy.findViewById(R.id.sp_shopingcar_spinner2).performClick();
        Dialog quantities = ShadowDialog.getLatestDialog();
        ListView choices = (ListView) quantities.findViewById(R.id.dialog_list);
        // populateItems creates the list's children; child 2, the third choice, is quantity 3, as
        // checked below.
        shadowOf(choices).populateItems();
        choices.getChildAt(2).findViewById(R.id.spinnerdialog_text).performClick();
        buy.findViewById(R.id.tv_shopingcar_buy).performClick();

        assertTrue(next(OrderListActivity.class) != null);
        OrderMode order = MyContext.orderModeList.get(0);
        assertEquals("3", order.uid);
        assertEquals("302", order.orderItem.get(0).goodId);
        assertEquals("3", order.orderItem.get(0).num);
    }

    /** A goods row opens its detail, with price and image from the stub; "need" opens the purchase dialog. */
    @Test
    public void goodsRowOpensItsDetail() {
        BusinessActivity shop = openShop("3");
        View row = TestKit.find(shop.getWindow().getDecorView(), "红富士苹果");
        // The text view is nested; parents are climbed to the row layout that takes the click.
        while (row.getId() != R.id.item_business_layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        TestKit.until("the goods detail screen", () -> next(GoodNewsActivity.class) != null);
        // nextIntent is the intent the wait above found.
        GoodNewsActivity detail = Robolectric.buildActivity(GoodNewsActivity.class, nextIntent).setup().get();
        assertEquals("￥12.50", ((TextView) detail.findViewById(R.id.tv_goodnews_price)).getText().toString());
        detail.findViewById(R.id.iv_goodnews_need).performClick();
        assertEquals("红富士苹果", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_shopingcar_goodname))
                .getText().toString());
    }

    /** The older home map groups the stub's nearby users by distance; a group lists its sellers, whose shop opens. */
    @Test
    public void baiduHomeGroupsNearbyUsers() {
        Robolectric.buildActivity(StartoverActivity.class).setup();
        TestKit.until("the Baidu home map", () -> next(MainActivity.class) != null);
        // Built from the intent StartoverActivity started.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, nextIntent).setup().get();
        // Chat contact of seller 4; its latitude is set once the nearby users reach the map.
        core.chat.api.message.SixinContact contact = core.chat.api.SixinChatAPI.getInstance()
                .getSixinContact(core.chat.api.SixinChatConfig.appName_ShouQuan + "4");
        fix(LocationManager.NETWORK_PROVIDER, LAT, LON);
        TestKit.until("the nearby users on the map", () -> contact.getLatitude() != null);
        assertEquals(23.1291, contact.getLatitude(), 1e-6);
        assertEquals(113.2644, contact.getLongitude(), 1e-6);
        com.baidu.mapapi.map.MapView mapView = (com.baidu.mapapi.map.MapView) ((ViewGroup) home.findViewById(R.id.map)).getChildAt(0);
        BaiduMap map = mapView.getMap();
        // The midpoint of the two grouped users' positions; a tap 5 px above its projected screen
        // point selects the group.
        Point group = map.getProjection().toScreenLocation(new LatLng((23.1291 + 23.1296) / 2, (113.2644 + 113.2648) / 2));
        View surface = mapView.getChildAt(0);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, group.x, group.y - 5, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, group.x, group.y - 5, 0));
        // A one-entry array, so the lambda can keep the list it finds.
        ListView[] sellers = new ListView[1];
        TestKit.until("the group's two sellers", () -> (sellers[0] = (ListView) mapView.findViewById(R.id.comment_listView)) != null
                && sellers[0].getAdapter().getCount() == 2);
        shadowOf(sellers[0]).populateItems();

        LoginEvent login = new LoginEvent();
        login.quickBaseResponse = new LoginEvent.QuickBaseResponse();
        login.quickBaseResponse.code = "0";
        // A sticky login with code "0", so any screen reading the sticky LoginEvent sees a
        // successful login.
        EventBus.getDefault().postSticky(login);
        shadowOf(sellers[0]).performItemClick(0);
        Dialog seller = ShadowDialog.getLatestDialog();
        String name = ((TextView) seller.findViewById(R.id.shop_name)).getText().toString();
        seller.findViewById(R.id.iv_view_showbusiness_message).performClick();
        // The group's order is not fixed, so the expected seller uid follows the name the dialog
        // shows.
        assertEquals("李杂货".equals(name) ? "4" : "6", next(BusinessActivity.class).getStringExtra(BusinessActivity.SELLERUID));
    }

    private BusinessActivity openShop(String uid) {
        TestKit.logIn("1001");
        BusinessActivity shop = Robolectric.buildActivity(BusinessActivity.class,
                new Intent(app, BusinessActivity.class).putExtra(BusinessActivity.SELLERUID, uid)).setup().get();
        // The shop is ready once a goods name from the stub shows.
        TestKit.until("the seller's goods", () -> TestKit.find(shop.getWindow().getDecorView(), "红富士苹果") != null);
        return shop;
    }

    /** The requests of earlier tests, which this one's waits must not take for its own. */
    private final long earlierRequests = stub.Backend.requests.size();

    /** This test's last request of the path to the stub, or null. */
    private stub.Backend.Request requested(String path) {
        // Keeps this test's requests with exactly this path; reduce keeps the last, or null if
        // none.
        return stub.Backend.requests.stream().skip(earlierRequests).filter(r -> r.path.equals(path))
                .reduce((first, second) -> second).orElse(null);
    }

    /**
     * The intent the last successful next call returned.
     */
    private Intent nextIntent;

    private Intent next(Class<? extends Activity> type) {
        // Pops starts until one matches. The starts popped before it are gone, so later calls
        // cannot see them, and intents without a component never match.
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
        // Time and elapsed-realtime stamps give the fix the current moment.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : TestKit.rows(list)) {
            TextView text = (TextView) row.findViewById(id);
            // A row without the view adds null, so the list keeps one entry per row.
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    private static List<String> markerTitles(GaoDeActivity map) {
        List<String> titles = new ArrayList<>();
        // Only markers currently on screen are counted.
        for (Marker marker : ((MapView) map.findViewById(R.id.gaode_home_mapview)).getMap().getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }
}

/*
 * Runs the ordering and payment screens under Robolectric against the stub backend. A purchase is
 * placed in MyContext as the shop would hand it over, and orders are read back from
 * OrderRoutes.orders. The Alipay, Allinpay and WeChat entry points are static fields. One test
 * replaces them so that payments go through, and @After puts the saved values back so the next
 * test starts unpaid. Helpers start the next activity the app asked for, as the host would, and
 * pass the Allinpay assistant's result back to its caller.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.SubMode.OrderItem;
import cn.pritera.sibufastshopping.bean.SubmitMsgListInformationEvent;
import cn.pritera.sibufastshopping.bean.SubMode.OrderMode;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.diolog.SpinnerDailog;
import cn.pritera.sibufastshopping.manage.AgentStoreBean;
import cn.pritera.sibufastshopping.manage.AgentStoresManager;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.allinpay.appayassistex.APPayAssistEx;
import com.chat.ui.ChatActivity3;
import com.lanvirel.sibuhome.tonglian.TongLianPayActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.OrderRoutes;
import stub.ShopRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders and payment through their screens against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersTest {
    private final PayTask.Service alipay = PayTask.service;
    private final APPayAssistEx.Service allinpay = APPayAssistEx.service;
    private final IWXAPI wechat = WXAPIFactory.app;

    @After
    public void unpaidAgain() {
        PayTask.service = alipay;
        APPayAssistEx.service = allinpay;
        WXAPIFactory.app = wechat;
    }

    /** A purchase of 2 goods -> confirm order; consignee phone and address saved on the stub; pay -> order on the stub, payment screen. */
    @Test
    public void confirmOrderSavesConsigneeAndSubmits() {
        // Two units of goods 301 at the stub price of 12.50 give the "￥25.00" total checked below.
        ActivityController<OrderListActivity> controller = buy("1002", "301", 113.33, 23.11);
        OrderListActivity screen = controller.get();
        TestKit.until("consignee", () -> TestKit.texts(screen).contains("13900001002"));
        assertTrue(TestKit.texts(screen).containsAll(java.util.Arrays.asList("红富士苹果", "2", "￥25.00", "王五")));

        // The confirm screen is paused and stopped while the phone and address forms run.
        // restart().start().resume() later makes it reload the consignee, which is how the new
        // phone appears.
        controller.pause().stop();
        screen.findViewById(R.id.lly_orderlist_buyer_phonelayout).performClick();
        Activity phone = TestKit.startNext();
        TestKit.until("phone form", () -> text(phone, R.id.tv_orderplace_city).equals("13900001002"));
        ((EditText) phone.findViewById(R.id.tv_orderplace_city)).setText("13700000000");
        phone.findViewById(R.id.tv_orderplace_enter).performClick();
        TestKit.until("phone saved", phone::isFinishing);

        screen.findViewById(R.id.tv_orderlist_buyer_placelayout).performClick();
        Activity place = TestKit.startNext();
        TestKit.until("address form", () -> text(place, R.id.et_orderplace_address).equals("江南西路5号"));
        // The flash button asks for a new fix; the simulated location answers it. The city field
        // leaving the saved area shows the fix was turned into an address.
        place.findViewById(R.id.tv_orderplace_flash).performClick();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.11);
        fix.setLongitude(113.33);
        shadowOf((LocationManager) place.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(fix);
        TestKit.until("located", () -> !text(place, R.id.tv_orderplace_city).equals("广州市海珠区"));
        // The area is read off the form rather than fixed here, because the stub's lookup decides
        // it; the saved address must equal it.
        String area = text(place, R.id.tv_orderplace_city);
        place.findViewById(R.id.tv_orderplace_enter).performClick();
        TestKit.until("address saved", place::isFinishing);
        assertEquals("13700000000", OrderRoutes.consignee("1002").getString("consigneeMobile"));
        assertEquals(area, OrderRoutes.consignee("1002").getString("address"));

        controller.restart().start().resume();
        assertTrue(TestKit.texts(screen).contains("13700000000"));
        ((EditText) screen.findViewById(R.id.et_orderlist_remark)).setText("下午送");
        screen.findViewById(R.id.tv_orderlist_pay).performClick();
        Activity payment = TestKit.next("payment screen");
        // The newest order is the last entry of OrderRoutes.orders.
        JSONObject order = OrderRoutes.orders.get(OrderRoutes.orders.size() - 1);
        // One joined string shows every mismatched field in a single failure: bid 1002, seller uid
        // 3, status 0, the 25.00 total, the remark and the edited phone.
        assertEquals("1002 3 0 25.00 下午送 13700000000",
                String.join(" ", order.getString("bid"), order.getString("uid"), order.getString("status"),
                        order.getString("totalPrice"), order.getString("remark"), order.getString("consigneeMobile")));
        assertTrue(payment instanceof PaymentActivity);
        assertEquals("25.00", text(payment, R.id.shopping_sun_price));
    }

    /** No fix within 12 s: the wait ends and the saved area stays in the form, to be submitted as it is. */
    @Test
    public void locateTimeoutKeepsTheSavedArea() {
        TestKit.logIn("1001");
        Activity place = Robolectric.buildActivity(OrderPlaceActivity.class).setup().get();
        TestKit.until("address form", () -> text(place, R.id.tv_orderplace_city).equals("广州市天河区"));
        place.findViewById(R.id.tv_orderplace_flash).performClick();
        // Advances the main looper 12 s with no fix simulated, reaching the screen's timeout; the
        // locate dialog must be hidden and the saved area kept.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(12, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("广州市天河区", text(place, R.id.tv_orderplace_city));
    }

    /** Out of the seller's range: the dialog asks, and its confirm submits the order all the same. */
    @Test
    public void outOfRangeAsksAndSubmitsOnConfirm() {
        String mobile = OrderRoutes.consignee("1002").getString("consigneeMobile");
        // Unlike 113.33 / 23.11 used elsewhere, this buyer position is outside seller 3's range.
        OrderListActivity screen = buy("1002", "301", 116.40, 39.90).get();
        int before = OrderRoutes.orders.size();
        TestKit.until("consignee", () -> TestKit.texts(screen).contains(mobile));
        screen.findViewById(R.id.tv_orderlist_pay).performClick();
        TestKit.until("range dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_outserver_enter) != null);
        // Nothing is submitted while the dialog waits; its confirm then adds exactly one order.
        assertEquals(before, OrderRoutes.orders.size());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_outserver_enter).performClick();
        assertTrue(TestKit.next("payment screen") instanceof PaymentActivity);
        assertEquals(before + 1, OrderRoutes.orders.size());
    }

    /** Quantity: "+" on a goods with a spec changes the line's quantity and the total (goods detail as the shop loaded it); "-" drops the goods and leaves. */
    @Test
    public void quantityButtonsChangeTheOrder() {
        OrderListActivity screen = buy("1002", "302", 113.33, 23.11).get();
        // Loads the goods detail as the shop would. The sticky event is copied into
        // MyContext.queryGoodsDetailEvent, where the quantity dialog reads specs from.
        FastShoppingHttp.getInstance().queryGoodsDetail("302", "3", screen);
        TestKit.until("goods detail", () -> EventBus.getDefault().getStickyEvent(QueryGoodsDetailEvent.class) != null);
        MyContext.queryGoodsDetailEvent = EventBus.getDefault().getStickyEvent(QueryGoodsDetailEvent.class);

        ListView lines = screen.findViewById(R.id.lv_orderlist_list);
        // The ListView has a child only after the loaded line is laid out.
        TestKit.until("goods line", () -> lines.getChildCount() == 1);
        lines.getChildAt(0).findViewById(R.id.tv_dialog_orderbox_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("大把", ((SpinnerDailog) add.findViewById(R.id.sp_shopingcar_spinner1)).getValuer());
        ((SpinnerDailog) add.findViewById(R.id.sp_shopingcar_spinner2)).setValuer("3");
        add.findViewById(R.id.tv_shopingcar_buy).performClick();
        // Quantity 3 of goods 302 at 6.80 gives 3 × 6.80 = "￥20.40".
        assertEquals("￥20.40", text(screen, R.id.tv_orderlist_good_price));

        // The minus dialog's buy removes the goods; with no line left the total is 0.00 and the
        // screen finishes.
        lines.getChildAt(0).findViewById(R.id.tv_dialog_orderbox_abate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shopingcar_buy).performClick();
        assertEquals("￥0.00", text(screen, R.id.tv_orderlist_good_price));
        assertTrue(screen.isFinishing());
    }

    /** WeChat (not installed), Alipay and Allinpay as their stand-ins answer: each leaves the order unpaid. */
    @Test
    public void eachPaymentEndsUnpaidAsTheStandInsAnswer() {
        // The hooks are as captured: WeChat reports not installed and the other two answer without
        // paying.
        TestKit.logIn("1002");
        Activity payment = pay("50004", "12.50").get();
        payment.findViewById(R.id.payment_weixi).performClick();
        assertEquals("本机没有安装微信", ShadowToast.getTextOfLatestToast());

        payment.findViewById(R.id.payment_zhifubao).performClick();
        TestKit.until("alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        payment.findViewById(R.id.payment_liantong).performClick();
        // next starts the Allinpay screen the payment screen asked for; allinpayAnswers then hands
        // it the assistant's result.
        Activity result = allinpayAnswers(next(TongLianPayActivity.class).get());
        assertEquals("付款失败", text(result, R.id.tv_paysuccess));
        assertTrue(result.isFinishing());
        // Status "0" means the order is still unpaid on the stub.
        assertEquals("0", order("50004").getString("status"));
    }

    /** When the payment service pays (set so by this test), each method leaves the order paid; Alipay and Allinpay then send it to the seller's chat. */
    @Test
    public void eachPaymentPaysWhenTheServicePays() {
        TestKit.logIn("1002");
        // Like the SDK's, the Alipay service pays only off the main thread.
        PayTask.service = info -> Looper.myLooper() != Looper.getMainLooper() && OrderRoutes.pay(info.replaceFirst(".*out_trade_no=(\\d+).*", "$1")) ? "resultStatus={9000}" : "";
        // Reads orderNo from the JSON the screen sends and answers with the success text only if
        // the stub pays that order.
        APPayAssistEx.service = data -> OrderRoutes.pay(JSONObject.parseObject(data).getString("orderNo")) ? "allinpay_pay_success" : "";
        List<String> wechatPaid = new ArrayList<>();
        // Reports WeChat as installed. sendReq matches prepayId "wx" + orderCode against every
        // stub order, pays each match and records its id, so the test can wait on the list.
        WXAPIFactory.app = new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                for (JSONObject order : OrderRoutes.orders) {
                    if (req.prepayId.equals("wx" + order.getString("orderCode")) && OrderRoutes.pay(order.getString("orderId"))) {
                        wechatPaid.add(order.getString("orderId"));
                    }
                }
                return true;
            }
        };

        // Each method gets its own order, so the three statuses can be checked apart at the end.
        ActivityController<PaymentActivity> alipayScreen = pay("50005", "13.60");
        alipayScreen.get().findViewById(R.id.payment_zhifubao).performClick();
        // Paying order 50005 must open the chat of its seller, 3; the Allinpay order below goes to
        // seller 4.
        assertChatWithSeller("ShouQuan3", TestKit.next("seller chat"));
        assertTrue(alipayScreen.get().isFinishing());
        // The paid screen has finished; destroying its controller ends it before the next payment
        // screen is built.
        alipayScreen.destroy();

        pay("50006", "29.90").get().findViewById(R.id.payment_liantong).performClick();
        ActivityController<TongLianPayActivity> tongLian = next(TongLianPayActivity.class);
        assertEquals("付款成功", text(allinpayAnswers(tongLian.get()), R.id.tv_paysuccess));
        assertChatWithSeller("ShouQuan4", TestKit.next("seller chat"));
        tongLian.destroy();

        pay("50007", "50.00").get().findViewById(R.id.payment_weixi).performClick();
        // WeChat payment opens no chat, so the test waits for the hook's record instead.
        TestKit.until("wechat pay", () -> wechatPaid.contains("50007"));
        for (String id : new String[]{"50005", "50006", "50007"}) {
            // Status "1" means paid; the message names the order that failed.
            assertEquals(id, "1", order(id).getString("status"));
        }
    }

    /** The order box lists the stub's unpaid / all / paid orders per tab; confirm receipt; a row opens its details. */
    @Test
    public void orderBoxListsEachTabAndConfirmsReceipt() {
        TestKit.logIn("1001");
        OrderBoxActivity box = Robolectric.buildActivity(OrderBoxActivity.class).setup().get();
        // Pages 1, 2 and 3 of box.recyList hold 1, 4 and 3 rows for this account's stub orders.
        TestKit.until("three tabs", () -> rows(box, 1).size() == 1 && rows(box, 2).size() == 4 && rows(box, 3).size() == 3);
        assertTrue(rows(box, 1).get(0).contains("香蕉"));
        assertTrue(rows(box, 3).toString().contains("洗衣液"));

        List<String> all = rows(box, 2);
        // Row text i is matched to child i of the page, and the confirm receipt control is clicked
        // in the apple order's row that still offers it.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).contains("红富士苹果") && all.get(i).contains("确认收货")) {
                TestKit.find(recycler(box, 2).getChildAt(i), "确认收货").performClick();
            }
        }
        // Confirming receipt sets order 50003's status to "3" on the stub, and the row then shows
        // the deal done and no longer waiting.
        TestKit.until("received", () -> "3".equals(order("50003").getString("status")));
        TestKit.until("row of the received order", () -> rows(box, 2).stream()
                .anyMatch(row -> row.contains("红富士苹果") && row.contains("交易完成") && !row.contains("待收货")));

        ((ViewGroup) recycler(box, 2).getChildAt(0)).findViewById(R.id.lly_dialog_orderbox_layout1).performClick();
        // The details screen is started through the application, so the start is read from the
        // application's shadow.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("orderid").startsWith("500"));
    }

    /** Details show the stub's order; call and chat reach the seller; confirm receipt changes its status on the stub and the screen reloads. */
    @Test
    public void orderDetailsConfirmReceipt() {
        TestKit.logIn("1001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderInformationActivity.class).putExtra("orderid", "50008");
        Activity details = Robolectric.buildActivity(OrderInformationActivity.class, open).setup().get();
        TestKit.until("order", () -> TestKit.texts(details).containsAll(
                java.util.Arrays.asList("待收货", "￥59.80", "张三", "13900001001", "李杂货", "洗衣液")));

        // The seller's number loads after the order, so the click is repeated inside the wait.
        // Each try pops the next start and succeeds only on a dial intent with that number.
        TestKit.until("seller phone", () -> {
            details.findViewById(R.id.view_businessnews_phone).performClick();
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return dial != null && "tel:13800000004".equals(dial.getDataString());
        });
        details.findViewById(R.id.view_businessnews_tell).performClick();
        assertChatWithSeller("ShouQuan4", TestKit.startNext());

        // On an order waiting for receipt, this button confirms receipt; dialog_outserver_enter
        // accepts it, and the title changes once the screen reloads.
        details.findViewById(R.id.tv_orderlist_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_outserver_enter).performClick();
        TestKit.until("received", () -> text(details, R.id.title_text).equals("交易完成"));
        assertEquals("3", order("50008").getString("status"));
    }

    /** What the chat screen reported is listed in the message box; a tap opens that chat. The box popups list from the stub too. */
    @Test
    public void messageBoxListsWhatTheChatReported() {
        TestKit.logIn("1001");
        OrderBoxActivity host = Robolectric.buildActivity(OrderBoxActivity.class).setup().get();
        // Reports one message entry from uid 3, as the chat screen would. Its lastMsg is a JSON
        // string nested in the JSON, and its C field holds the text the box must show.
        FastShoppingHttp.getInstance().submitMsgListInformation("1001", "{\"msgBoxData\":[{\"uid\":\"3\",\"msgUserName\":\"王小店\","
                + "\"imgUrl\":\"\",\"property\":\"1\",\"lastMsg\":\"{\\\"T\\\":\\\"T\\\",\\\"C\\\":\\\"苹果到了\\\"}\",\"time\":\"1457000000000\"}]}",
                LoginControl.getToken(), host);
        TestKit.until("reported", () -> EventBus.getDefault().getStickyEvent(SubmitMsgListInformationEvent.class) != null);

        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
        TestKit.until("message box", () -> TestKit.texts(box).contains("苹果到了"));
        assertTrue(TestKit.texts(box).contains("王小店"));
        ListView list = box.findViewById(R.id.lv_dialog_messagebox_listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // A tap on the only row opens the chat of seller 3.
        assertChatWithSeller("ShouQuan3", TestKit.startNext());

        // Opens both popups straight from the host activity and waits for stub data in each
        // dialog's window.
        host.opentMessageBoxDialog();
        TestKit.until("message popup", () -> TestKit.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("苹果到了"));
        host.initOrderDialog();
        TestKit.until("order popup", () -> TestKit.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("洗衣液"));
    }

    /** The purchase as the shop's buy dialog hands it on: 2 x a goods of seller 3 from the stub, the buyer's position as the home map keeps it. */
    private static ActivityController<OrderListActivity> buy(String bid, String goodId, double longitude, double latitude) {
        TestKit.logIn(bid);
        // Looks the goods up by id in the stub's seed data; get() throws if the id is not seeded.
        JSONObject goods = ShopRoutes.DATA.getJSONArray("goods").stream().map(JSONObject.class::cast)
                .filter(g -> g.getString("goodId").equals(goodId)).findFirst().get();
        // MyContext.UID and the mode's uid both name seller 3.
        MyContext.UID = "3";
        OrderMode mode = new OrderMode();
        mode.title = goods.getString("goodName");
        mode.price = goods.getString("price");
        mode.cost = goods.getString("orignalPrice");
        mode.dic = goods.getString("goodTopicName");
        mode.bid = bid;
        mode.uid = "3";
        // A goods with an empty spec is given the default spec text.
        mode.spec = goods.getString("spec").isEmpty() ? "默认" : goods.getString("spec");
        OrderItem item = new OrderItem();
        item.goodId = goodId;
        item.num = "2";
        mode.orderItem.add(item);
        // A new list, so only this purchase reaches the confirm screen.
        MyContext.orderModeList = new ArrayList<>();
        MyContext.orderModeList.add(mode);
        // Store "0" holds the buyer position the confirm screen compares with the seller's range.
        AgentStoreBean me = AgentStoresManager.getInstance().getAgentStoreMap("0");
        me.storeLongitude = String.valueOf(longitude);
        me.storeLatitude = String.valueOf(latitude);
        return Robolectric.buildActivity(OrderListActivity.class).setup();
    }

    private static ActivityController<PaymentActivity> pay(String orderId, String total) {
        // PaymentActivity.jump needs a context, so a plain activity is built for it; the payment
        // screen is then started from what jump asked for.
        PaymentActivity.jump(Robolectric.buildActivity(Activity.class).setup().get(), orderId, total);
        return next(PaymentActivity.class);
    }

    /** Starts the activity the app asked for next, as the host would, keeping its controller to end it when it finishes. */
    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Takes the next start from the application's shadow and fails if it is for another class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Does the host's part for the Allinpay assistant: its pay screen runs and its result reaches the caller. */
    private static Activity allinpayAnswers(Activity tongLian) {
        ShadowActivity caller = shadowOf(tongLian);
        // Robolectric keeps every start, plain ones too (request code -1), and peeks at the latest: the
        // payment screen's own start is there before the assistant's.
        TestKit.until("allinpay order", () -> caller.peekNextStartedActivityForResult().requestCode == 1356);
        // Pops the assistant request, runs the assistant screen, and feeds its result code and
        // intent back to the pay screen as the host would.
        ShadowActivity.IntentForResult asked = caller.getNextStartedActivityForResult();
        Activity assistant = next(APPayAssistEx.PayActivity.class).get();
        caller.receiveResult(asked.intent, shadowOf(assistant).getResultCode(), shadowOf(assistant).getResultIntent());
        return tongLian;
    }

    private static void assertChatWithSeller(String chatId, Activity chat) {
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity3);
        assertEquals(chatId, chat.getIntent().getStringExtra(ChatActivity3.USERID));
    }

    /**
     * Linear search over the stub's orders; an unknown id fails with the id as the message.
     */
    private static JSONObject order(String orderId) {
        for (JSONObject order : OrderRoutes.orders) {
            if (order.getString("orderId").equals(orderId)) {
                return order;
            }
        }
        throw new AssertionError(orderId);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView recycler(OrderBoxActivity box, int page) {
        // The page number is an index into box.recyList, where 1, 2 and 3 are the tabs the tests
        // read.
        return box.recyList.get(page);
    }

    /** The texts of each row a page of the order box shows. */
    private static List<String> rows(OrderBoxActivity box, int page) {
        List<String> rows = new ArrayList<>();
        for (View row : TestKit.rows(recycler(box, page))) {
            // A row's texts become one string, so contains checks can match anything in the row.
            rows.add(TestKit.texts(row).toString());
        }
        return rows;
    }
}

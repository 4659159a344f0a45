package com.lanvirel.sibuhome.alipay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.pritera.sibufastshopping.bean.AccessPayTreasureEvent;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderInforDetailseEvent;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;

import com.alipay.sdk.app.PayTask;
import com.chat.ui.ChatActivity3;
import com.chat.utils.ProgressDialogUtil;

import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.OrderMessageBody;
import core.chat.api.message.SixinMessage;

import de.greenrobot.event.EventBus;

/**
 * 支付宝支付: asks the server to sign the order, pays it through the Alipay SDK, and when it is paid
 * reloads the order, whose screen then hands it to {@link #sellOrder} (an order card to the seller).
 */
public class Alipay {
    private static Alipay alipay;
    private Activity activity;
    private String bid;
    private String token;
    private String orderId;

    public static synchronized Alipay getIntance() {
        if (alipay == null) {
            alipay = new Alipay();
        }
        return alipay;
    }

    /** 结算 */
    public void jiesuan(Activity activity, String bid, String token, String orderId, String total) {
        this.activity = activity;
        this.bid = bid;
        this.token = token;
        this.orderId = orderId;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FastShoppingHttp.getInstance().accessPayTreasure(bid, orderId, total, token, activity);
    }

    /** The signed order: paid through the SDK; "9000" is paid. */
    public void onEventMainThread(AccessPayTreasureEvent events) {
        if (events.quickBaseResponse == null || !"0".equals(events.quickBaseResponse.code)) {
            ProgressDialogUtil.dismiss();
            Toast.makeText(activity, events.quickBaseResponse == null ? "连接失败,服务器错误或手机网络连接失败"
                    : events.quickBaseResponse.desc, Toast.LENGTH_LONG).show();
            return;
        }
        final String orderInfo = events.quickBaseResponse.beforeSign + "&sign=" + events.quickBaseResponse.sign;
        // The SDK's pay call blocks until the payment ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(activity).pay(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.contains("resultStatus={9000}")) {
                            FastShoppingHttp.getInstance().buyerQueryOrderInforDetailse(bid, orderId, token, activity);
                        } else {
                            ProgressDialogUtil.dismiss();
                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 商品交易: the paid order goes to the seller's chat as an order card, and the chat opens.
     */
    public void sellOrder(BuyerQueryOrderInforDetailseEvent events) {
        sellOrder(activity, events);
    }

    /**
     * The order card of a paid order, from its first goods line (goodInfoList needs one), added to
     * the chat with the seller (appName_ShouQuan + uid), which opens.
     */
    public static void sellOrder(Context context, BuyerQueryOrderInforDetailseEvent events) {
        ProgressDialogUtil.dismiss();
        String toChatId = SixinChatConfig.appName_ShouQuan + events.quickBaseResponse.uid;
        SixinMessage orderMsg = SixinMessage.createSendMessage(SixinMessage.Type.ORDER, toChatId);
        OrderMessageBody orderMessageBody = new OrderMessageBody(events.quickBaseResponse.orderId);
        orderMessageBody.setTitle(events.quickBaseResponse.goodInfoList.get(0).goodName);
        orderMessageBody.setTime(events.quickBaseResponse.dealTime);
        orderMessageBody.setOrderUrl(FastShoppingHttp.url + "html5/order/index.html?orderId=" + events.quickBaseResponse.orderId);
        orderMessageBody.setDic(events.quickBaseResponse.goodInfoList.get(0).goodTopicName);
        orderMessageBody.setNum(events.quickBaseResponse.goodInfoList.get(0).num);
        orderMessageBody.setPrice(events.quickBaseResponse.totalPrice);
        orderMsg.setMessagebody(orderMessageBody.toString());
        SixinChatAPI.getInstance().addMessage2(toChatId, orderMsg);
        ChatActivity3.jumpChatActivity(context, toChatId);
    }
}

/*
 * Starts a WeChat payment for one order. toPay registers the shared instance with EventBus and
 * asks the server, through FastShoppingHttp, for the order's prepay data. The reply comes back as
 * a GetWeChatAdvanceEvent on the main thread, where it is copied into a PayReq and sent to the
 * WeChat app. The single instance keeps the activity from the latest toPay call, and the handler
 * uses it for toasts and for creating the WeChat API. This means toPay must run before the reply
 * arrives. The instance is registered once and stays registered afterwards.
 */
package cn.pritera.sibufastshopping.wxapi;

import android.app.Activity;
import android.widget.Toast;

import cn.pritera.sibufastshopping.bean.GetWeChatAdvanceEvent;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;

import com.chat.utils.ProgressDialogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付: asks the server for the WeChat prepay order of an order, then hands it to the WeChat app.
 */
public class WeiChatPayUtil {
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * object.
     */
    private static WeiChatPayUtil instance;
    /**
     * Overwritten by each toPay call, so a reply is always shown on the activity that asked last.
     */
    private Activity activity;

    public static synchronized WeiChatPayUtil getInstance() {
        if (instance == null) {
            instance = new WeiChatPayUtil();
        }
        return instance;
    }

    public void toPay(Activity activity, String bid, String token, String orderId, String total) {
        this.activity = activity;
        // EventBus throws if an already registered subscriber is registered again, so repeated
        // payments register only the first time. Registering before the request makes sure the
        // reply event cannot be missed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FastShoppingHttp.getInstance().getWeChatAdvance(bid, orderId, total, token, activity);
    }

    /** The prepay order: handed to the WeChat app, which pays it and tells the server. */
    public void onEventMainThread(GetWeChatAdvanceEvent events) {
        // The dialog is dismissed in all three outcomes: no response, server error, and success.
        ProgressDialogUtil.dismiss();
        if (events.quickBaseResponse == null) {
            Toast.makeText(activity, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        } else if (!"0".equals(events.quickBaseResponse.code)) {
            Toast.makeText(activity, events.quickBaseResponse.desc, Toast.LENGTH_LONG).show();
        } else {
            PayReq req = new PayReq();
            req.appId = events.quickBaseResponse.appid;
            req.partnerId = events.quickBaseResponse.partnerid;
            req.prepayId = events.quickBaseResponse.prepayid;
            req.nonceStr = events.quickBaseResponse.noncestr;
            req.timeStamp = events.quickBaseResponse.timestamp;
            req.packageValue = events.quickBaseResponse.wxpackage;
            req.sign = events.quickBaseResponse.sign;
            // sendReq returns false when the request could not be handed to WeChat, and only that
            // case shows a failure toast here.
            if (!WXAPIFactory.createWXAPI(activity, Constants.APP_ID).sendReq(req)) {
                Toast.makeText(activity, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

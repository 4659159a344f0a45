/*
 * Wraps each server call of the shopping client in one method: it builds form or query parameters,
 * sends them through one shared AsyncHttpClient, and reports the result by posting a sticky
 * EventBus event. Most methods parse the response text with fastjson into an event class of their
 * own and post it. On an HTTP failure or a parse error they post a default-constructed event of
 * that class instead, so subscribers get the same event type whether the call worked or not.
 * Overloads that take a TextHttpResponseHandler skip parsing and posting and give the raw response
 * to the caller. Before each request, checkClient sets the User-Agent header on the shared client
 * from the calling Context.
 */
package cn.pritera.sibufastshopping.net;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import cn.pritera.sibufastshopping.bean.AccessPayTreasureEvent;
import cn.pritera.sibufastshopping.bean.BuyerComfimGoodsEvent;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderEvent;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderInforDetailseEvent;
import cn.pritera.sibufastshopping.bean.CancelOrderEvent;
import cn.pritera.sibufastshopping.bean.CheckVerificationCodeEvent;
import cn.pritera.sibufastshopping.bean.CollectDealerInfoEvent;
import cn.pritera.sibufastshopping.bean.FindPasswordEvent;
import cn.pritera.sibufastshopping.bean.ForgetPasswordEvent;
import cn.pritera.sibufastshopping.bean.GetWeChatAdvanceEvent;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.bean.LookNearUserInfoEvent;
import cn.pritera.sibufastshopping.bean.NewUserRegistEvent;
import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.QueryMsgBoxListInfoEvent;
import cn.pritera.sibufastshopping.bean.QueryUserInformationEvent;
import cn.pritera.sibufastshopping.bean.ResendVertiCodeEvent;
import cn.pritera.sibufastshopping.bean.SellerInfoQueryEvent;
import cn.pritera.sibufastshopping.bean.SellerStoreEvent;
import cn.pritera.sibufastshopping.bean.SendVerificationCodeEvent;
import cn.pritera.sibufastshopping.bean.SubmitMsgListInformationEvent;
import cn.pritera.sibufastshopping.bean.SubmitOrderEvent;
import cn.pritera.sibufastshopping.bean.UserInfonCorrectEvent;
import cn.pritera.sibufastshopping.bean.VersionAutoUpdateEvent;
import cn.pritera.sibufastshopping.bean.WhterSellerBeyondRangeEvent;

import com.alibaba.fastjson.JSON;
import com.lanvirel.sibuhome.tonglian.TonglianEvent;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.api.SL;
import core.chat.utils.netstate.XQNetWorkUtil;
import core.jni.security.MD5Util;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

public class FastShoppingHttp {

    /**
     * Base address for most endpoints. It is public and not final, but httpUrl below is built from
     * it once, when the class is initialised, so assigning a new value later does not change where
     * requests go.
     */
    public static String url = "https://kuaigouapi.pritera.cn/";
    /**
     * Second base address. Only collectDealerInfo uses it, through httpUrli; every other request
     * goes through httpUrl.
     */
    private static String urli = "https://agentapi.pritera.cn/";
    /**
     * One client shared by every request method, static or not. Headers added to it stay on it and
     * go out with every later request until they are replaced.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Lazily created singleton returned by getInstance. The instance holds no state of its own,
     * because every field is static; it only gives callers an object on which to call the
     * non-static request methods.
     */
    static FastShoppingHttp fastShoppingHttp = null;
    /**
     * Format pattern whose single %s is replaced by an endpoint path. For example,
     * String.format(httpUrl, version_store) gives the base address followed directly by
     * quick/edition/queryVersion, so the paths below must not start with a slash.
     */
    private static String httpUrl = url + "%s";
    /**
     * Same pattern as httpUrl, built on the second base address; it is used only with
     * collect_store.
     */
    private static String httpUrli = urli + "%s";
    /**
     * Endpoint paths relative to the base address. Each request method pairs one of them with its
     * own parameter names and its own event class.
     */
    private static String queryinfo_store = "quick/user/querySellerInfo";
    private static String version_store = "quick/edition/queryVersion";
    private static String sellergoods_store = "quick/sellershop/querySellerShopGoodsInfo";
    private static String sellerdetails_store = "quick/sellershop/queryShopGoodsDetailsInfo";
    private static String login_store = "quick/user/login";
    private static String sendidentify_store = "quick/user/sendIdentifyCode";
    private static String checkidenty_store = "quick/user/checkIdentifyCode";
    private static String findpsw_store = "quick/user/findPassword";
    private static String checkcode_store = "quick/user/checkCode";
    private static String sendcode_store = "quick/user/sendCode";
    private static String regist_store = "quick/user/regist";
    private static String outofrang_store = "quick/order/outOfRange";
    private static String submitorder_store = "quick/order/submitOrder";
    private static String bidqueryinfo_store = "quick/user/queryUserInfo";
    private static String updateuserinfo_store = "quick/user/updateUserInfo";
    private static String submitmsg_store = "quick/msgbox/submitMsgBoxInfo";
    private static String querybox_store = "quick/msgbox/queryMsgBoxInfo";
    /**
     * This path already carries a query string. collectDealerInfo still sends its own fields as a
     * POST body, so the server receives at=collect in the URL and the rest in the form.
     */
    private static String collect_store = "agency/user?at=collect";
    /**
     * The path ends in a question mark with nothing after it. lookNearUserInfo posts its
     * parameters in the body, so the URL keeps that bare trailing question mark.
     */
    private static String nearuser_store = "quick/user/nearuser?";
    private static String alipay_store = "quick/order/alipay/add";
    private static String wepay_store = "quick/order/wxpay/add";
    private static String buyerinfo_store = "quick/order/buyerQueryOrderDetailsInfo";
    private static String orederlist_store = "quick/order/buyerQueryOrderInfoList";
    private static String confirm_store = "quick/order/confirmOrder";
    private static String cancel_store = "quick/order/cancerOrder";
    private static String tonglianpay = "quick/order/allinpay/add";

    /**
     * Builds the User-Agent value sent with every request: the fixed prefix, the app version name,
     * a fixed model string, and then the device model, Android release and screen size in pixels
     * in parentheses. checkClient calls it before each request.
     */
    public static String getUserAgentDate(Context context) {
        PackageManager manager = context.getPackageManager();

        PackageInfo packageInfo;
        String versionName = null;
        // Fixed literal placed between the version name and the device details. It does not come
        // from the package or the device.
        String model = "1.1.1";
        // If the app's own package cannot be found, the exception is only printed and versionName
        // stays null, so string concatenation writes the text null in the version slot.
        try {
            packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String phoneModel = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        // The Context is cast to Activity to reach its WindowManager. A service or application
        // Context passed here, or to any request method through checkClient, throws
        // ClassCastException before the request is sent.
        WindowManager manage = ((Activity) context).getWindowManager();

        Display display = manage.getDefaultDisplay();
        // Uses the older Display getHeight and getWidth calls, which report the current size of
        // the default display in pixels; the numbers therefore follow the orientation the screen
        // is in at call time.
        int displayHeight = display.getHeight();
        int displayWidth = display.getWidth();

        // Example: with version name 2.0, Build.MODEL Pixel, release 9 and a 1080 by 1920 display,
        // the result is sibu/2.0/1.1.1(Pixel;9;1080*1920).
        String finalDate = "sibu" + "/" + versionName + "/" + model + "("
                + phoneModel + ";" + androidVersion + ";" + displayWidth + "*"
                + displayHeight + ")";

        return finalDate;
    }

    /**
     * Package-private, so code outside this package obtains the instance through getInstance. The
     * static login method needs no instance at all.
     */
    FastShoppingHttp() {
    }

    /**
     * Synchronized, so two threads calling it at the same time cannot both see null and create two
     * instances; after the first call it keeps returning the same object.
     */
    public static synchronized FastShoppingHttp getInstance() {
        if (fastShoppingHttp == null) {
            fastShoppingHttp = new FastShoppingHttp();
        }
        return fastShoppingHttp;
    }

    /**
     * 6.1. 查询版本号(V1.0.4)
     * <p>
     * 接口：http://${服务器
     * ip}:${端口}/${项目名称}quick/edition/queryVersion
     */
    public void versionAutoUpdate(Context context) {
        // Only this method, its handler overload and sellerInfoQuery check isNetworkAvailable
        // first. Most other request methods send without any check and rely on onFailure if the
        // device is offline.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            String uri = String.format(httpUrl, version_store);
            checkClient(client, context);
            // A GET with no parameters. With the library's default settings, a
            // TextHttpResponseHandler created on the main thread delivers onSuccess and onFailure
            // on the main thread, so the callbacks here can post events and log without switching
            // threads.
            client.get(context, uri, new TextHttpResponseHandler() {

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        // Calling toString on a String returns the same string. Any exception
                        // thrown while parsing, posting or logging in this block reaches the catch
                        // below.
                        VersionAutoUpdateEvent versionAutoUpdateEvent = JSON.parseObject(s.toString(), VersionAutoUpdateEvent.class);
                        // postSticky stores the event as the latest of its class and delivers it
                        // to current subscribers. A subscriber that registers later also receives
                        // it, until the event is removed or replaced by the next event of the same
                        // class.
                        EventBus.getDefault().postSticky(versionAutoUpdateEvent);
                        Log.w("6.1. 查询版本号(V1.0.4)=", versionAutoUpdateEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback is a default-constructed event. Subscribers therefore
                        // cannot tell a malformed response from an HTTP failure by the event type
                        // alone; both arrive as an event with empty fields.
                        EventBus.getDefault().postSticky(new VersionAutoUpdateEvent());
                    }
                }

                @Override
                public void onFailure(int arg0, Header[] arg1, String s,
                                      Throwable throwable) {
                    Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                    // onFailure covers connection errors and non-success HTTP status codes alike.
                    // The response body, if there is one, is only logged, and the header array is
                    // logged as an object reference, not as its contents.
                    EventBus.getDefault().postSticky(new VersionAutoUpdateEvent());
                }
            });
        } else {
            // When offline, the toast is shown and an empty event is still posted, so a screen
            // waiting for the version result is not left waiting.
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new VersionAutoUpdateEvent());
        }

    }

    /**
     * Same request as the method above, but the caller's handler gets the raw result and no event
     * is posted. When offline, only the toast is shown and the handler is never called.
     */
    public void versionAutoUpdate(Context context, TextHttpResponseHandler responseHandler) {
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            String uri = String.format(httpUrl, version_store);
            checkClient(client, context);
            client.get(context, uri, responseHandler);
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 根据uid查询经销商详细信息(V1.0.2)
     */
    public void sellerInfoQuery(String bid, String uid, String token, Context context) {
        // Sends bid, uid and token as a POST form. The network check works the same as in
        // versionAutoUpdate: when offline, an empty SellerInfoQueryEvent is posted after the
        // toast.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, queryinfo_store);
            params.add("bid", bid);
            params.add("uid", uid);
            params.add("token", token);

            checkClient(client, context);
            // RequestParams.add is given plain strings. A null value passed by the caller is
            // handled by the library's parameter code, not checked here.
            client.post(context, uri, params, new TextHttpResponseHandler() {

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        SellerInfoQueryEvent sellerInfoQueryEvent = JSON.parseObject(s.toString(), SellerInfoQueryEvent.class);
                        EventBus.getDefault().postSticky(sellerInfoQueryEvent);
                        Log.w("根据uid查询经销商详细信息(V1.0.2)=", sellerInfoQueryEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The same fallback rule applies to every request below: an exception in
                        // the success path and any failure both post a default-constructed event
                        // of the method's own class.
                        EventBus.getDefault().postSticky(new SellerInfoQueryEvent());
                    }
                }

                @Override
                public void onFailure(int arg0, Header[] arg1, String s,
                                      Throwable throwable) {
                    Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                    EventBus.getDefault().postSticky(new SellerInfoQueryEvent());
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new SellerInfoQueryEvent());
        }

    }


    /**
     * 取消订单
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/cancerOrder
     */
    public void cancelOrder(String bid, String orderId, String token, Context context) {
        // There is no network check. When offline, the request fails inside the library and
        // onFailure posts the empty CancelOrderEvent.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, cancel_store);
        params.add("bid", bid);
        params.add("orderId", orderId);
        params.add("token", token);
        checkClient(client, context);
        // The order to cancel is named by orderId. bid and token go along with it, as they do on
        // the other order endpoints.
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    CancelOrderEvent cancelOrderEvent = JSON.parseObject(s.toString(), CancelOrderEvent.class);
                    EventBus.getDefault().postSticky(cancelOrderEvent);
                    Log.w("取消订单=", cancelOrderEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new CancelOrderEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new CancelOrderEvent());
            }
        });
    }

    /**
     * 买家确认收货
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/confirmOrder
     */
    public void buyerComfimGoods(String bid, String orderId, String token, Context context) {
        // Sent to the confirmOrder path with the same three fields as cancelOrder. Only the path
        // and the posted event class differ.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, confirm_store);
        params.add("bid", bid);
        params.add("orderId", orderId);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    BuyerComfimGoodsEvent buyerComfimGoodsEvent = JSON.parseObject(s.toString(), BuyerComfimGoodsEvent.class);
                    EventBus.getDefault().postSticky(buyerComfimGoodsEvent);
                    Log.w("买家确认收货=", buyerComfimGoodsEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new BuyerComfimGoodsEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new BuyerComfimGoodsEvent());
            }
        });
    }

    /**
     * 买家查询订单集合
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/buyerQueryOrderInfoList
     */
    public void buyerQueryOrder(String bid, String token, Context context) {
        // Fetches the buyer's order list with bid and token only. Nothing here pages or filters,
        // so any limit on the list comes from the server.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, orederlist_store);
        params.add("bid", bid);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    BuyerQueryOrderEvent buyerQueryOrderEvent = JSON.parseObject(s.toString(), BuyerQueryOrderEvent.class);
                    EventBus.getDefault().postSticky(buyerQueryOrderEvent);
                    Log.w("买家查询订单集合=", buyerQueryOrderEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new BuyerQueryOrderEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new BuyerQueryOrderEvent());
            }
        });
    }

    /**
     * 买家查询订单信息详情
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/buyerQueryOrderDetailsInfo
     */
    public void buyerQueryOrderInforDetailse(String bid, String orderId, String token, Context context) {
        // The detail request carries the same fields as cancelOrder and buyerComfimGoods, sent to
        // the buyerQueryOrderDetailsInfo path.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, buyerinfo_store);
        params.add("bid", bid);
        params.add("orderId", orderId);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    BuyerQueryOrderInforDetailseEvent buyerQueryOrderInforDetailseEvent = JSON.parseObject(s.toString(), BuyerQueryOrderInforDetailseEvent.class);
                    EventBus.getDefault().postSticky(buyerQueryOrderInforDetailseEvent);
                    // Inside the anonymous handler, this refers to the handler object, so the log
                    // tag is the generated name of the anonymous class, not the name of
                    // FastShoppingHttp.
                    SL.e(this.getClass().getName(), "买家查询订单信息详情=" + buyerQueryOrderInforDetailseEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new BuyerQueryOrderInforDetailseEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new BuyerQueryOrderInforDetailseEvent());
            }
        });
    }

    /**
     * 买家查询订单信息详情
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/buyerQueryOrderDetailsInfo
     */
    public void buyerQueryOrderInforDetailse(String bid, String orderId, String token, Context context, TextHttpResponseHandler httpResponseHandler) {
        // Same request as above, but the caller's handler receives the raw text, and no
        // BuyerQueryOrderInforDetailseEvent is posted on either outcome.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, buyerinfo_store);
        params.add("bid", bid);
        params.add("orderId", orderId);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, httpResponseHandler);
    }

    /**
     * 获取微信预付单
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/wxpay/add
     */
    public void getWeChatAdvance(String bid, String orderid, String money, String token, Context context) {
        // Here the order field is sent as lowercase orderid, unlike the orderId name used by the
        // cancel, confirm and detail calls. money is passed through as the caller's string, with
        // no formatting or checking.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, wepay_store);
        params.add("bid", bid);
        params.add("orderid", orderid);
        params.add("money", money);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    GetWeChatAdvanceEvent getWeChatAdvanceEvent = JSON.parseObject(s.toString(), GetWeChatAdvanceEvent.class);
                    EventBus.getDefault().postSticky(getWeChatAdvanceEvent);
                    Log.w("获取微信预付单=", getWeChatAdvanceEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new GetWeChatAdvanceEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new GetWeChatAdvanceEvent());
            }
        });
    }

    /**
     * 获取支付宝预付单
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/alipay/add
     */
    public void accessPayTreasure(String bid, String orderid, String money, String token, Context context) {
        // Same four fields and the same lowercase orderid as getWeChatAdvance. Only the path and
        // the event class differ.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, alipay_store);
        params.add("bid", bid);
        params.add("orderid", orderid);
        params.add("money", money);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    AccessPayTreasureEvent accessPayTreasureEvent = JSON.parseObject(s.toString(), AccessPayTreasureEvent.class);
                    EventBus.getDefault().postSticky(accessPayTreasureEvent);
                    Log.w("获取支付宝预付单=", accessPayTreasureEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new AccessPayTreasureEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new AccessPayTreasureEvent());
            }
        });
    }

    /**
     * 收集经销商坐标信息（经度，纬度）
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/agency/user?at=collect
     */
    public void collectDealerInfo(int uid, String longitude, String latitude, String token, Context context) {
        // The only request that uses the second base address. uid is an int here and is turned
        // into text before it is added.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrli, collect_store);
        // String.valueOf gives the plain decimal form, so a uid of 42 is sent as 42, and a
        // negative uid keeps its minus sign.
        params.add("uid", String.valueOf(uid));
        params.add("longitude", longitude);
        params.add("latitude", latitude);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    CollectDealerInfoEvent collectDealerInfoEvent = JSON.parseObject(s.toString(), CollectDealerInfoEvent.class);
                    EventBus.getDefault().postSticky(collectDealerInfoEvent);
                    Log.w("收集经销商坐标信息（经度，纬度）=", collectDealerInfoEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new CollectDealerInfoEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new CollectDealerInfoEvent());
            }
        });
    }

    /**
     * 找回密码
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/findPassword
     */
    public void findPassword(String mobile, String newpassword, Context context) {
        // Sends the mobile number and the new password as form fields, with no token. Any earlier
        // code check is enforced by the server, not by the order of calls here.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, findpsw_store);
        params.add("mobile", mobile);
        params.add("newpassword", newpassword);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    FindPasswordEvent findPasswordEvent = JSON.parseObject(s.toString(), FindPasswordEvent.class);
                    EventBus.getDefault().postSticky(findPasswordEvent);
                    Log.w("找回密码=", findPasswordEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new FindPasswordEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new FindPasswordEvent());
            }
        });
    }

    /**
     * 校验验证码(忘记密码)
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/checkIdentifyCode
     */
    public void forgetPassword(String mobile, String code, String type, Context context) {
        // Despite the method name, this posts to the checkIdentifyCode path with mobile, code and
        // type, and reports the result as ForgetPasswordEvent.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, checkidenty_store);
        params.add("mobile", mobile);
        params.add("code", code);
        params.add("type", type);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    ForgetPasswordEvent forgetPasswordEvent = JSON.parseObject(s.toString(), ForgetPasswordEvent.class);
                    EventBus.getDefault().postSticky(forgetPasswordEvent);
                    Log.w("校验验证码(忘记密码)=", forgetPasswordEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new ForgetPasswordEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new ForgetPasswordEvent());
            }
        });
    }

    /**
     * 发送验证码(忘记密码)
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/sendIdentifyCode
     */
    public void resendVertiCode(String mobile, String type, Context context) {
        // Posts to the sendIdentifyCode path with mobile and type. The type value is passed
        // through unchanged, so the caller decides which flow the code is for.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, sendidentify_store);
        params.add("mobile", mobile);
        params.add("type", type);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {
            int count = 60;

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    ResendVertiCodeEvent resendVertiCodeEvent = JSON.parseObject(s.toString(), ResendVertiCodeEvent.class);
                    EventBus.getDefault().postSticky(resendVertiCodeEvent);
                    Log.w("发送验证码(忘记密码)=", resendVertiCodeEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new ResendVertiCodeEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new ResendVertiCodeEvent());
            }
        });
    }

    /**
     * 查询消息盒子列表信息
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/msgbox/queryMsgBoxInfo
     */
    public void queryDialogMsgBoxListInfo(String bid, String token, TextHttpResponseHandler httpResponseHandler, Context context) {
        // Same request as queryMsgBoxListInfo, but the caller's handler gets the raw result and no
        // event is posted. Note that the handler comes before the Context in the parameter list.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, querybox_store);
        params.add("bid", bid);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, httpResponseHandler);
    }

    /**
     * 查询消息盒子列表信息
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/msgbox/queryMsgBoxInfo
     */
    public void queryMsgBoxListInfo(String bid, String token, Context context) {
        // Shares its endpoint and fields with the handler variant above. This one posts a
        // QueryMsgBoxListInfoEvent on every outcome.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, querybox_store);
        params.add("bid", bid);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    QueryMsgBoxListInfoEvent queryMsgBoxListInfoEvent = JSON.parseObject(s.toString(), QueryMsgBoxListInfoEvent.class);
                    EventBus.getDefault().postSticky(queryMsgBoxListInfoEvent);
                    Log.w("查询消息盒子列表信息=", queryMsgBoxListInfoEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new QueryMsgBoxListInfoEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new QueryMsgBoxListInfoEvent());
            }
        });
    }

    /**
     * 提交消息列表信息
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/msgbox/submitMsgBoxInfo
     */
    public void submitMsgListInformation(String bid, String msgBoxData, String token, Context context) {
        // The bid is logged before the request is built, so the log line appears even when the
        // request later fails.
        SL.e("submitMsgListInformation", bid);
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, submitmsg_store);
        params.add("bid", bid);
        params.add("msgBoxData", msgBoxData);
        params.add("token", token);

        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    SubmitMsgListInformationEvent submitMsgListInformationEvent = JSON.parseObject(s.toString(), SubmitMsgListInformationEvent.class);
                    EventBus.getDefault().postSticky(submitMsgListInformationEvent);
                    Log.w("提交消息列表信息=", submitMsgListInformationEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new SubmitMsgListInformationEvent());
                    // This extra log line is the only sign, apart from the empty event, that the
                    // response could not be parsed or posted.
                    Log.w("提交消息列表信息=", "失败");
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new SubmitMsgListInformationEvent());
            }
        });
    }

    /**
     * 用户信息更正接口
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/updateUserInfo
     */
    public void userInfonCorrect(String bid, String name, String mobile,
                                 String address, String extraMessage, String imgUrl, String token, Context context) {
        // Sends every profile field, including imgUrl, as one form. The overload below does the
        // same without imgUrl.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, updateuserinfo_store);
        params.add("bid", bid);
        params.add("name", name);
        params.add("mobile", mobile);
        params.add("address", address);
        params.add("extraMessage", extraMessage);
        params.add("imgUrl", imgUrl);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    UserInfonCorrectEvent userInfonCorrectEvent = JSON.parseObject(s.toString(), UserInfonCorrectEvent.class);
                    EventBus.getDefault().postSticky(userInfonCorrectEvent);
                    Log.w("用户信息更正接口=", userInfonCorrectEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new UserInfonCorrectEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new UserInfonCorrectEvent());
            }
        });
    }

    /**
     * Overload without imgUrl. It omits the field entirely rather than sending it empty, and it
     * posts the same UserInfonCorrectEvent class as the longer form.
     */
    public void userInfonCorrect(String bid, String name, String mobile,
                                 String address, String extraMessage, String token, Context context) {
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, updateuserinfo_store);
        params.add("bid", bid);
        params.add("name", name);
        params.add("mobile", mobile);
        params.add("address", address);
        params.add("extraMessage", extraMessage);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    UserInfonCorrectEvent userInfonCorrectEvent = JSON.parseObject(s.toString(), UserInfonCorrectEvent.class);
                    EventBus.getDefault().postSticky(userInfonCorrectEvent);
                    Log.w("用户信息更正接口=", userInfonCorrectEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new UserInfonCorrectEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new UserInfonCorrectEvent());
            }
        });
    }

    /**
     * 根据BID查询用户信息
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/queryUserInfo
     */
    public void queryUserInformation(String bid, String token, Context context) {
        // Uses GET rather than POST: bid and token go into the query string that the library
        // builds from the parameters.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, bidqueryinfo_store);
        params.add("bid", bid);
        params.add("token", token);
        checkClient(client, context);
        // Because this is a GET, the token travels in the URL rather than in a request body.
        client.get(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    QueryUserInformationEvent queryUserInformationEvent = JSON.parseObject(s.toString(), QueryUserInformationEvent.class);
                    EventBus.getDefault().postSticky(queryUserInformationEvent);
                    Log.w("根据BID查询用户信息=", queryUserInformationEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new QueryUserInformationEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new QueryUserInformationEvent());
            }
        });
    }

    /**
     * 提交订单
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/submitOrder
     */
    public void submitOrder(String bid, String uid, String orderData, String remark, String token, Context context) {
        // orderData and remark are passed through as the caller built them; no encoding or
        // validation happens here before they are posted.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, submitorder_store);
        params.add("bid", bid);
        params.add("uid", uid);
        params.add("orderData", orderData);
        params.add("remark", remark);
        params.add("token", token);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    SubmitOrderEvent submitOrderEvent = JSON.parseObject(s.toString(), SubmitOrderEvent.class);
                    EventBus.getDefault().postSticky(submitOrderEvent);
                    Log.w("提交订单=", submitOrderEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new SubmitOrderEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new SubmitOrderEvent());
            }
        });
    }

    /**
     * 判断卖家是否超出范围
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/order/outOfRange
     */
    public void whterSellerBeyondRange(String bid, String longitude, String latitude, String uid, String token, Context context) {
        // Sends coordinates and ids as GET query parameters. The coordinates are strings, so their
        // precision is whatever text the caller supplies.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, outofrang_store);
        params.add("bid", bid);
        params.add("longitude", longitude);
        params.add("latitude", latitude);
        params.add("uid", uid);
        params.add("token", token);
        checkClient(client, context);
        // The result class WhterSellerBeyondRangeEvent is posted the same way as in the POST
        // methods, even though this request is a GET.
        client.get(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    WhterSellerBeyondRangeEvent whterSellerBeyondRangeEvent = JSON.parseObject(s.toString(), WhterSellerBeyondRangeEvent.class);
                    EventBus.getDefault().postSticky(whterSellerBeyondRangeEvent);
                    Log.w("判断卖家是否超出范围=", whterSellerBeyondRangeEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new WhterSellerBeyondRangeEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new WhterSellerBeyondRangeEvent());
            }
        });
    }

    /**
     * The Context is declared final, but the handler below never reads it. The orderId argument is
     * sent under the lowercase name orderid, matching the other payment calls, and money comes
     * last in this parameter list.
     */
    public void TongLianPay(String bid, String orderId, String token, String money, final Context context) {
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, tonglianpay);
        // The full request address is logged at error level before sending.
        Log.e(this.getClass().getName(), "uri" + uri);
        params.add("bid", bid);
        params.add("orderid", orderId);
        params.add("token", token);
        params.add("money", money);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                Log.e(this.getClass().getName(), "s" + s);
                try {
                    // Parses s directly rather than s.toString(), which gives the same result for
                    // a String. The event class TonglianEvent comes from another package, but it
                    // is posted like every other result.
                    TonglianEvent tonglianBean = JSON.parseObject(s, TonglianEvent.class);
                    EventBus.getDefault().postSticky(tonglianBean);
                    Log.e("通联支付=", tonglianBean.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new TonglianEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new TonglianEvent());
            }
        });
    }

    /**
     * 新用户注册
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/regist
     */
    public void newUserRegist(String mobile, String password, Context context) {
        // Registration sends the mobile number and password with no token.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, regist_store);
        params.add("mobile", mobile);
        params.add("password", password);
        checkClient(client, context);
        // Replaces the User-Agent that checkClient just set with the system http.agent property.
        // Because the client is shared, this value stays on it until the next call to checkClient
        // sets the app's own value again.
        client.addHeader("User-Agent", System.getProperty("http.agent"));
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    NewUserRegistEvent newUserRegistEvent = JSON.parseObject(s.toString(), NewUserRegistEvent.class);
                    EventBus.getDefault().postSticky(newUserRegistEvent);
                    Log.w("新用户注册=", newUserRegistEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new NewUserRegistEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new NewUserRegistEvent());
            }
        });
    }

    /**
     * 发送验证码
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/sendCode
     */
    public void sendVerificationCode(String mobile, Context context) {
        // Sends only the mobile number. Its result class is SendVerificationCodeEvent, which is
        // separate from ResendVertiCodeEvent, the result of the sendIdentifyCode path.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, sendcode_store);
        params.add("mobile", mobile);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    SendVerificationCodeEvent sendVerificationCodeEvent = JSON.parseObject(s.toString(), SendVerificationCodeEvent.class);
                    EventBus.getDefault().postSticky(sendVerificationCodeEvent);
                    // The log label reuses the check-code wording, though this callback handles
                    // the send-code response.
                    Log.w("校验验证码=", sendVerificationCodeEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new SendVerificationCodeEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new SendVerificationCodeEvent());
            }
        });
    }

    /**
     * 校验验证码
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/checkCode
     */
    public void checkVerificationCode(String mobile, String code, Context context) {
        // Unlike versionAutoUpdate, this check uses isNetworkConnected through the helper below,
        // and the offline branch posts no event.
        if (isNetWorkConnect(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, checkcode_store);
            params.add("mobile", mobile);
            params.add("code", code);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        CheckVerificationCodeEvent checkVerificationCodeEvent = JSON.parseObject(s.toString(), CheckVerificationCodeEvent.class);
                        EventBus.getDefault().postSticky(checkVerificationCodeEvent);
                        Log.w("校验验证码=", checkVerificationCodeEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new CheckVerificationCodeEvent());
                    }

                }

                @Override
                public void onFailure(int arg0, Header[] arg1, String s,
                                      Throwable throwable) {
                    Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                    EventBus.getDefault().postSticky(new CheckVerificationCodeEvent());
                }
            });
        } else {
            // Only a toast is shown when offline. A subscriber waiting for
            // CheckVerificationCodeEvent receives nothing from this call.
            Toast.makeText(context, "亲，你的手机没联网，请检查网络连接后再试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Thin wrapper kept private. Only checkVerificationCode uses it; other methods call
     * XQNetWorkUtil directly or not at all.
     */
    private boolean isNetWorkConnect(Context context) {
        boolean netWork = XQNetWorkUtil.isNetworkConnected(context);
        return netWork;
    }

    /**
     * 登入
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/user/login
     */
    public static void login(String mobile, String password, String ispasslogin, Context context) {
        // Static, so it can be called without getInstance. It still uses the shared static client
        // and sets the same User-Agent through checkClient.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, login_store);
        params.add("mobile", mobile);
        params.add("password", password);
        params.add("ispasslogin", ispasslogin);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    LoginEvent loginEvent = JSON.parseObject(s.toString(), LoginEvent.class);
                    EventBus.getDefault().postSticky(loginEvent);
                    Log.w("登入=", loginEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new LoginEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new LoginEvent());
            }
        });
    }

    /**
     * 查询商品明细
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/sellershop/queryShopGoodsDetailsInfo
     */
    public void queryGoodsDetail(String goodId, String uid, Context context) {
        // The query string is joined by hand, with no encoding. For example, goodId 12 and uid 7
        // produce the details path followed by ?goodId=12&uid=7, so both values should be plain
        // URL-safe text.
        String uri = String.format(httpUrl, sellerdetails_store + "?goodId=" + goodId + "&uid=" + uid);
        checkClient(client, context);
        client.get(context, uri, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    QueryGoodsDetailEvent queryGoodsDetailEvent = JSON.parseObject(s.toString(), QueryGoodsDetailEvent.class);
                    EventBus.getDefault().postSticky(queryGoodsDetailEvent);
                    Log.w("查询商品明细=", queryGoodsDetailEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new QueryGoodsDetailEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new QueryGoodsDetailEvent());
            }
        });
    }

    /**
     * 查询卖家商铺商品信息
     * <p>
     * 接口：http://${服务器ip}:${端口}/${项目名称}/quick/sellershop/querySellerShopGoodsInfo
     */
    public void sellerStore(String uid, Context context) {
        // As in queryGoodsDetail, uid is appended to the path by hand and sent with a
        // parameterless GET.
        String uri = String.format(httpUrl, sellergoods_store + "?uid=" + uid);
        checkClient(client, context);
        client.get(context, uri, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    SellerStoreEvent sellerStoreEvent = JSON.parseObject(s.toString(), SellerStoreEvent.class);
                    EventBus.getDefault().postSticky(sellerStoreEvent);
                    Log.w("查询卖家商铺商品信息=", sellerStoreEvent.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new SellerStoreEvent());
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new SellerStoreEvent());
            }
        });
    }

    /**
     * Called by every request method before sending. It sets the User-Agent on the client it is
     * given. Since client is a parameter here, the new client made when it is null exists only
     * inside this method and is not stored in the static field.
     */
    public static void checkClient(AsyncHttpClient client, Context context) {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        // A second call sets the header again, so the value always reflects the Context of the
        // latest request. Passing a non-Activity Context throws here, before any request is made.
        client.addHeader("User-Agent", FastShoppingHttp.getUserAgentDate(context));
    }

    /**
     * 查看附近用户
     */
    public void lookNearUserInfo(String longitude, String latitude, int limit, Context context, final long time) {
        // No token is sent. Instead, a sign field computed from the coordinate fields is added to
        // the form.
        RequestParams params = new RequestParams();
        String uri = String.format(httpUrl, nearuser_store);
        params.add("longitude", longitude);
        params.add("latitude", latitude);
        // limit is sent as the caller's number, so 10 is sent as 10 in the form, while the signed
        // text below still says 5.
        params.add("limit", String.valueOf(limit));
        // 签名串中的 limit 固定为 5
        String sinSrc = String.format("longitude=%s&latitude=%s&limit=%s", longitude, latitude, 5);
        // The sign is whatever MD5Util.encode returns for the exact text built above. Example:
        // longitude 120.1 and latitude 30.2 give longitude=120.1&latitude=30.2&limit=5 as the text
        // to encode, so field order and spelling must match what the server signs.
        String sign = MD5Util.encode(sinSrc);
        params.add("sign", sign);
        SL.e("sinSrc", sinSrc);
        SL.e("sign", sign);
        // Concatenating uri and params logs the address followed by the library's text form of the
        // parameters.
        SL.e("ssssssssssssss", uri + params);
        checkClient(client, context);
        client.post(context, uri, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String s) {
                try {
                    // time is the caller's start mark in milliseconds. Subtracting it from the
                    // current time logs how long the response took, for example 1500 for a start
                    // 1.5 seconds earlier.
                    SL.e("从服务端拿到数据的时间", System.currentTimeMillis() - time + "");
                    LookNearUserInfoEvent lookNearUserInfoEvent = JSON.parseObject(s.toString(), LookNearUserInfoEvent.class);
                    EventBus.getDefault().postSticky(lookNearUserInfoEvent);
                    // The loop condition checks nearUser for null on every pass, so a response
                    // without that list simply skips the logging and does not throw.
                    for (int i = 0; lookNearUserInfoEvent.nearUser != null && i < lookNearUserInfoEvent.nearUser.size(); i++) {
                        SL.i("nearuser", i + "   " + lookNearUserInfoEvent.nearUser.size() + "    " + lookNearUserInfoEvent.nearUser.get(i));
                    }
                    // The event has already been posted at this point. Printing it to standard
                    // output happens after subscribers may have handled it.
                    System.out.println("查看附近用户信息=" + lookNearUserInfoEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new LookNearUserInfoEvent());
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String s,
                                  Throwable throwable) {
                Log.w("    TAG", "     arg0" + arg0 + "     arg1" + arg1 + "    s" + s);
                EventBus.getDefault().postSticky(new LookNearUserInfoEvent());
            }
        });

    }

}

/*
 * Wraps the shop server's HTTP endpoints behind one object that callers get from getInstance. Each
 * request method checks connectivity, puts its arguments into RequestParams, resolves its endpoint
 * path against the base template, stamps the shared AsyncHttpClient with a User-Agent, and sends
 * an asynchronous POST. Results never come back as return values: the success, failure,
 * parse-error and offline branches each publish a sticky EventBus event of one type fixed per
 * method, either parsed from the JSON body with fastjson or freshly constructed with default
 * fields. The Context passed to every request method must be an Activity, because the User-Agent
 * builder casts it to read the screen size. shopProtpcolo and shopBusiness only build and return
 * URL strings and send nothing.
 */
package cn.pritera.sibufastshopping.net;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import cn.pritera.sibufastshopping.bean.FastAddUserIntegralEvent;
import cn.pritera.sibufastshopping.bean.FastAddressEvent;
import cn.pritera.sibufastshopping.bean.FastConfimOrderBasicInfoEvent;
import cn.pritera.sibufastshopping.bean.FastEditImgurlSexEvent;
import cn.pritera.sibufastshopping.bean.FastExcptionEvent;
import cn.pritera.sibufastshopping.bean.FastFeebackEvent;
import cn.pritera.sibufastshopping.bean.FastQueryBuyInfoEvent;
import cn.pritera.sibufastshopping.bean.FastQueryNearAgentEvent;
import cn.pritera.sibufastshopping.bean.FastQueryOrderEvent;
import cn.pritera.sibufastshopping.bean.FastQuerySellerInfomationEvent;
import cn.pritera.sibufastshopping.bean.FastQueryUndealEvent;
import cn.pritera.sibufastshopping.bean.FastQueryUserIntegralEvent;
import cn.pritera.sibufastshopping.bean.FastReceiverAndPhoneEvent;
import cn.pritera.sibufastshopping.bean.FastStaticsInstallEvent;
import cn.pritera.sibufastshopping.bean.FastUidQueryAgentInfoEvent;
import cn.pritera.sibufastshopping.bean.FastVersionSellerOrderListEvent;
import cn.pritera.sibufastshopping.bean.FastWaitingUndealOrderEvent;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.log.L;
import core.chat.utils.netstate.XQNetWorkUtil;
import core.jni.security.MD5Util;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * 快购接口请求
 */
public class FastHttp {
    private static String url = "http://203.0.113.10:5678/";
    /**
     * Base address that every endpoint path is appended to; the share and shop-page strings
     * returned to callers also start with it.
     */
    private static String urli= "https://fastshop-api.example/";
    /**
     * Format template with a single %s. Because the path is passed to String.format as an
     * argument, not as the format, a percent sign inside an id or other value in the path is
     * copied literally.
     */
    private static String httpUrl = urli+ "%s";
    /**
     * One static client used by every request method and by any FastHttp instance, so a header set
     * through checkClient stays on it for later requests.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    //---------------------------快购-----------------------------------------------------------

    static FastHttp fastHttp = null;

    //清空待处理订单未读数
    private static String checkshop_fast = "quick/v2activity/resetUnreadNum";
    //查询待处理订单未读数
    private static String querywaitingorder_fast = "quick/v2activity/unreadNum";
    //查询订单
    private static String queryorder_fast = "quick/v2order/queryV2OrderList";
    //意见反馈
    private static String feedback_fast = "quick/sys/feedBack";
    //异常日志
    private static String exception_fast = "quick/sys/collectSysException";
    //v2版查询经销商用户附近商家
    private static String agent_fast = "quick/nearuser/v2nearuser";
    //查询聚合点的卖家信息集合
    private static String seller_fast = "quick/nearuser/sellerInfo";
    //查询买家用户个人信息 （个人资料页使用）
    private static String edit_fast = "quick/userinfo/queryUserBasicInfo";
    //修改头像和昵称或性别
    private static String icon_fast = "quick/userinfo/updateUserBasicInfo";
    //更改定位地址和详细地址
    private static String detail_fast = "quick/userinfo/updateAddressInfo";
    //更改收货人和电话
    private static String modify_fast = "quick/userinfo/updateConsigneeAndMobile";
    //确认订单页面查询基本信息
    private static String basic_fast = "quick/userinfo/queryPreOrderInfo";
    //V2版本卖家查询订单集合
    private static String list_fast = "quick/v2order/sellerQueryV2OrderList";
    //V2版根据uid查询经销商详细信息
    private static String detailinfo_fast = "quick/user/queryV2SellerInfo";
    //查询用户积分
    private static String querycount_fast = "quick/integral/queryCount";
    //增加用户积分
    private static String addcount_fast = "quick/integral/add";
    //商城分享
    private static String share_fast = "quick/sys/shareUrl";
    //商铺首页
    private static String busnissshare_fast = "html5/kuaigou/goodslist.html?";
    //统计设备安装信息
    private static String install_fast = "quick/sys/uniqueInstall";


    /**
     * 统计设备安装信息
     */
    public void fastStaticsInstall(String uniqueInstallCode, final Context context) {
        // When offline, no request is made. The else branch shows a toast and still posts an empty
        // FastStaticsInstallEvent, so a subscriber for this type gets an event in every branch and
        // must tell success from failure by the event's contents.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            // Resolves to the base followed by "quick/sys/uniqueInstall"; the install code travels
            // as a form field of the POST, not in this address.
            String uri = String.format(httpUrl, install_fast);
            params.add("uniqueInstallCode", uniqueInstallCode);
            // Logs the address with the parameters appended for reading only; the request itself
            // sends them in the body.
            L.e("fastStaticsInstall",uri + "?" + params);
            // Must run before post so this request carries a User-Agent built from the Activity
            // passed in. A Context that is not an Activity throws ClassCastException here, and
            // then nothing is posted.
            checkClient(client, context);
            // The POST is asynchronous: this method returns at once, and the handler below
            // delivers the outcome later through EventBus.
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    // Connection errors and error status codes land here. The status code and body
                    // are only logged, and a default event is posted so the outcome still reaches
                    // subscribers.
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    // postSticky keeps this as the latest event of its type, so a subscriber that
                    // registers after the response still receives it; the next call of this method
                    // replaces it.
                    EventBus.getDefault().postSticky(new FastStaticsInstallEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        // fastjson maps the JSON body onto FastStaticsInstallEvent fields. A null
                        // body fails at s.toString() and malformed JSON throws from parseObject,
                        // and both reach the catch below.
                        FastStaticsInstallEvent fastStaticsInstallEvent = JSON.parseObject(s.toString(), FastStaticsInstallEvent.class);
                        EventBus.getDefault().postSticky(fastStaticsInstallEvent);
                        L.e(this.getClass().getName(), "统计设备安装信息=" + fastStaticsInstallEvent.toString());
                    } catch (Exception e) {
                        // A parse failure is reported like a network failure, with a
                        // default-constructed event, so subscribers see no difference between the
                        // two.
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastStaticsInstallEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastStaticsInstallEvent());
        }
    }


    /**
     * 商城分享
     */
    public String shopProtpcolo(String id,String linkFrom){
        // Nothing is sent; values are joined as given, without URL encoding. For id "12" and
        // linkFrom "app" the result is the base followed by
        // "quick/sys/shareUrl?id=12&linkFrom=app".
        String path=share_fast+"?id="+id+"&linkFrom="+linkFrom;
        return String.format(httpUrl, path);
    }
    /**
     * 商铺首页
     */
    public String shopBusiness(String uid){
        // busnissshare_fast already ends in "?", so the uid is joined with "&". For uid "7" the
        // result is the base followed by "html5/kuaigou/goodslist.html?&uid=7", which is only
        // returned, never requested here.
        String path=busnissshare_fast+"&uid="+uid;
        return String.format(httpUrl, path);
    }

    /**
     * 增加用户积分
     */
    public void fastAddUserIntegral(String bid, String token, final Context context) {
        // bid and token are the two form fields. Every outcome, including offline, arrives as a
        // FastAddUserIntegralEvent, which is never shared with the query below.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, addcount_fast);
            params.add("bid", bid);
            params.add("token", token);
            // Only the address is logged here, not bid or token.
            L.e("fastAddUserIntegral",uri);
            checkClient(client, context);
            // Because the event is sticky, a subscriber registering between this post and its
            // response receives the previous call's FastAddUserIntegralEvent first.
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastAddUserIntegralEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastAddUserIntegralEvent fastAddUserIntegralEvent = JSON.parseObject(s.toString(), FastAddUserIntegralEvent.class);
                        EventBus.getDefault().postSticky(fastAddUserIntegralEvent);
                        L.e(this.getClass().getName(), "增加用户积分=" + fastAddUserIntegralEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastAddUserIntegralEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastAddUserIntegralEvent());
        }
    }
    /**
     * 查询用户积分
     */
    public void fastQueryUserIntegral(String bid, String token, final Context context) {
        // Sends the same bid and token pair as fastAddUserIntegral but to the count endpoint. It
        // reports through FastQueryUserIntegralEvent, so adding and querying points keep separate
        // sticky results.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, querycount_fast);
            params.add("bid", bid);
            params.add("token", token);
            // Logs the address only; the parameters stay out of the log.
            L.e("fastQueryUserIntegral",uri);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastQueryUserIntegralEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastQueryUserIntegralEvent fastQueryUserIntegralEvent = JSON.parseObject(s.toString(), FastQueryUserIntegralEvent.class);
                        EventBus.getDefault().postSticky(fastQueryUserIntegralEvent);
                        L.e(this.getClass().getName(), "查询用户积分=" + fastQueryUserIntegralEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastQueryUserIntegralEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastQueryUserIntegralEvent());
        }
    }
    /**
     * v2版本-查询经销商详细信息
     */
    public void fastVersionSellerOrderList(String bid, String uid, String token, final Context context) {
        // This overload, chosen by its (bid, uid, token, context) signature, asks for one seller's
        // details by uid. It posts FastUidQueryAgentInfoEvent, unlike the five-argument overload
        // below.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            // Uses the seller-detail endpoint. The other overload with the same name uses the
            // order-list endpoint instead.
            String uri = String.format(httpUrl, detailinfo_fast);
            params.add("bid", bid);
            params.add("uid", uid);
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    // Failure here posts FastUidQueryAgentInfoEvent, so subscribers to the
                    // order-list event type are not woken by this overload.
                    EventBus.getDefault().postSticky(new FastUidQueryAgentInfoEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastUidQueryAgentInfoEvent fastUidQueryAgentInfoEvent = JSON.parseObject(s.toString(), FastUidQueryAgentInfoEvent.class);
                        EventBus.getDefault().postSticky(fastUidQueryAgentInfoEvent);
                        L.e(this.getClass().getName(), "V2版根据uid查询经销商详细信息=" + fastUidQueryAgentInfoEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastUidQueryAgentInfoEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastUidQueryAgentInfoEvent());
        }
    }
    /**
     * v2版本-卖家查询订单集合
     */
    public void fastVersionSellerOrderList(String uid, String pageNo, String pageSize, String type, final Context context) {
        // This overload sends no token. uid, pageNo, pageSize and type go out as the strings
        // given, without range checks, so callers convert numbers to text themselves.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, list_fast);
            params.add("uid", uid);
            params.add("pageNo", pageNo);
            params.add("pageSize", pageSize);
            params.add("type", type);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    // Every branch of this overload posts FastVersionSellerOrderListEvent, keeping
                    // its sticky result apart from the seller-detail overload above.
                    EventBus.getDefault().postSticky(new FastVersionSellerOrderListEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastVersionSellerOrderListEvent fastVersionSellerOrderListEvent = JSON.parseObject(s.toString(), FastVersionSellerOrderListEvent.class);
                        EventBus.getDefault().postSticky(fastVersionSellerOrderListEvent);
                        L.e(this.getClass().getName(), "v2版本卖家查询订单集合=" + fastVersionSellerOrderListEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastVersionSellerOrderListEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastVersionSellerOrderListEvent());
        }
    }
    /**
     * 确认下单页面查询基本信息
     */
    public void fastConfimOrderBasicInfo(String bid, String token, final Context context) {
        // Fetches the data for the order confirmation step for bid. Its result type,
        // FastConfimOrderBasicInfoEvent, is used by no other method here, so the sticky slot holds
        // only this call's latest outcome.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, basic_fast);
            params.add("bid", bid);
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastConfimOrderBasicInfoEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastConfimOrderBasicInfoEvent fastConfimOrderBasicInfoEvent = JSON.parseObject(s.toString(), FastConfimOrderBasicInfoEvent.class);
                        EventBus.getDefault().postSticky(fastConfimOrderBasicInfoEvent);
                        L.e(this.getClass().getName(), "确认下单页面查询基本信息=" + fastConfimOrderBasicInfoEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastConfimOrderBasicInfoEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastConfimOrderBasicInfoEvent());
        }
    }
    /**
     * 修改收货人和电话
     */
    public void fastReceiverAndPhone(String bid, String consigneeName, String consigneeMobile, String token, final Context context) {
        // consigneeName and consigneeMobile are sent as given, with no local check, so an empty or
        // malformed value is left to the server.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, modify_fast);
            params.add("bid", bid);
            params.add("consigneeName", consigneeName);
            params.add("consigneeMobile", consigneeMobile);
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastReceiverAndPhoneEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastReceiverAndPhoneEvent fastReceiverAndPhoneEvent = JSON.parseObject(s.toString(), FastReceiverAndPhoneEvent.class);
                        EventBus.getDefault().postSticky(fastReceiverAndPhoneEvent);
                        L.e(this.getClass().getName(), "修改收货人和电话=" + fastReceiverAndPhoneEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastReceiverAndPhoneEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastReceiverAndPhoneEvent());
        }
    }
    /**
     * 修改定位地址和详细地址
     */
    public void fastAddress(String bid, String address, String detailAddress, String token, final Context context) {
        // address and detailAddress go out as two separate form fields; neither is checked or
        // trimmed here.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, detail_fast);
            params.add("bid", bid);
            params.add("address", address);
            params.add("detailAddress", detailAddress);
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastAddressEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastAddressEvent fastAddressEvent = JSON.parseObject(s.toString(), FastAddressEvent.class);
                        EventBus.getDefault().postSticky(fastAddressEvent);
                        L.e(this.getClass().getName(), "修改定位地址和详细地址=" + fastAddressEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastAddressEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastAddressEvent());
        }
    }
    /**
     * 修改头像、昵称、性别
     */
    public void fastEditImgurlSex(String bid, String imgUrl, String nickName, String sex, String token, final Context context) {
        // imgUrl, nickName and sex are all sent on every call, whatever their values, together
        // with bid and token.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, icon_fast);
            params.add("bid", bid);
            params.add("imgUrl", imgUrl);
            params.add("nickName", nickName);
            params.add("sex", sex);
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastEditImgurlSexEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastEditImgurlSexEvent fastEditImgurlSexEvent = JSON.parseObject(s.toString(), FastEditImgurlSexEvent.class);
                        EventBus.getDefault().postSticky(fastEditImgurlSexEvent);
                        L.e(this.getClass().getName(), "修改头像昵称性别=" + fastEditImgurlSexEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastEditImgurlSexEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastEditImgurlSexEvent());
        }
    }
    /**
     * 查询买家用户个人信息
     */
    public void fastQueryBuyInfo(String bid, String token, final Context context) {
        // Reads the buyer profile for bid. The parsed FastQueryBuyInfoEvent is the only channel
        // for the result.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, edit_fast);
            params.add("bid", bid);
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastQueryBuyInfoEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastQueryBuyInfoEvent fastQueryBuyInfoEvent = JSON.parseObject(s.toString(), FastQueryBuyInfoEvent.class);
                        EventBus.getDefault().postSticky(fastQueryBuyInfoEvent);
                        L.e(this.getClass().getName(), "查询买家用户个人信息 （个人资料页使用）=" + fastQueryBuyInfoEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastQueryBuyInfoEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastQueryBuyInfoEvent());
        }
    }
    /**
     * 查询聚合点的卖家信息集合
     */
    public void fastQuerySellerInfomation(String uids, final Context context) {
        // uids is one string sent unchanged as the single uids field, without token; how several
        // uids are joined is up to the caller.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, seller_fast);
            params.add("uids", uids);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    // An error status or lost connection yields a default
                    // FastQuerySellerInfomationEvent, the same as a parse failure below.
                    EventBus.getDefault().postSticky(new FastQuerySellerInfomationEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastQuerySellerInfomationEvent fastQuerySellerInfomationEvent = JSON.parseObject(s.toString(), FastQuerySellerInfomationEvent.class);
                        EventBus.getDefault().postSticky(fastQuerySellerInfomationEvent);
                        L.e(this.getClass().getName(), "查询聚合点的卖家信息集合=" + fastQuerySellerInfomationEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastQuerySellerInfomationEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastQuerySellerInfomationEvent());
        }
    }
    /**
     * V2版查询附近的经销商
     */
    public void fastQueryNearAgent(String ownLongitude, String ownLatitude, String longitude, String latitude, String limit, final Context context) {
        // Sends the caller's own position, the queried position and limit as text, plus a sign
        // computed below.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, agent_fast);
            params.add("ownLongitude",ownLongitude);
            params.add("ownLatitude",ownLatitude);
            params.add("longitude", longitude);
            params.add("latitude", latitude);
            params.add("limit", limit);
            // The signed text covers longitude, latitude and a fixed limit of 5, whatever limit is
            // passed, and leaves out ownLongitude and ownLatitude. For longitude "116.3" and
            // latitude "39.9" it is "longitude=116.3&latitude=39.9&limit=5".
            String sinSrc = String.format("longitude=%s&latitude=%s&limit=%s", longitude, latitude, 5);
            // The digest goes into the sign field next to the plain parameters. Any change to the
            // order or wording of sinSrc changes the sign.
            String sign = MD5Util.encode(sinSrc);// MD5
            params.add("sign", sign);
            // Logs the address, the signed text and the resulting sign, one line each.
            L.e(this.getClass().getName(), "uri=" + uri);
            L.e(this.getClass().getName(), "sinSrc=" + sinSrc);
            L.e(this.getClass().getName(), "sign=" + sign);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastQueryNearAgentEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastQueryNearAgentEvent fastQueryNearAgentEvent = JSON.parseObject(s.toString(), FastQueryNearAgentEvent.class);
                        EventBus.getDefault().postSticky(fastQueryNearAgentEvent);
                        L.e(this.getClass().getName(), "V2版查询附近的经销商(V2.0.1)=" + fastQueryNearAgentEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastQueryNearAgentEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastQueryNearAgentEvent());
        }
    }
    /**
     * 异常日志
     */
    public void fastExcption(String appVersion, String osVersion, String exceptionMsg, String phoneMakers, String bid, String model, final Context context) {
        // Reports an error message with app version, OS version, maker, model and bid, and no
        // token. When offline, the toast is shown and an empty FastExcptionEvent is posted, so the
        // report is dropped, not kept for later.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, exception_fast);
            params.add("appVersion", appVersion);
            params.add("osVersion", osVersion);
            params.add("exceptionMsg", exceptionMsg);
            params.add("phoneMakers", phoneMakers);
            params.add("bid", bid);
            params.add("model", model);
            // The User-Agent set here also carries the version, model and OS release, on top of
            // the explicit fields above.
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastExcptionEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastExcptionEvent fastExcptionEvent = JSON.parseObject(s.toString(), FastExcptionEvent.class);
                        EventBus.getDefault().postSticky(fastExcptionEvent);
                        L.e(this.getClass().getName(), "异常日志=" + fastExcptionEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastExcptionEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastExcptionEvent());
        }
    }
    /**
     * 意见反馈
     */
    public void fastFeeback(String bid, String content, String token, final Context context) {
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, feedback_fast);
            params.add("bid", bid);
            params.add("content", content);
            params.add("token", token);
            // path is built only for the log line below. The POST uses uri with params, so token
            // travels in the body and is absent from this logged string.
            String path = String.format(httpUrl, feedback_fast + "?bid=" + bid + "&content=" + content);
            L.e(this.getClass().getName(), "path" + path);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastFeebackEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastFeebackEvent fastFeebackEvent = JSON.parseObject(s.toString(), FastFeebackEvent.class);
                        EventBus.getDefault().postSticky(fastFeebackEvent);
                        L.e(this.getClass().getName(), "意见反馈=" + fastFeebackEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastFeebackEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastFeebackEvent());
        }
    }
    /**
     * 查询订单
     */
    public void fastQueryOrder(String bid, String pageNo, String pageSize, String type, String token, final Context context) {
        // Buyer-side order list: unlike the seller overload above, it identifies the caller by bid
        // plus token, and it posts FastQueryOrderEvent.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, queryorder_fast);
            params.add("bid", bid);
            params.add("pageNo", pageNo);
            params.add("pageSize", pageSize);
            params.add("type", type);
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastQueryOrderEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastQueryOrderEvent fastQueryOrderEvent = JSON.parseObject(s.toString(), FastQueryOrderEvent.class);
                        EventBus.getDefault().postSticky(fastQueryOrderEvent);
                        L.e(this.getClass().getName(), "查询订单=" + fastQueryOrderEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastQueryOrderEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastQueryOrderEvent());
        }
    }
    /**
     * 查询待处理订单未读数
     */
    public void fastQueryUndeal(String bid, String token, final Context context) {
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, querywaitingorder_fast);
            // bid is already a String, so String.valueOf only changes a null bid into the text
            // "null".
            params.add("bid", String.valueOf(bid));
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastQueryUndealEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastQueryUndealEvent fastQueryUndealEvent = JSON.parseObject(s.toString(), FastQueryUndealEvent.class);
                        EventBus.getDefault().postSticky(fastQueryUndealEvent);
                        L.e(this.getClass().getName(), "查询待处理订单未读数=" + fastQueryUndealEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastQueryUndealEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastQueryUndealEvent());
        }
    }
    /**
     * 清空待处理订单未读数
     */
    public void fastWaitingUndealOrder(String bid, String token, final Context context) {
        // Pairs with fastQueryUndeal: the same bid and token go to the reset endpoint. The two
        // methods post different event types, so their sticky results stay separate.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, checkshop_fast);
            // As in fastQueryUndeal, a null bid is sent as the text "null".
            params.add("bid", String.valueOf(bid));
            params.add("token", token);
            checkClient(client, context);
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable arg3) {
                    L.e(this.getClass().getName(), "     arg0" + arg0 + "     arg1" + arg1+"    s"+s);
                    EventBus.getDefault().postSticky(new FastWaitingUndealOrderEvent());
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    try {
                        FastWaitingUndealOrderEvent fastWaitingUndealOrderEvent = JSON.parseObject(s.toString(), FastWaitingUndealOrderEvent.class);
                        EventBus.getDefault().postSticky(fastWaitingUndealOrderEvent);
                        L.e(this.getClass().getName(), "清空待处理订单未读数=" + fastWaitingUndealOrderEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new FastWaitingUndealOrderEvent());
                    }
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastWaitingUndealOrderEvent());
        }
    }
    //---------------------------快购-----------------------------------------------------------

    public static String getUserAgentDate(Context context) {
        // Stays null if the package lookup fails, and then the User-Agent carries the text "null"
        // in the version slot.
        String version = null;
        PackageManager manager = context.getPackageManager();
        // Fixed second version segment placed after the package version; it does not come from the
        // package.
        String DEFAULT_VERSIONS = "1.1.1";//默认版本
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // Casts the Context to Activity to reach its WindowManager, so an application or service
        // Context throws ClassCastException here.
        WindowManager manage = ((Activity) context).getWindowManager();
        Display display = manage.getDefaultDisplay();
        // Height and width come from the default display in pixels, in the current orientation, so
        // the header changes after rotation.
        int height = display.getHeight();
        int width = display.getWidth();
        // For versionName "2.3", model "ABC", release "9" and a 720 by 1280 display, the result is
        // "shop/2.3/1.1.1(ABC;9;720*1280)".
        String userAgentData = "shop/" + version + "/" + DEFAULT_VERSIONS + "(" + model + ";" + release + ";" + width + "*" + height + ")";
        return userAgentData;
    }

    /**
     * Package-private, so outside code goes through getInstance; any extra instance built in this
     * package still shares the static client.
     */
    FastHttp() {}

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls get a
     * single instance; every later call still takes the lock.
     */
    public static synchronized FastHttp getInstance() {
        if (fastHttp == null) {
            fastHttp = new FastHttp();
        }
        return fastHttp;
    }

    /**
     * Each request method calls this just before its post, passing the shared static client, so
     * the header reflects the Activity given to that call.
     */
    public void checkClient(AsyncHttpClient client, Context context) {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        // Sets the header on the client object itself, so it stays for later requests from that
        // client until the next call sets it again.
        client.addHeader("User-Agent", getUserAgentDate(context));
    }
}

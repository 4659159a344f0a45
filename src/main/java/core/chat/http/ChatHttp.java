/*
 * Sends three chat-related HTTP requests through one shared AsyncHttpClient and reports each
 * result by posting an event object on the default EventBus instead of returning a value. Each
 * request first checks network availability; when offline it shows a toast and posts an empty
 * event, and an HTTP failure or a parse error also posts an empty event, so subscribers hear back
 * in each of these outcomes. The seller lookup also writes the returned profile fields into local
 * chat contacts before posting. requestContactInfo decides whether a contact needs a lookup and
 * routes it to a group info request or to that seller query. setUseServerOnline rewrites the
 * shared base URL that the two user requests format against, while the seller query keeps its own
 * fixed host.
 */
package core.chat.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinContact;
import core.chat.http.bean.ChatGetUserEvent;
import core.chat.http.bean.FastQuerySellerInfomationEvent;
import core.chat.http.bean.SibuCheckMobileEvent;
import core.chat.log.L;
import core.chat.utils.netstate.XQNetWorkUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.Header;

/**
 * All state is static, so the single instance only gives the request methods a receiver, and every
 * instance shares the same client and URLs.
 */
public class ChatHttp {

    private static String test_url = "http://203.0.113.10:8666/";
    private static String online_url = "https://shopapibeta.acme.example/";
    /**
     * A format string with one %s slot; for example, formatting it with user_chat gives online_url
     * followed by "morder/user/chatgetuser".
     */
    private static String httpUrl = online_url + "%s";

    /**
     * The User-Agent header that checkClient sets stays on this shared client, so later requests,
     * including checkMobile, which never sets it, send the last value set.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    public static ChatHttp chatHttp = null;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ChatHttp getInstance(){
        if(null == chatHttp){
            synchronized (ChatHttp.class){
                if(null == chatHttp){
                    chatHttp = new ChatHttp();
                }
            }
        }
        return chatHttp;
    }

    //获取用户昵称和id
    private static String user_chat = "morder/user/chatgetuser";
    //检测好友电话号码
    private static String chat_friendlist = "public/user/checkmobile";
    //快速下单查找卖家信息
    private static String HTTP_KG = "https://kuaigouapi.acme.example/%s";
    /**
     * Formatted into HTTP_KG, so setUseServerOnline does not change where the seller query goes.
     */
    private static String kg_seller_fast = "quick/nearuser/sellerInfo";



    /**
     * Only requests started after this call use the new base, and only the two methods that format
     * httpUrl are affected.
     */
    public static void setUseServerOnline(boolean useServerOnline){
        if (useServerOnline){
            httpUrl = online_url + "%s";
        } else {
            httpUrl = test_url + "%s";
        }
    }

    /**
     * The caller builds the form params; the reply arrives as a non-sticky SibuCheckMobileEvent.
     */
    public  void checkMobile(RequestParams  params, Context context) {
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            String url = String.format(httpUrl, chat_friendlist);
            client.post(context,url,params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String  s) {
                    try {
                        // Malformed JSON throws here and falls to the catch, which posts an empty
                        // event in the same shape as a success.
                        SibuCheckMobileEvent sibuCheckMobileEvent = JSON.parseObject(s, SibuCheckMobileEvent.class);
                        EventBus.getDefault().post(sibuCheckMobileEvent);
                        L.e(getClass().getName(), "查询手思好友成功=" + sibuCheckMobileEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new SibuCheckMobileEvent());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String  s, Throwable throwable) {
                    L.e(getClass().getName(), "请求失败：code" + statusCode + "headers" + headers + "string" + s);
                    EventBus.getDefault().post(new SibuCheckMobileEvent());
                }
            });
        } else {
            // Toast.makeText needs a thread with a Looper, so this offline branch expects to be
            // called from such a thread, such as the main thread.
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SibuCheckMobileEvent());
        }
        return;
    }

    /**
     * desc   : 获取用户昵称和用户中心ID
     */
    public  void chatGetUserEvent(String token,String uid,String touid,String type,Context context){
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            String url = String.format(httpUrl,user_chat);
            RequestParams params =  new RequestParams();
            params.add("token",token);
            params.add("uid",uid);
            params.add("touid",touid);
            params.add("type",type);

            // The context passed here must be an Activity, because the User-Agent builder casts
            // it.
            checkClient(client, context);
            client.get(context,url,params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String  s) {

                    try {
                        ChatGetUserEvent chatGetUserEvent = JSON.parseObject(s.toString(), ChatGetUserEvent.class);
                        // Sticky posting keeps the last ChatGetUserEvent, so a subscriber that
                        // registers after the reply still receives it, including the empty one
                        // from failure paths.
                        EventBus.getDefault().postSticky(chatGetUserEvent);
                        L.e(getClass().getName(), "2.1.4.12聊天用获取用户昵称和用户中心ID=" + chatGetUserEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new ChatGetUserEvent());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String  s, Throwable throwable) {
                    L.e(getClass().getName(), "     arg0" + statusCode + "     arg1" + headers + "    s" + s);
                    EventBus.getDefault().postSticky(new ChatGetUserEvent());
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new ChatGetUserEvent());
        }
    }

    /**
     * desc   : 获取卖家信息
     */
    public  void fastQuerySellerInfomation(String userCentIds,Context context){
        L.e(getClass().getName(),"fastQuerySellerInfomation  userCentIds="+userCentIds);
        if (XQNetWorkUtil.isNetworkAvailable(context)) {

            RequestParams params = new RequestParams();
            String url = String.format(HTTP_KG, kg_seller_fast);
            // Expects the digits-only id string that requestContactInfo builds, for example "42".
            params.add("uids", userCentIds);

            checkClient(client, context);
            client.post(context, url, params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String  s) {
                    L.e(getClass().getName(), "fastQuerySellerInfomation--onSuccess=" + s);
                    try {
                        FastQuerySellerInfomationEvent fastQuerySellerInfomationEvent = JSON.parseObject(s, FastQuerySellerInfomationEvent.class);

                        // When the response body or its list is null, contact updates are skipped
                        // but the parsed event is still posted below.
                        if (fastQuerySellerInfomationEvent.QuickBaseResponse != null) {
                            List<FastQuerySellerInfomationEvent.V2NearUserDeatailsBeanListEntity> v2NearUserDeatailsBeanListEntities = fastQuerySellerInfomationEvent.QuickBaseResponse.v2NearUserDeatailsBeanList;
                            if (v2NearUserDeatailsBeanListEntities != null) {
                                for (FastQuerySellerInfomationEvent.V2NearUserDeatailsBeanListEntity v2NearUserDeatailsBean : v2NearUserDeatailsBeanListEntities) {
                                    // The same user center id stands for a buyer (appName + id) and a seller chat partner
                                    // (appName_ShouQuan + id); both contacts take the answer.
                                    for (String appName : new String[]{SixinChatConfig.appName, SixinChatConfig.appName_ShouQuan}) {
                                        // For id 42 this visits appName + "42" and then
                                        // appName_ShouQuan + "42".
                                        String userId = appName + v2NearUserDeatailsBean.id;
                                        SixinContact sixinContact = SixinChatAPI.getInstance().getSixinContact(userId);
                                        sixinContact.setRealName(v2NearUserDeatailsBean.realName);
                                        sixinContact.setUserNick(v2NearUserDeatailsBean.nickName);
                                        // An existing display name is kept and only an empty one
                                        // is filled from the nickname, while real name, nickname,
                                        // avatar and signature are overwritten on every reply.
                                        if (TextUtils.isEmpty(sixinContact.getDisplayName())) {
                                            sixinContact.setDisplayName(v2NearUserDeatailsBean.nickName);
                                        }
                                        sixinContact.setTouxiangUrl(v2NearUserDeatailsBean.icon);
                                        sixinContact.setShowWord(v2NearUserDeatailsBean.qianming);
                                        SixinChatAPI.getInstance().updateSixinContact(sixinContact);
                                    }
                                }
                            }
                        }

                        // Posted only after all contacts are updated, so subscribers reading
                        // contacts on this event see the new values.
                        EventBus.getDefault().post(fastQuerySellerInfomationEvent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new FastQuerySellerInfomationEvent());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String  s, Throwable throwable) {
                    L.e(getClass().getName(), "fail     arg0" + statusCode + "     arg1" + headers + "    s" + s);
                    EventBus.getDefault().post(new FastQuerySellerInfomationEvent());
                }
            });
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            // This offline branch posts sticky, so the empty event also reaches subscribers that
            // register later, unlike this method's other outcomes.
            EventBus.getDefault().postSticky(new FastQuerySellerInfomationEvent());
        }
        return;

    }
    /**
     * A null argument only gets a fresh client local to this call; otherwise the header is set on
     * the passed client, which here is always the shared one.
     */
    private void checkClient(AsyncHttpClient asyncHttpClient, Context context){
        asyncHttpClient = (asyncHttpClient == null)?new AsyncHttpClient():asyncHttpClient;
        asyncHttpClient.addHeader("User-Agent", getUserAgentDate(context));
    }
    /**
     * For versionName "2.0", model "Pixel", release "10" and a 1080 by 1920 display, the result is
     * the fixed prefix followed by "2.0/1.1.1(Pixel;10;1080*1920)"; if the package lookup fails,
     * versionName stays null and appears as "null".
     */
    private static String getUserAgentDate(Context context){
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        String agentVersion = "1.1.1";
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String deviceName = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        // A non-Activity context, such as the application context, makes this cast throw
        // ClassCastException.
        WindowManager WM = ((Activity)context).getWindowManager();
        Display display = WM.getDefaultDisplay();
        // Width and height are in pixels for the current orientation, so rotating the device swaps
        // them in the header.
        int height = display.getHeight();
        int width = display.getWidth();
        StringBuilder sb = new StringBuilder();
        sb.append("acme/");
        sb.append(versionName);
        sb.append("/");
        sb.append(agentVersion);
        sb.append("(");
        sb.append(deviceName);
        sb.append(";");
        sb.append(androidVersion);
        sb.append(";");
        sb.append(width);
        sb.append("*");
        sb.append(height);
        sb.append(")");
        return sb.toString();
    }
    /**
     * Nothing is requested when the contact already has both a display name and an avatar, or when
     * canRequest returns false.
     */
    public void requestContactInfo(SixinContact sixinContact,Context mContext) {
        if ((TextUtils.isEmpty(sixinContact.getDisplayName()) || TextUtils.isEmpty(sixinContact.getTouxiangUrl())) && sixinContact.canRequest()) {
            // User ids starting with "g" are sent to the group info request instead of the seller
            // query.
            if (sixinContact.getUserid().startsWith("g")) {
                SixinChatAPI.getInstance().reqGroupGetInfo(sixinContact.getUserid());
            } else {
                // Keeps only the digits of the user id, so "ab42" becomes "42"; any digits in the
                // app-name prefix would be kept as well.
                StringBuffer uids = new StringBuffer();
                for (char ch : sixinContact.getUserid().toCharArray()) {
                    if (Character.isDigit(ch)) {
                        uids.append(ch);
                    }
                }
                ChatHttp.getInstance().fastQuerySellerInfomation(uids.toString(),mContext);
            }
        }
    }
}

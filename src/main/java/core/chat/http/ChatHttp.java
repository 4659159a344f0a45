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

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinContact;
import core.chat.http.bean.ChatGetUserEvent;
import core.chat.http.bean.FastQuerySellerInfomationEvent;
import core.chat.http.bean.SibuCheckMobileEvent;
import core.chat.log.L;
import core.chat.utils.netstate.XQNetWorkUtil;

import de.greenrobot.event.EventBus;

public class ChatHttp {

    private static String test_url = "http://203.0.113.10:8666/";
    private static String online_url = "http://shopapibeta.acme.example/";
    private static String httpUrl = online_url + "%s";

    private static AsyncHttpClient client = new AsyncHttpClient();
    public static ChatHttp chatHttp = null;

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
    private static String HTTP_KG = "http://kuaigouapi.acme.example/%s";
    private static String kg_seller_fast = "quick/nearuser/sellerInfo";



    public static void setUseServerOnline(boolean useServerOnline){
        if (useServerOnline){
            httpUrl = online_url + "%s";
        } else {
            httpUrl = test_url + "%s";
        }
    }

    public  void checkMobile(RequestParams  params, Context context) {
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            String url = String.format(httpUrl, chat_friendlist);
            client.post(context,url,params, new ChatHttp$1(this));
        } else {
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

            checkClient(client, context);
            client.get(context,url,params, new ChatHttp$2(this));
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
            params.add("uids", userCentIds);

            checkClient(client, context);
            client.post(context, url, params, new ChatHttp$3(this));
        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new FastQuerySellerInfomationEvent());
        }
        return;

    }
    private void checkClient(AsyncHttpClient asyncHttpClient, Context context){
        asyncHttpClient = (asyncHttpClient == null)?new AsyncHttpClient():asyncHttpClient;
        asyncHttpClient.addHeader("User-Agent", getUserAgentDate(context));
    }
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
        WindowManager WM = ((Activity)context).getWindowManager();
        Display display = WM.getDefaultDisplay();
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
    public void requestContactInfo(SixinContact sixinContact,Context mContext) {
        if ((TextUtils.isEmpty(sixinContact.getDisplayName()) || TextUtils.isEmpty(sixinContact.getTouxiangUrl())) && sixinContact.canRequest()) {
            if (sixinContact.getUserid().startsWith("g")) {
                SixinChatAPI.getInstance().reqGroupGetInfo(sixinContact.getUserid());
            } else {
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

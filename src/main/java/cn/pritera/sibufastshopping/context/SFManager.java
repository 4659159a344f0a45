/*
 * Lazily created singleton that joins login values with locally saved shop data. The login getters
 * delegate to LoginControl, while a private SharedPreferences file named save keeps token, bid and
 * store fields: saveLoginInfo writes token and bid, and clearToken removes them. The event
 * overloads of saveBean fill the AgentStoreBean for a given key in memory only; saveBean(Context)
 * and initBuyer move the bean under key "0" to and from the file.
 */
package cn.pritera.sibufastshopping.context;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.pritera.sibufastshopping.activity.LoginActivity;
import cn.pritera.sibufastshopping.bean.FastConfimOrderBasicInfoEvent;
import cn.pritera.sibufastshopping.bean.FastQueryBuyInfoEvent;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.manage.AgentStoreBean;
import cn.pritera.sibufastshopping.manage.AgentStoresManager;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import core.chat.api.SL;

import de.greenrobot.event.EventBus;

/**
 * <p>SFManager</p>
 * 收纳全局变量
 */
public class SFManager {

    //记录单例模式
    private static SFManager sfManager = null;

    /**
     * Caches the value last read by getTokenNoCheck; no other method reads it.
     */
    String token;
    //高大上的临时记录
    static String tmp;


    //单例模式
    private SFManager() {
    }

    public static SFManager getInstance() {
        if (sfManager == null) {
            sfManager = new SFManager();
        }
        return sfManager;
    }

    //屏幕的宽与高
    public int getWidth() {
        return MyContext.width;
    }

    public int getHeigh() {
        return MyContext.height;
    }


    /**
     * Both getToken overloads ask LoginControl, not the save file; getTokenNoCheck reads the file
     * instead.
     */
    public String getToken() {
        return LoginControl.getToken();
    }

    public String getUID() {
        return MyContext.UID;
    }

    public String getUserName(Context context) {
        return LoginControl.getUserName();
    }

    /**
     * Returns the negation of LoginControl.isLogin(), so true means no one is logged in.
     */
    public boolean CheckTokenIsEmpty(Context context) {
        return !LoginControl.isLogin();
    }

    public String getPassWrod(Context context) {
        return LoginControl.getUserPassword();
    }

    public String getToken(Context context) {
        return LoginControl.getToken();
    }

    /**
     * 第一次获取TOKEN、
     *
     * @param context
     * @return
     */
    public String getTokenNoCheck(Context context) {

        // Reads the token key from the private save file, giving "" when none is stored, and
        // caches the result in the token field.
        SharedPreferences sharedPreferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        SL.e("getToken");
        return token;
    }

    /**
     * Clears LoginControl, removes token and bid from the save file with a synchronous commit, and
     * drops the sticky LoginEvent so later EventBus subscribers no longer receive the old login.
     */
    public void clearToken(Context context) {
        LoginControl.clearLogin();
        context.getSharedPreferences("save", Context.MODE_PRIVATE).edit().remove("token").remove("bid").commit();
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
    }

    /**
     * Shows a dialog whose only button opens LoginActivity from the given context; no login state
     * is cleared here.
     */
    public void reLogin(final Context context) {
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("╮(╯▽╰)╭，可能登录时间过长，需要重新登录了")
                .setPositiveButton("召唤登录界面", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(context, LoginActivity.class);
                        context.startActivity(i);
                    }
                }).show();
    }

    /**
     * 保存商家信息--buyer
     *
     * @param map   商户的Id
     * @param event 快速下单事件
     */
    @Deprecated
    public void saveBean(String map, FastQueryBuyInfoEvent event) {
        // Writes the response image URL into both face URL fields, and copies sex and nickname,
        // into the bean stored under map; the change stays in memory only.
        AgentStoreBean bean = AgentStoresManager.getInstance().getAgentStoreMap(map);
        bean.storeFaceUrl = event.QuickBaseResponse.imgUrl;
        bean.storeOwnerFaceUrl = event.QuickBaseResponse.imgUrl;
        bean.storeOwnerSex = event.QuickBaseResponse.sex;
        bean.storeName = event.QuickBaseResponse.nickName;
    }

    /**
     * 保存查询本地信息,用于快速下单时获取收货人信息
     */
    public void saveBean(String map, FastConfimOrderBasicInfoEvent event) {
        // In memory only: city receives address and address receives detailAddress, alongside
        // consignee name and mobile.
        AgentStoreBean bean = AgentStoresManager.getInstance().getAgentStoreMap(map);
        bean.storeOwnerName = event.QuickBaseResponse.consigneeName;
        bean.getGoodPhone = event.QuickBaseResponse.consigneeMobile;
        bean.city = event.QuickBaseResponse.address;
        bean.address = event.QuickBaseResponse.detailAddress;
    }

    /**
     * 保存商家信息
     */
    public void saveBean(Context context) {
        // Writes the eight store fields of bean "0" to the save file; a null field removes its
        // key, since putString with null acts as remove.
        AgentStoreBean bean = AgentStoresManager.getInstance().getAgentStoreMap("0");

        SharedPreferences sharedPreferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("storeFaceUrl",bean.storeFaceUrl);
        editor.putString("storeOwnerFaceUrl",bean.storeOwnerFaceUrl);
        editor.putString("storeOwnerSex",bean.storeOwnerSex);
        editor.putString("storeName",bean.storeName);
        editor.putString("storeOwnerName", bean.storeOwnerName);
        editor.putString("getGoodPhone", bean.getGoodPhone);
        editor.putString("city", bean.city);
        editor.putString("address",bean.address);
        editor.commit();
    }

    /**
     * 初始化商家信息--buyer
     */
    public void initBuyer(Context context) {
        // Reverses saveBean(Context), reloading the same eight keys into bean "0" and using "" for
        // any key that is missing.
        AgentStoreBean bean = AgentStoresManager.getInstance().getAgentStoreMap("0");

        SharedPreferences sharedPreferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);

        bean.storeFaceUrl = sharedPreferences.getString("storeFaceUrl","");
        bean.storeOwnerFaceUrl = sharedPreferences.getString("storeOwnerFaceUrl","");
        bean.storeOwnerSex = sharedPreferences.getString("storeOwnerSex","");
        bean.storeName = sharedPreferences.getString("storeName","");
        bean.storeOwnerName = sharedPreferences.getString("storeOwnerName", "");
        bean.getGoodPhone = sharedPreferences.getString("getGoodPhone", "");
        bean.city = sharedPreferences.getString("city", "");
        bean.address = sharedPreferences.getString("address","");
    }

    public String getBid(Context context) {
        return LoginControl.getUserBid();
    }

    /**
     * 暂时保存手机号
     */
    public void setTEMPPhone(String phone) {
        // Stored in the static tmp field: overwrites the previous phone, is shared by all callers,
        // and is lost when the process ends.
        tmp = phone;
    }

    /**
     * 获取保存的手机号
     */
    public String getTEMPPhone() {
        return tmp;
    }

    /**
     * 登录
     */
    public void login(String userName, String password, Context context) {
        // Passes the credentials to FastShoppingHttp.login together with the fixed argument "1".
        FastShoppingHttp.login(userName, password, "1", context);
    }

    public void login(Context context) {
        // Logs in again with the user name and password that LoginControl currently holds.
        login(getUserName(context), getPassWrod(context), context);

    }


    /**
     * 保存登录信息
     */
    public void saveLoginInfo(LoginEvent events, Context context) {
        // Stores token and bid from the response in the save file that getTokenNoCheck and
        // clearToken use; LoginControl is not updated here.
        SharedPreferences sharedPreferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", events.quickBaseResponse.token);
        editor.putString("bid", events.quickBaseResponse.bid);
        editor.commit();
    }
}

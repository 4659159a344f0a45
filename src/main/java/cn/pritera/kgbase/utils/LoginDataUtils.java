/*
 * Keeps the logged-in user's data as a JSON string, and the time it was saved, in preferences
 * through DLSPUtil under the keys userInfo and token_time. A login counts as valid only while that
 * time is nonzero and no more than seven days old. Reads fall back to an object with an empty
 * token and uid when the login has expired or the stored JSON cannot be parsed.
 */
package cn.pritera.kgbase.utils;

import android.content.Context;

import cn.pritera.kgbase.event.LoadingCheckWheaterCodeEvent;

import com.alibaba.fastjson.JSON;

import core.util.DLSPUtil;

public class LoginDataUtils {
    //token 有效时间 设定为7天
    public static final long tokenEffectiveTime = 1000L * 60 * 60 * 24 * 7;

    public static LoadingCheckWheaterCodeEvent getUserInfo(Context context) {
        if (!hasLogin(context))
            return new LoadingCheckWheaterCodeEvent().setToken("").setUid("");
        String info = DLSPUtil.getString(context, "userInfo", "");
        LoadingCheckWheaterCodeEvent userBaseModel = null;
        try {
            userBaseModel = JSON.parseObject(info, LoadingCheckWheaterCodeEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers both a parse exception and parsing that returns null.
        if (null == userBaseModel) {
            userBaseModel = new LoadingCheckWheaterCodeEvent().setToken("").setUid("");
        }
        return userBaseModel;
    }

    public static void clear(Context context) {
        DLSPUtil.saveLong(context, "token_time", 0L);
        DLSPUtil.saveString(context, "userInfo", "");
    }

    public static void saveUserInfo(Context context, String userInfo) {
        DLSPUtil.saveString(context, "userInfo", userInfo);
        DLSPUtil.saveLong(context, "token_time", System.currentTimeMillis());
    }


    public static void saveUserInfo(Context context, LoadingCheckWheaterCodeEvent userModel) {
        DLSPUtil.saveString(context, "userInfo", JSON.toJSONString(userModel));
        DLSPUtil.saveLong(context, "token_time", System.currentTimeMillis());
    }

    public static boolean hasLogin(Context context) {
        long nowTime = System.currentTimeMillis();
        long saveTime = DLSPUtil.getLong(context, "token_time", 0L);
        // Zero means nothing was saved or clear was called. For example, with data saved on day 0
        // and checked on day 8, the difference exceeds the limit and this returns false.
        return !(saveTime == 0) && nowTime - saveTime <= tokenEffectiveTime;
    }

    public static void resetToken(Context context) {
        if (!hasLogin(context))
            return;
        LoadingCheckWheaterCodeEvent userInfo = getUserInfo(context);
        userInfo.token = "";
        String jsonString = JSON.toJSONString(userInfo);
        // Saving stamps token_time with the current time, so blanking the token also restarts the
        // seven-day window.
        saveUserInfo(context,jsonString);
    }


}

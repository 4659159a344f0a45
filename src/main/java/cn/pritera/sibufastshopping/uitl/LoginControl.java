/*
 * Keeps the login session (token, user name, password, password score and bid) in static fields
 * backed by the private "login" preferences file. Each saver writes both the field and the file
 * and ignores empty input. Each getter returns the field and reloads it from the file only while
 * the field is empty, so values come back after a process restart. init must run before any other
 * call, because every read and write fetches the preferences helper by the PRFS_LOGIN name passed
 * to it there. isLogin rests on the token alone.
 */
package cn.pritera.sibufastshopping.uitl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.pritera.sibufastshopping.activity.LoginActivity;

import core.chat.api.SL;
import core.chat.utils.ABPrefsUtil;

public class LoginControl {
    /**
     * In-memory copies of the stored values; null or empty means "not loaded yet" and sends the
     * getter back to preferences.
     */
    private static String userToken;
    private static String userName;
    private static String userPsw;
    private static String userPswScore;
    private static String userBid;
    private static Context mcontext;
    /**
     * Preference file name and key names; changing any of them leaves values already stored under
     * the old name unread.
     */
    private static String PRFS_LOGIN = "login";
    private static String PRFS_LOGIN_TOKEN = "token";
    private static String PRFS_LOGIN_USERNAME = "username";
    private static String PRFS_LOGIN_USERPSW = "userpsw";
    private static String PRFS_LOGIN_USERPSWSCORE = "userpswscore";
    private static String PRFS_LOGIN_USERBID = "userbid";

    public static void init(Context mcontext) {
        LoginControl.mcontext = mcontext;

        ABPrefsUtil.init(mcontext, PRFS_LOGIN, Context.MODE_PRIVATE);
    }


    /**
     * A null or empty token is skipped, so passing "" cannot erase a stored token; clearLogin is
     * the way to remove it.
     */
    public static void saveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            userToken = token;
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_TOKEN, token).commit();
        }
    }

    public static void saveUserName(String username) {
        if (!TextUtils.isEmpty(username)) {
            userName = username;
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERNAME, username).commit();
        }
    }

    public static void saveUserPassword(String userPassword) {
        if (!TextUtils.isEmpty(userPassword)) {
            userPsw = userPassword;
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERPSW, userPassword).commit();
        }
    }

    public static void saveUserPswScore(String userPasswordScore) {
        if (!TextUtils.isEmpty(userPasswordScore)) {
            userPswScore = userPasswordScore;
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERPSWSCORE, userPasswordScore).commit();
        }
    }

    public static void saveUserBid(String userbid) {
        if (!TextUtils.isEmpty(userbid)) {
            userBid = userbid;
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERBID, userbid).commit();
        }
    }


    /**
     * A missing key yields "", which leaves the field empty, so each call re-reads preferences
     * until a token is saved.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(userToken)) {
            userToken = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_TOKEN, "");
        }
        SL.e("LoginControl--getToken");
        return userToken;
    }

    public static String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_USERNAME, "");
        }
        return userName;
    }

    public static String getUserPassword() {
        if (TextUtils.isEmpty(userPsw)) {
            userPsw = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_USERPSW, "");
        }
        return userPsw;
    }

    public static String getUserPswScore() {
        if (TextUtils.isEmpty(userPswScore)) {
            userPswScore = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_USERPSWSCORE, "");
        }
        return userPswScore;
    }

    public static String getUserBid() {
        if (TextUtils.isEmpty(userBid)) {
            // Unlike the other getters, this returns "0" rather than "" when nothing is stored.
            userBid = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_USERBID, "0");
        }
        return userBid;
    }

    /**
     * Logged in means a non-empty token. For example, after saveToken("abc") this returns true,
     * and after clearLogin it returns false until another token is saved.
     */
    public static boolean isLogin() {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks the helper and its editor before clearing. Nulling the fields afterwards makes the
     * getters re-read the cleared file and fall back to their defaults.
     */
    public static void clearLogin() {
        if (ABPrefsUtil.getPrefsUtil(PRFS_LOGIN) != null && ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).editor != null) {
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).editor.clear().commit();
        }
        userToken = userName = userPsw = userPswScore = userBid = null;
    }

    /**
     * The button opens the login screen and, when the context is an Activity, finishes it,
     * removing that page from the back stack.
     */
    public static void showLoginDialog(final Context context) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("没有登录？").setPositiveButton("召唤登录界面",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        LoginActivity.jumpLoginActivity(context);
                        if (context instanceof Activity) {
                            Activity act = (Activity) context;
                            act.finish();
                        }
                    }
                }).show();
    }
}

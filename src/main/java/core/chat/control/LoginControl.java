/*
 * Keeps the login token, user name, password, password score and user id both in static fields and
 * in the "login" preferences reached through ABPrefsUtil. init registers those preferences under
 * that name, and every later save or get looks them up by it, so init must run first. A save with
 * a usable value sets the field and commits at once. Getters serve the field and reread
 * preferences when it is null or empty, except getUserId, which always rereads.
 */
package core.chat.control;

import android.content.Context;
import android.text.TextUtils;

import core.chat.utils.ABPrefsUtil;

public class LoginControl {

    private static String PRFS_LOGIN = "login";
    private static String PRFS_LOGIN_TOKEN = "token";
    private static String PRFS_LOGIN_USERNAME = "username";
    private static String PRFS_LOGIN_USERPSW = "userpsw";
    private static String PRFS_LOGIN_USERPSWSCORE = "userpswscore";
    /** The user id (bid) that cn.pritera.sibufastshopping.uitl.LoginControl saves at login. */
    private static String PRFS_LOGIN_USERID = "userbid";

    private static Context mcontext;
    private static String userToken;
    private static String userName;
    private static String userPsw;
    private static String userPswScore;
    private static String userId;

    public static void init(Context context) {
        LoginControl.mcontext = context;
        ABPrefsUtil.init(mcontext, PRFS_LOGIN, 0);
    }

    /**
     * Unlike the name, password and id savers, this has no emptiness check, so saving an empty
     * token makes isLogin report logged out.
     */
    public static void saveToken(String token) {
        userToken = token;
        ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_TOKEN, token).commit();
    }

    /**
     * Null or empty names are ignored, leaving the cached and stored name unchanged; the password
     * and id savers behave the same way.
     */
    public static void saveUserName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            LoginControl.userName = userName;
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERNAME, userName).commit();
        }
    }

    public static void saveUserPassword(String userPassword) {
        if (!TextUtils.isEmpty(userPassword)) {
            userPsw = userPassword;
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERPSW, userPassword).commit();
        }
    }

    public static void saveUserPswScore(String userPasswordScore) {
        userPswScore = userPasswordScore;
        ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERPSWSCORE, userPasswordScore).commit();
    }

    public static void saveUserid(String userid) {
        if (!TextUtils.isEmpty(userid)) {
            userId = userid;
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERID, userid).commit();
        }
    }

    public static String getToken() {

        // The field works as a cache that is refilled from preferences only while it is null or
        // empty, such as after clearLogin, with "" as the fallback.
        if (TextUtils.isEmpty(userToken)) {
            userToken = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_TOKEN, "");
        }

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

    /** Read each time, since the other LoginControl writes and clears it: empty when nobody is logged in. */
    public static String getUserId() {
        userId = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_USERID, "");
        return userId;
    }

    /**
     * Being logged in depends only on a non-empty token; the name, password and id are not
     * checked.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * The fields are nulled first so the getters fall back to preferences. The stored values are
     * then cleared and committed, a step skipped when the prefs util or its editor is missing.
     */
    public static void clearLogin() {
        userId = null;
        userName = null;
        userPsw = null;
        userPswScore = null;
        userToken = null;
        if (ABPrefsUtil.getPrefsUtil(PRFS_LOGIN) != null
                && ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).editor != null) {
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).editor.clear().commit();
        }
    }
}

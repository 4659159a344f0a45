package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push client (its client talks to the vendor's push servers, which can't be
 * had here): the calls the app makes, doing nothing.
 */
public class JPushInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void stopPush(Context context) {
    }
}

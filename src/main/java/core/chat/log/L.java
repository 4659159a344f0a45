/*
 * Wraps android.util.Log so every call passes the debug switch; String.valueOf turns a null
 * message into "null" instead of handing null to Log.
 */
package core.chat.log;

import android.util.Log;

/**
 * The app's log: writes to Android's log while debug is on.
 */
public class L {
    public static boolean debug = true;
    private static final String TAG = "kuaigou";

    public static void e(String msg) {
        // The one-argument form logs under the app's fixed tag.
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable e) {
        if (debug) {
            Log.e(tag, String.valueOf(e), e);
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}

/*
 * Logs at error, info and verbose level through android.util.Log, only while isDebug is true. The
 * one-argument e uses the tag "sixin".
 */
package core.chat.api;

import android.util.Log;

/**
 * The chat library's log: writes to Android's log while isDebug is on.
 */
public class SL {
    /**
     * This is a public mutable switch, and setting it to false silences every method here.
     */
    public static boolean isDebug = true;
    private static final String TAG = "sixin";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into "null", so passing null still logs.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, String.valueOf(msg));
        }
    }
}

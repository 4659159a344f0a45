package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK (its platforms talk to the vendors' servers): nothing to set up.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }
}

/*
 * Reports the device's Android API level.
 */
package cn.pritera.sibufastshopping.uitl;

import android.os.Build;

/**
 * Device facts.
 */
public class ToolUtil {

    public static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}

package core.chat.log;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * Toasts: s shows a short one, ds a developer's hint (only while L.debug is on), show one that
 * stays for the given milliseconds.
 */
public class T {

    public static void s(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void ds(Context context, String msg) {
        if (L.debug) {
            s(context, "开发提示：" + msg);
        }
    }

    public static void show(Context context, String msg, int ms) {
        if (context == null) {
            return;
        }
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, ms);
    }
}

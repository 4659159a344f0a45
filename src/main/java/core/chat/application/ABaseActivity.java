package core.chat.application;

import android.app.Activity;

import core.chat.log.L;

/**
 * Base activity of the host's own screens: a log tag named after the class and le(String) to log
 * under it.
 */
public class ABaseActivity extends Activity {
    public String TAG = getClass().getSimpleName();

    public void le(String msg) {
        L.e(TAG, msg);
    }
}

package core.chat.application;

import android.app.Activity;

import core.chat.log.L;

/**
 * Base activity of the chat screens (they use the framework's fragment manager): a log tag named
 * after the class and le(String) to log under it.
 */
public class ABaseFragmentActivity extends Activity {
    public String TAG = getClass().getSimpleName();

    public void le(String msg) {
        L.e(TAG, msg);
    }
}

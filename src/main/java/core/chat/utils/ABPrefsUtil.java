/*
 * Keeps one wrapper per SharedPreferences file name in a static map, so a file opened by init can
 * be fetched by name anywhere; reads go straight to the preferences, and writes collect in one
 * shared editor until commit.
 */
package core.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Named SharedPreferences files: init opens one, getPrefsUtil finds it again (null if it was never
 * opened); putString chains into commit().
 */
public class ABPrefsUtil {
    private static final Map<String, ABPrefsUtil> prefsUtils = new HashMap<>();

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    private ABPrefsUtil(SharedPreferences prefs) {
        this.prefs = prefs;
        // One editor lives as long as the wrapper, so every putString before a commit, from any
        // caller, is written together.
        this.editor = prefs.edit();
    }

    public static synchronized void init(Context context, String prefsName, int mode) {
        // A second init with the same name replaces the wrapper; edits not yet committed stay with
        // the old wrapper's editor.
        prefsUtils.put(prefsName, new ABPrefsUtil(context.getSharedPreferences(prefsName, mode)));
    }

    public static synchronized ABPrefsUtil getPrefsUtil(String prefsName) {
        return prefsUtils.get(prefsName);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public ABPrefsUtil putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }
}

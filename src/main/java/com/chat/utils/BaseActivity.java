package com.chat.utils;

import android.app.Activity;

import core.chat.log.L;

/**
 * Base activity of the shopping screens: a log tag named after the class and le(String) to log
 * under it.
 */
public class BaseActivity extends Activity {
    public String TAG = getClass().getSimpleName();

    public void le(String msg) {
        L.e(TAG, msg);
    }
}

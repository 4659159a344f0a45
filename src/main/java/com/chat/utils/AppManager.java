package com.chat.utils;

import android.content.Context;

/**
 * Closes the app: finishes every live activity (the stack is core.chat.manager.AppManager's).
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void AppExit(Context context) {
        core.chat.manager.AppManager.getAppManager().finishAllActivity();
    }
}

/*
 * Sets up process-wide state when the app starts: it keeps the static instance, initialises the
 * image loader, and registers activity lifecycle hooks that feed AppManager's stack.
 */
package core.chat.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.pritera.sibufastshopping.uitl.ImageLoaderUtil;
import core.chat.manager.AppManager;

/**
 * Base of the app's Application: keeps the instance for getInstance(), sets up the image loader and
 * keeps AppManager's activity stack as activities are created, resumed and destroyed.
 */
public class ABApplication extends Application {
    private static ABApplication instance;

    public static ABApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first in onCreate, so getInstance returns null only before the
        // Application has been created.
        instance = this;
        ImageLoaderUtil.initImageLoader2(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume also calls addActivity, which moves an activity already in the list to
                // the top, so the current activity is the one last resumed, not the one last
                // created.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy keeps finished activities out of the stack; the remaining
                // callbacks need no action.
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}

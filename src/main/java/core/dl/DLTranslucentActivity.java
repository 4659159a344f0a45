/*
 * Runs either as an ordinary Android activity or as a plugin activity driven by a host proxy, and
 * mFrom picks the mode. In mode 0 every override calls the framework superclass; otherwise view,
 * window, resource and finish calls go to mProxyActivity, and most lifecycle and input callbacks
 * do nothing. In hosted mode attach must run before onCreate, because onCreate builds the plugin
 * manager from `that` and getPackageName reads mPluginPackage. The plugin start, stop and bind
 * helpers fill in the plugin package when hosted, then pass `that` as context to DLPluginManager.
 */
package core.dl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import core.chat.log.L;
import core.chat.log.T;
import core.dl.internal.DLActivityManager;
import core.dl.internal.DLIntent;
import core.dl.internal.DLPluginManager;
import core.dl.internal.DLPluginPackage;

public class DLTranslucentActivity extends Activity implements DLPlugin {

    /**
     * Context used by the plugin-manager calls and by t(); attach sets it to the proxy, and
     * direct-mode onCreate sets it to this.
     */
    public Activity that;
    // 0: started directly (internal), 1: hosted by a proxy activity (external)
    public int mFrom = 0;

    public String TAG = this.getClass().getName();

    /**
     * Target of every forwarded call in hosted mode; in direct mode onCreate points it at this.
     */
    public Activity mProxyActivity;
    public DLPluginManager mPluginManager;
    /**
     * Set only by attach, so in direct mode it stays unset and only hosted-mode code reads it.
     */
    public DLPluginPackage mPluginPackage;

    /**
     * Defaults to true and is only read and written through isBackFinish and setBackFinish here.
     */
    public boolean backFinish = true;

    public void le(final String msg){
        L.e(TAG, msg);
    }

    public void t(final String msg){
        T.ds(that, msg);
    }

    @Override
    public Activity getThat() {
        return that;
    }

    @Override
    public void attach(Activity proxyActivity, DLPluginPackage pluginPackage) {
        L.e(TAG,"attach: proxyActivity= " + proxyActivity);
        mProxyActivity = proxyActivity;
        that = mProxyActivity;
        this.mPluginPackage = pluginPackage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The mode is read from the key "extra.from" and falls back to 0 when the key is missing;
        // with no bundle the field default 0 stays.
        if (savedInstanceState != null) {
            mFrom = savedInstanceState.getInt("extra.from", 0);
        }
        // Only a directly started activity calls super.onCreate; a hosted one skips it and keeps
        // the proxy and context that attach set.
        if (mFrom == 0) {
            super.onCreate(savedInstanceState);
            mProxyActivity = this;
            that = mProxyActivity;
        }
        // Needs `that` to be non-null already, which is why attach has to precede onCreate for a
        // hosted plugin.
        mPluginManager = DLPluginManager.getInstance(that);
        // Registered in both modes; onDestroy removes the same instance.
        DLActivityManager.getInstance().addActivity(this);
        // The log labels any nonzero mode as external.
        L.e(TAG,"onCreate: from= " + (mFrom == 0 ? "DLConstants.FROM_INTERNAL" : "FROM_EXTERNAL"));
    }

    @Override
    public boolean isBackFinish() {
        return backFinish;
    }

    @Override
    public void setBackFinish(boolean backFinish) {
        this.backFinish = backFinish;
    }

    @Override
    public void setContentView(View view) {
        // Content views are placed in the proxy's window when hosted, because that is the window
        // actually on screen.
        if (mFrom == 0) {
            super.setContentView(view);
        } else {
            mProxyActivity.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (mFrom == 0) {
            super.setContentView(view, params);
        } else {
            mProxyActivity.setContentView(view, params);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (mFrom == 0) {
            super.setContentView(layoutResID);
        } else {
            mProxyActivity.setContentView(layoutResID);
        }
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        if (mFrom == 0) {
            super.addContentView(view, params);
        } else {
            mProxyActivity.addContentView(view, params);
        }
    }

    @Override
    public View findViewById(int id) {
        return mFrom == 0 ? super.findViewById(id) : mProxyActivity
                .findViewById(id);
    }

    @Override
    public Intent getIntent() {
        return mFrom == 0 ? super.getIntent() : mProxyActivity
                .getIntent();
    }

    @Override
    public ClassLoader getClassLoader() {
        return mFrom == 0 ? super.getClassLoader()
                : mProxyActivity.getClassLoader();
    }

    @Override
    public Resources getResources() {
        return mFrom == 0 ? super.getResources() : mProxyActivity
                .getResources();
    }

    /**
     * When hosted, this reports the plugin's package name from mPluginPackage, not the host's
     * package.
     */
    @Override
    public String getPackageName() {
        return mFrom == 0 ? super.getPackageName()
                : mPluginPackage.packageName;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return mFrom == 0 ? super.getLayoutInflater() : mProxyActivity
                .getLayoutInflater();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mFrom == 0 ? super.getMenuInflater() : mProxyActivity.getMenuInflater();
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return mFrom == 0 ? super.getSharedPreferences(name, mode) : mProxyActivity.getSharedPreferences(name, mode);
    }

    @Override
    public Context getApplicationContext() {
        return mFrom == 0 ? super.getApplicationContext() : mProxyActivity
                .getApplicationContext();

    }

    @Override
    public WindowManager getWindowManager() {
        return mFrom == 0 ? super.getWindowManager() : mProxyActivity
                .getWindowManager();
    }

    @Override
    public Window getWindow() {
        return mFrom == 0 ? super.getWindow() : mProxyActivity
                .getWindow();
    }

    @Override
    public Object getSystemService(String name) {
        return mFrom == 0 ? super.getSystemService(name) : mProxyActivity
                .getSystemService(name);
    }

    @Override
    public void finish() {
        // A hosted plugin closes by finishing its proxy.
        if (mFrom == 0) {
            super.finish();
        } else {
            mProxyActivity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When hosted, back presses are ignored here, so nothing happens unless the proxy handles
        // them itself.
        if (mFrom == 0) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the superclass only in direct mode.
        if (mFrom == 0) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        if (mFrom == 0) {
            super.onStart();
        }
    }

    @Override
    public void onRestart() {
        if (mFrom == 0) {
            super.onRestart();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false when hosted reports the key as not consumed.
        if (mFrom == 0) {
            return super.onKeyDown(keyCode, event);
        } else {
            return false;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (mFrom == 0) {
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Hosted plugins save no state through the superclass.
        if (mFrom == 0) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (mFrom == 0) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void onResume() {
        if (mFrom == 0) {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mFrom == 0) {
            super.onPause();
        }
    }

    @Override
    public void onStop() {
        if (mFrom == 0) {
            super.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistration runs in both modes, before the direct-mode super call.
        L.e("DL", "onDestroy:"+ this);
        DLActivityManager.getInstance().removeActivity(this);
        if (mFrom == 0) {
            super.onDestroy();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFrom == 0) {
            // Returning false when hosted reports the touch as not consumed.
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mFrom == 0) {
            return super.onKeyUp(keyCode, event);
        } else {
            return false;
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        if (mFrom == 0) {
            super.onWindowAttributesChanged(params);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mFrom == 0) {
            super.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true when hosted lets the menu be shown without building any items here.
        if (mFrom == 0) {
            return super.onCreateOptionsMenu(menu);
        } else {
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mFrom == 0) {
            return super.onOptionsItemSelected(item);
        } else {
            // Returning false when hosted leaves the item unhandled.
            return false;
        }
    }

    /**
     * Passes -1 as the request code for a plain start with no result expected.
     */
    public int startPluginActivity(DLIntent dlIntent) {
        return startPluginActivityForResult(dlIntent, -1);
    }

    public int startPluginActivityForResult(DLIntent dlIntent, int requestCode) {
        // Only a hosted plugin whose intent names no package gets one: with
        // mPluginPackage.packageName "p.x", an intent with null package is sent as "p.x". In
        // direct mode, or when a package is already set, the intent is passed on unchanged.
        if (mFrom == DLPluginManager.FROM_EXTERNAL
                && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.startPluginActivityForResult(that, dlIntent,
                requestCode);
    }

    /**
     * Applies the same package fill-in rule as startPluginActivityForResult before delegating.
     */
    public int startPluginService(DLIntent dlIntent) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL
                && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.startPluginService(that, dlIntent);
    }

    /**
     * Uses the same fill-in rule, so stop resolves to the same plugin package as start.
     */
    public int stopPluginService(DLIntent dlIntent) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL
                && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.stopPluginService(that, dlIntent);
    }

    /**
     * Passes conn and flags through unchanged after the package fill-in.
     */
    public int bindPluginService(DLIntent dlIntent, ServiceConnection conn,
                                 int flags) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL
                && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.bindPluginService(that, dlIntent, conn, flags);
    }

    /**
     * Fills in the package so unbinding targets the same plugin that bindPluginService used.
     */
    public int unBindPluginService(DLIntent dlIntent, ServiceConnection conn) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL
                && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.unBindPluginService(that, dlIntent, conn);
    }
}

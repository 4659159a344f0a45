/*
 * Runs a plugin activity in one of two modes chosen by mFrom. When mFrom is 0 it is an ordinary
 * Android activity, and its Activity callbacks and getters defer to super. Otherwise it lives
 * inside a proxy Activity supplied through attach: view, window, resource, intent and finish calls
 * are forwarded to that proxy, and most lifecycle and input callbacks do nothing. The field that
 * names whichever activity really owns the window, this itself or the proxy, and it is the context
 * handed to the plugin manager. Plugin activity and service requests go through DLPluginManager,
 * filling in this plugin's package when the intent names none.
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

/**
 * 插件 Activity 基类：独立运行时自身即 that，由代理启动时调用转发给代理 Activity
 */

public class DLActivity extends Activity implements DLPlugin {

    public static final long serialVersionUID = 0L;
    /**
     * Taken from the runtime class, so a subclass logs under its own name rather than this base
     * class's.
     */
    public String TAG = getClass().getName();

    // 0: 内部启动；1: 由代理 Activity 以插件方式启动
    public int mFrom = 0;

    /**
     * In standalone mode onCreate points this at the activity itself, so forwarding code can treat
     * both modes alike.
     */
    public Activity mProxyActivity;

    public DLPluginManager mPluginManager;

    /**
     * Only set by attach; getPackageName and the startPlugin/service helpers dereference it in
     * proxy mode, so attach must run first.
     */
    public DLPluginPackage mPluginPackage;

    /**
     * 表示当前anotherActivity最终代表的anotherActivity
     * 该anotherActivity不一定是DLActivity，可能是代理anotherActivity
     */
    public Activity that;
    /**
     * Defaults to true and is only read and written through isBackFinish and setBackFinish;
     * nothing else in this class consults it.
     */
    public boolean backFinish = true;

    public void le(String msg) {
        L.e(TAG, msg);
    }

    public void t(String msg) {
        // Passes that rather than this, so in proxy mode the proxy is the context used.
        T.ds(that, msg);
    }

    @Override
    public Activity getThat() {
        return that;
    }

    @Override
    public void attach(Activity proxyActivity, DLPluginPackage pluginPackage) {
        L.d(TAG, "attach: proxyActivity= " + proxyActivity);
        this.mProxyActivity = proxyActivity;
        this.that = mProxyActivity;
        this.mPluginPackage = pluginPackage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The mode can only change here, from a saved bundle's "extra.from" entry; with no bundle
        // mFrom keeps its current value, 0 by default.
        if (savedInstanceState != null) {
            mFrom = savedInstanceState.getInt("extra.from", 0);
        }
        // super.onCreate runs only in standalone mode; in proxy mode the proxy owns the real
        // lifecycle, so calling it here would act on a window-less activity.
        if (mFrom == 0) {
            super.onCreate(savedInstanceState);
            mProxyActivity = this;
            that = mProxyActivity;
        }
        // In proxy mode that must already hold the proxy from attach, otherwise the manager is
        // requested with a null context.
        mPluginManager = DLPluginManager.getInstance(that);
        // Registered in both modes; onDestroy removes it again, also in both modes.
        DLActivityManager.getInstance().addActivity(this);
        L.d(TAG, "onCreate: from= " + (mFrom == 0 ? "DLConstants.FROM_INTERNAL" : "FROM_EXTERNAL"));
    }

    @Override
    public boolean isBackFinish() {
        return backFinish;
    }

    @Override
    public void setBackFinish(boolean finish) {
        backFinish = finish;
    }

    @Override
    public void setContentView(View view) {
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
    public View findViewById(int resourceId) {
        return mFrom == 0 ? super.findViewById(resourceId) : mProxyActivity.findViewById(resourceId);
    }

    @Override
    public Intent getIntent() {
        return mFrom == 0 ? super.getIntent() : mProxyActivity.getIntent();
    }

    @Override
    public ClassLoader getClassLoader() {
        return mFrom == 0 ? super.getClassLoader() : mProxyActivity.getClassLoader();
    }

    @Override
    public Resources getResources() {
        return mFrom == 0 ? super.getResources() : mProxyActivity.getResources();
    }

    @Override
    public String getPackageName() {
        return mFrom == 0 ? super.getPackageName() : mPluginPackage.packageName;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return mFrom == 0 ? super.getLayoutInflater() : mProxyActivity.getLayoutInflater();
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
        return mFrom == 0 ? super.getApplicationContext() : mProxyActivity.getApplicationContext();
    }

    @Override
    public WindowManager getWindowManager() {
        return mFrom == 0 ? super.getWindowManager() : mProxyActivity.getWindowManager();
    }

    @Override
    public Window getWindow() {
        return mFrom == 0 ? super.getWindow() : mProxyActivity.getWindow();
    }

    @Override
    public Object getSystemService(String name) {
        return mFrom == 0 ? super.getSystemService(name) : mProxyActivity.getSystemService(name);
    }

    @Override
    public void finish() {
        if (mFrom == 0) {
            super.finish();
        } else {
            mProxyActivity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFrom == 0) {
            super.onBackPressed();
        }
        // 子类需要重写onBackPress方法，再此处理
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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

    /**
     * Returning false in proxy mode reports the key as unhandled; the same holds for onKeyUp and
     * onTouchEvent below.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFrom == 0 ? super.onKeyDown(keyCode, event) : false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (mFrom == 0) {
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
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
        DLActivityManager.getInstance().removeActivity(this);
        if (mFrom == 0) {
            super.onDestroy();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mFrom == 0 ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mFrom == 0 ? super.onKeyUp(keyCode, event) : false;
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
        return mFrom == 0 ? super.onCreateOptionsMenu(menu) : true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mFrom == 0 ? super.onOptionsItemSelected(item) : false;
    }


    /**
     * Uses -1 as the request code, which Android's activity API treats as starting without
     * expecting a result.
     */
    public int startPluginActivity(DLIntent dlIntent) {
        return startPluginActivityForResult(dlIntent, -1);
    }

    public int startPluginActivityForResult(DLIntent dlIntent, int requestCode) {
        // Only in external mode, and only when the caller left the package unset, is the intent
        // stamped with this plugin's package. For example, an intent with no package issued from
        // plugin "p" is sent as one for "p", while one naming another package is left unchanged.
        if (mFrom == DLPluginManager.FROM_EXTERNAL && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        // Launches from that, so in proxy mode the proxy, not this window-less instance, is the
        // starting context.
        return mPluginManager.startPluginActivityForResult(that, dlIntent, requestCode);
    }

    /**
     * Same package defaulting as startPluginActivityForResult, then handed to the manager with
     * that as the context.
     */
    public int startPluginService(DLIntent dlIntent) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.startPluginService(that, dlIntent);
    }

    public int stopPluginService(DLIntent dlIntent) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.stopPluginService(that, dlIntent);
    }

    /**
     * The connection and flags are passed through unchanged; only the intent's package may be
     * filled in first.
     */
    public int bindPluginService(DLIntent dlIntent, ServiceConnection connection, int flags) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.bindPluginService(that, dlIntent, connection, flags);
    }

    /**
     * Fills in the package the same way as bindPluginService, so an intent built the same way for
     * both calls names the same package.
     */
    public int unBindPluginService(DLIntent dlIntent, ServiceConnection connection) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL && dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(mPluginPackage.packageName);
        }
        return mPluginManager.unBindPluginService(that, dlIntent, connection);
    }
}

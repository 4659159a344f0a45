/*
 * Lets one activity class run either as an ordinary Android activity or as a plugin hosted inside
 * another activity, switching on mFrom. When mFrom is 0, each override falls through to the
 * framework's own Activity behaviour. Otherwise, window, view, resource and finish calls are
 * forwarded to the proxy activity given through attach, and most lifecycle and input callbacks do
 * nothing or return fixed values. The proxy, held as both mProxyActivity and that, is the context
 * for toasts, the plugin manager and every plugin start, stop and bind request. Each instance
 * registers with DLActivityManager in onCreate and unregisters in onDestroy.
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

public class DLSingleTaskActivity extends Activity implements DLPlugin {
    // 0: started directly, 1: hosted by a proxy activity
    public int mFrom;
    /**
     * Obtained in onCreate with that as its context, so it is null until onCreate has run, and
     * every plugin start, stop and bind method below dereferences it.
     */
    public DLPluginManager mPluginManager;
    /**
     * Starts true and is only read or written through isBackFinish and setBackFinish; nothing else
     * in this class acts on it.
     */
    public boolean backFinish;


    /**
     * Set only by attach; in hosted mode getPackageName and the plugin request methods read its
     * packageName, so attach must come before them.
     */
    public DLPluginPackage mPluginPackage;
    public Activity mProxyActivity;
    /**
     * Always refers to the same activity as mProxyActivity: this when running directly, or the
     * host after attach.
     */
    public Activity that;

    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    public String TAG = this.getClass().getName();

    public DLSingleTaskActivity() {
        super();
        mFrom = 0;
        backFinish = true;
    }

    public void le(String msg) {
        L.e(TAG, msg);
    }

    public void t(String msg) {
        // Relies on that having been set by attach or onCreate; before either, the toast gets a
        // null context.
        T.ds(that, msg);
    }
     
    @Override
    public Activity getThat() {
        return that;
    }

    @Override
    public void attach(Activity proxyActivity, DLPluginPackage pluginPackage) {
        L.e(TAG, "attach: proxyActivity= " + proxyActivity);
        mProxyActivity = proxyActivity;
        that = mProxyActivity;
        mPluginPackage = pluginPackage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A restored state may carry the mode under extra.from, which defaults to 0 (direct) when
        // absent, so a re-created instance keeps its mode.
        if (savedInstanceState != null) {
            mFrom = savedInstanceState.getInt("extra.from", 0);
        }
    
        // Only direct mode runs the framework onCreate and makes itself the proxy; in hosted mode
        // mProxyActivity and that must already have been set by attach.
        if (mFrom == 0) {
            super.onCreate(savedInstanceState);
            mProxyActivity = this;
            that = mProxyActivity;
        }
    
        // Must follow the assignment of that, either above or in attach, because the manager is
        // obtained with that as its context.
        mPluginManager = DLPluginManager.getInstance(that);
        DLActivityManager.getInstance().addActivity(this);

        L.e(TAG, "onCreate: from= " + (mFrom == 0 ? "DLConstants.FROM_INTERNAL" : "FROM_EXTERNAL"));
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
        if (mFrom == 0) {
            // In hosted mode this object has no window of its own, so content goes into the
            // proxy's window instead; the other content and view calls below follow the same
            // split.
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
        return mFrom == 0 ? super.findViewById(id) : mProxyActivity.findViewById(id);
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
        // Hosted mode reports the plugin's package name rather than the host's, even though
        // resources and the class loader come from the proxy.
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
        // In hosted mode the back press is dropped here without finishing anything.
        if (mFrom == 0) {
            super.onBackPressed();
        }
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hosted mode reports the key as unhandled by returning false; onKeyUp and onTouchEvent
        // below do the same.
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
        // Hosted mode saves nothing into outState here.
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
        L.e("DL", "onDestroy:"+this);
        // Unregisters before the mode check, so the manager forgets this instance in both modes;
        // only direct mode then runs the framework onDestroy.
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
        // Hosted mode returns true without inflating any menu, while a selected item is reported
        // as unhandled.
        return mFrom == 0 ? super.onCreateOptionsMenu(menu) : true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mFrom == 0 ? super.onOptionsItemSelected(item) : false;
    }

    public int startPluginActivity(DLIntent dlIntent) {
        // Goes through the for-result path with -1 as the request code.
        return startPluginActivityForResult(dlIntent, -1);
    }

    public int startPluginActivityForResult(DLIntent dlIntent, int requestCode) {
        // As an external plugin, an intent that names no plugin package is stamped with this
        // plugin's own package name. An intent that already names one is left unchanged. In direct
        // mode the intent is passed through untouched.
        if (mFrom == DLPluginManager.FROM_EXTERNAL) {
            if (dlIntent.getPluginPackage() == null) {
                dlIntent.setPluginPackage(mPluginPackage.packageName);
            }
        }
        // The request is made with that as the context, which is the host activity in hosted mode;
        // the manager's return value is passed straight back to the caller.
        return mPluginManager.startPluginActivityForResult(that, dlIntent, requestCode);
    }

    public int startPluginService(DLIntent dlIntent) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL) {
            // Same package defaulting as in startPluginActivityForResult, so a service with no
            // package named is looked up in this plugin.
            if (dlIntent.getPluginPackage() == null) {
                dlIntent.setPluginPackage(mPluginPackage.packageName);
            }
        }
        return mPluginManager.startPluginService(that, dlIntent);
    }

    public int stopPluginService(DLIntent dlIntent) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL) {
            if (dlIntent.getPluginPackage() == null) {
                // Stops the service with the same package defaulting, so a stop request resolves
                // the same way the start request did.
                dlIntent.setPluginPackage(mPluginPackage.packageName);
            }
        }
        return mPluginManager.stopPluginService(that, dlIntent);
    }

    public int bindPluginService(DLIntent dlIntent, ServiceConnection conn, int flags) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL) {
            if (dlIntent.getPluginPackage() == null) {
                // The connection and flags go to the manager unchanged; only the intent's package
                // may be filled in.
                dlIntent.setPluginPackage(mPluginPackage.packageName);
            }
        }
        return mPluginManager.bindPluginService(that, dlIntent, conn, flags);
    }

    public int unBindPluginService(DLIntent dlIntent, ServiceConnection conn) {
        if (mFrom == DLPluginManager.FROM_EXTERNAL) {
            if (dlIntent.getPluginPackage() == null) {
                // Unbinding uses the same package defaulting as bindPluginService, so the same
                // intent and connection resolve to the same service.
                dlIntent.setPluginPackage(mPluginPackage.packageName);
            }
        }
        return mPluginManager.unBindPluginService(that, dlIntent, conn);
    }
}

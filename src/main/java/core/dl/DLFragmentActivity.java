/*
 * Lets a FragmentActivity subclass run either as an ordinary activity or inside a proxy activity
 * handed in through attach. The mFrom field picks the mode. When it is 0, each override calls the
 * FragmentActivity superclass. Otherwise view, window, resource, context and fragment calls go to
 * mProxyActivity, and most lifecycle and input callbacks do nothing. In that proxied mode, attach
 * must run before onCreate so that `that` and mProxyActivity point at the proxy; onCreate then
 * fetches the DLPluginManager for `that` and registers with DLActivityManager, and onDestroy
 * unregisters.
 */
package core.dl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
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

import com.android.tools.fd.runtime.IncrementalChange;

import core.chat.log.L;
import core.chat.log.T;
import core.dl.internal.DLActivityManager;
import core.dl.internal.DLIntent;
import core.dl.internal.DLPluginManager;
import core.dl.internal.DLPluginPackage;

/**
 * Subclasses should use `that`, not `this`, as the Context for anything that must work in both
 * modes, because only `that` is a running activity in proxied mode.
 */
public class DLFragmentActivity extends FragmentActivity implements DLPlugin {
  /**
   * Static hook shared by all instances; while it is null every method runs its own body. When it
   * is set, each method passes a string naming itself with its JVM descriptor, plus `this` and its
   * boxed arguments, to access$dispatch and returns that result instead, unboxing Boolean or
   * Number results for primitive return types.
   */
  public static transient volatile IncrementalChange $change;

  public static final long serialVersionUID = 0L;

  /**
   * Taken from the runtime class, so each subclass logs under its own name; le, attach and
   * onCreate use it, while onDestroy logs under the fixed tag "DL".
   */
  public String TAG = getClass().getName();

  /**
   * 当前Activity的来源。取值为0(FROM_INTERNAL)或1(FROM_EXTERNAL)<br>
   * <li>FROM_INTERNAL 来自宿主</li> <li>FROM_EXTERNAL 来自外部的插件包</li>
   */
  public int mFrom = 0;

  /**
   * 如果mFrom==FROM_EXTERNAL,则有值，否则为null
   */
  public DLPluginPackage mPluginPackage;

  /**
   * 如果mFrom==FROM_EXTERNAL,则代理Activity为宿主Activity,否则代理Activity为自身，
   * 它是真正Activity
   */
  public FragmentActivity mProxyActivity;

  /**
   * 如果mFrom==FROM_EXTERNAL,则that = mProxyActivity,否则that=this
   */
  public FragmentActivity that;

  /**
   * 该插件Activity所使用的DLPluginManager
   */
  public DLPluginManager mPluginManager;

  // that 依据它 来做流程控制，当等于this 这本地内部使用， ，否则就是插件

  public boolean backFinish = true;

  /**
   * Passes the message to L.e under this instance's TAG.
   */
  public void le(String content) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("le.(Ljava/lang/String;)V", new Object[] { this, content });
      return;
    }
    L.e(this.TAG, content);
  }

  /**
   * Passes `that` rather than `this` to T.ds, so in proxied mode the proxy activity is handed
   * over; `that` is still null until attach or an internal-mode onCreate sets it.
   */
  public void t(String content) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("t.(Ljava/lang/String;)V", new Object[] { this, content });
      return;
    }
    T.ds(this.that, content);
  }

  /**
   * Stores the proxy as both mProxyActivity and `that`, and keeps the package for getPackageName
   * and the startPlugin methods. The cast throws ClassCastException if the proxy is not a
   * FragmentActivity. mFrom is left unchanged, so the forwarding branches elsewhere only take
   * effect once mFrom is nonzero, either through the public field or through the "extra.from"
   * bundle entry read in onCreate.
   */
  public void attach(Activity proxyActivity, DLPluginPackage pluginPackage) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("attach.(Landroid/app/Activity;Lcore/dl/internal/DLPluginPackage;)V", new Object[] { this, proxyActivity, pluginPackage });
      return;
    }
    L.e(this.TAG, "attach: proxyActivity= " + proxyActivity);
    this.mProxyActivity = ((FragmentActivity) proxyActivity);
    this.that = this.mProxyActivity;
    this.mPluginPackage = pluginPackage;
  }

  /**
   * Returns the proxy after attach, `this` after an internal-mode onCreate, and null before either
   * has run.
   */
  public Activity getThat() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {

      return (Activity) localIncrementalChange.access$dispatch("getThat.()Landroid/app/Activity;", new Object[] { this });
    }
    return this.that;
  }

  public void onCreate(Bundle savedInstanceState) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[] { this, savedInstanceState });
      return;
    }
    // mFrom is overwritten only when a bundle is given, and a bundle without "extra.from" yields
    // 0. So an instance whose mFrom was set nonzero, restored from a bundle lacking that key,
    // falls back to internal mode and calls super.onCreate.
    if (savedInstanceState != null) {
      this.mFrom = savedInstanceState.getInt("extra.from", 0);
    }
    // Only internal mode reaches the framework's onCreate and makes this instance its own proxy;
    // in proxied mode the proxy from attach is kept.
    if (this.mFrom == 0) {
      super.onCreate(savedInstanceState);
      this.mProxyActivity = this;
      this.that = this.mProxyActivity;
    }
    // Depends on `that` already being set: by the branch above in internal mode, or by attach in
    // proxied mode.
    this.mPluginManager = DLPluginManager.getInstance(this.that);
    // Paired with removeActivity in onDestroy; registration happens in both modes.
    DLActivityManager.getInstance().addActivity(this);
    L.e(this.TAG, "onCreate: from= " + (this.mFrom == 0 ? "DLConstants.FROM_INTERNAL" : "FROM_EXTERNAL"));
  }

  /**
   * Flag defaults to true; in this class it is only read and written through this getter and
   * setBackFinish.
   */
  public boolean isBackFinish() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Boolean) localIncrementalChange.access$dispatch("isBackFinish.()Z", new Object[] { this }))
          .booleanValue();
    }
    return this.backFinish;
  }

  public void setBackFinish(boolean backFinish) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("setBackFinish.(Z)V", new Object[] { this, Boolean.valueOf(backFinish) });
      return;
    }
    this.backFinish = backFinish;
  }

  /**
   * In proxied mode the view goes into the proxy's window, because this instance has no window of
   * its own; the other setContentView overloads and addContentView follow the same rule.
   */
  public void setContentView(View view) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("setContentView.(Landroid/view/View;)V", new Object[] { this, view });
      return;
    }
    if (this.mFrom == 0) {
      super.setContentView(view);
    } else {
      this.mProxyActivity.setContentView(view);
    }
  }

  public void setContentView(View view, ViewGroup.LayoutParams params) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("setContentView.(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V", new Object[] {
          this, view, params });
      return;
    }
    if (this.mFrom == 0) {
      super.setContentView(view, params);
    } else {
      this.mProxyActivity.setContentView(view, params);
    }
  }

  public void setContentView(int layoutResID) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("setContentView.(I)V", new Object[] { this, Integer.valueOf(layoutResID) });
      return;
    }
    if (this.mFrom == 0) {
      super.setContentView(layoutResID);
    } else {
      this.mProxyActivity.setContentView(layoutResID);
    }
  }

  /**
   * Like setContentView, adds to the proxy's content in proxied mode so findViewById can later
   * find the view.
   */
  public void addContentView(View view, ViewGroup.LayoutParams params) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("addContentView.(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V", new Object[] {
          this, view, params });
      return;
    }
    if (this.mFrom == 0) {
      super.addContentView(view, params);
    } else {
      this.mProxyActivity.addContentView(view, params);
    }
  }

  /**
   * Searches the same hierarchy that setContentView filled, the proxy's in proxied mode, so
   * lookups match where the views were placed.
   */
  public View findViewById(int id) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (View) localIncrementalChange.access$dispatch("findViewById.(I)Landroid/view/View;", new Object[] { this,
          Integer.valueOf(id) });
    }
    return this.mFrom == 0 ? super.findViewById(id) : this.mProxyActivity.findViewById(id);
  }

  /**
   * In proxied mode returns the proxy's intent, the one that launched the proxy activity.
   */
  public Intent getIntent() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (Intent) localIncrementalChange.access$dispatch("getIntent.()Landroid/content/Intent;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getIntent() : this.mProxyActivity.getIntent();
  }

  /**
   * Class loader and resources come from the proxy in proxied mode, so whatever the proxy supplies
   * is what this instance loads classes and resources with.
   */
  public ClassLoader getClassLoader() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (ClassLoader) localIncrementalChange.access$dispatch("getClassLoader.()Ljava/lang/ClassLoader;",
          new Object[] { this });
    }
    return this.mFrom == 0 ? super.getClassLoader() : this.mProxyActivity.getClassLoader();
  }

  public Resources getResources() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (Resources) localIncrementalChange.access$dispatch("getResources.()Landroid/content/res/Resources;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getResources() : this.mProxyActivity.getResources();
  }

  /**
   * Unlike the other getters, proxied mode does not ask the proxy: it returns
   * mPluginPackage.packageName, so attach must have supplied a non-null package. This is also the
   * name the startPlugin methods fill in.
   */
  public String getPackageName() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (String) localIncrementalChange.access$dispatch("getPackageName.()Ljava/lang/String;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getPackageName() : this.mPluginPackage.packageName;
  }

  /**
   * Layout inflation in proxied mode uses the proxy's inflater, and so the proxy's context.
   */
  public LayoutInflater getLayoutInflater() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (LayoutInflater) localIncrementalChange.access$dispatch("getLayoutInflater.()Landroid/view/LayoutInflater;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getLayoutInflater() : this.mProxyActivity
        .getLayoutInflater();
  }

  public MenuInflater getMenuInflater() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (MenuInflater) localIncrementalChange.access$dispatch("getMenuInflater.()Landroid/view/MenuInflater;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getMenuInflater() : this.mProxyActivity.getMenuInflater();
  }

  /**
   * In proxied mode the file is opened through the proxy, so a given name refers to the same
   * preferences file the proxy would open under that name.
   */
  public SharedPreferences getSharedPreferences(String name, int mode) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (SharedPreferences) localIncrementalChange.access$dispatch("getSharedPreferences.(Ljava/lang/String;I)Landroid/content/SharedPreferences;", new Object[] {
          this, name, Integer.valueOf(mode) });
    }
    return this.mFrom == 0 ? super.getSharedPreferences(name, mode) : this.mProxyActivity
        .getSharedPreferences(name, mode);
  }

  /**
   * Returns the proxy's application context in proxied mode.
   */
  public Context getApplicationContext() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (Context) localIncrementalChange.access$dispatch("getApplicationContext.()Landroid/content/Context;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getApplicationContext() : this.mProxyActivity
        .getApplicationContext();
  }

  public WindowManager getWindowManager() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (WindowManager) localIncrementalChange.access$dispatch("getWindowManager.()Landroid/view/WindowManager;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getWindowManager() : this.mProxyActivity.getWindowManager();
  }

  /**
   * Window and window manager both come from the proxy in proxied mode, consistent with
   * setContentView.
   */
  public Window getWindow() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (Window) localIncrementalChange.access$dispatch("getWindow.()Landroid/view/Window;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getWindow() : this.mProxyActivity.getWindow();
  }

  /**
   * System services are looked up through the proxy in proxied mode.
   */
  public Object getSystemService(String name) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return localIncrementalChange.access$dispatch("getSystemService.(Ljava/lang/String;)Ljava/lang/Object;",
          new Object[] { this, name });
    }
    return this.mFrom == 0 ? super.getSystemService(name) : this.mProxyActivity
        .getSystemService(name);
  }

  /**
   * In proxied mode this finishes the proxy activity itself.
   */
  public void finish() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("finish.()V", new Object[] { this });
      return;
    }
    if (this.mFrom == 0) {
      super.finish();
    } else {
      this.mProxyActivity.finish();
    }
  }

  /**
   * Does nothing in proxied mode; subclass overrides still run whenever this method is invoked.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onActivityResult.(IILandroid/content/Intent;)V", new Object[] {
          this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data });
      return;
    }
    if (this.mFrom == 0) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * In proxied mode back presses do nothing here, so nothing finishes unless a subclass override
   * acts.
   */
  public void onBackPressed() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onBackPressed.()V", new Object[] { this });
      return;
    }
    if (this.mFrom == 0) {
      super.onBackPressed();
    }
  }

  /**
   * This and the following lifecycle callbacks reach the framework only in internal mode, matching
   * onCreate, which also skips super in proxied mode.
   */
  public void onStart() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onStart.()V", new Object[] { this });
      return;
    }
    if (this.mFrom == 0) {
      super.onStart();
    }
  }

  public void onRestart() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onRestart.()V", new Object[] { this });
      return;
    }
    if (this.mFrom == 0) {
      super.onRestart();
    }
  }

  /**
   * Returns false in proxied mode, reporting the key as not handled.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Boolean) localIncrementalChange.access$dispatch("onKeyDown.(ILandroid/view/KeyEvent;)Z", new Object[] {
          this, Integer.valueOf(keyCode), event })).booleanValue();
    }
    boolean result = false;
    if (this.mFrom == 0) {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }

  public void onRestoreInstanceState(Bundle savedInstanceState) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onRestoreInstanceState.(Landroid/os/Bundle;)V", new Object[] {
          this, savedInstanceState });
      return;
    }
    if (this.mFrom == 0) {
      super.onRestoreInstanceState(savedInstanceState);
    }
  }

  /**
   * Writes nothing in proxied mode, and neither mode writes the "extra.from" key that onCreate
   * reads.
   */
  public void onSaveInstanceState(Bundle outState) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onSaveInstanceState.(Landroid/os/Bundle;)V", new Object[] { this, outState });
      return;
    }
    if (this.mFrom == 0) {
      super.onSaveInstanceState(outState);
    }
  }

  public void onNewIntent(Intent intent) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onNewIntent.(Landroid/content/Intent;)V", new Object[] { this, intent });
      return;
    }
    if (this.mFrom == 0) {
      super.onNewIntent(intent);
    }
  }

  public void onResume() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onResume.()V", new Object[] { this });
      return;
    }
    if (this.mFrom == 0) {
      super.onResume();
    }
  }

  public void onPause() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onPause.()V", new Object[] { this });
      return;
    }
    if (this.mFrom == 0) {
      super.onPause();
    }
  }

  public void onStop() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onStop.()V", new Object[] { this });
      return;
    }
    if (this.mFrom == 0) {
      super.onStop();
    }
  }

  /**
   * Unregisters in both modes, before super, so proxied instances leave DLActivityManager even
   * though the framework's onDestroy is skipped.
   */
  public void onDestroy() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onDestroy.()V", new Object[] { this });
      return;
    }
    L.e("DL", "onDestroy:" + this);
    DLActivityManager.getInstance().removeActivity(this);
    if (this.mFrom == 0)
      super.onDestroy();
  }

  /**
   * Reports touch events as not handled in proxied mode.
   */
  public boolean onTouchEvent(MotionEvent event) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Boolean) localIncrementalChange.access$dispatch("onTouchEvent.(Landroid/view/MotionEvent;)Z", new Object[] {
          this, event })).booleanValue();
    }
    boolean result = false;
    if (this.mFrom == 0) {
      result = super.onTouchEvent(event);
    }
    return result;
  }

  /**
   * Returns false in proxied mode, as onKeyDown does.
   */
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Boolean) localIncrementalChange.access$dispatch("onKeyUp.(ILandroid/view/KeyEvent;)Z", new Object[] {
          this, Integer.valueOf(keyCode), event })).booleanValue();
    }
    boolean result = false;
    if (this.mFrom == 0) {
      result = super.onKeyUp(keyCode, event);
    }
    return result;
  }

  /**
   * Window attribute and focus changes reach the superclass only in internal mode.
   */
  public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onWindowAttributesChanged.(Landroid/view/WindowManager$LayoutParams;)V", new Object[] {
          this, params });
      return;
    }
    if (this.mFrom == 0) {
      super.onWindowAttributesChanged(params);
    }
  }

  public void onWindowFocusChanged(boolean hasFocus) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("onWindowFocusChanged.(Z)V", new Object[] { this, Boolean.valueOf(hasFocus) });
      return;
    }
    if (this.mFrom == 0) {
      super.onWindowFocusChanged(hasFocus);
    }
  }

  /**
   * Returns true in proxied mode, unlike the other boolean callbacks here, which for an activity
   * means the menu is shown.
   */
  public boolean onCreateOptionsMenu(Menu menu) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Boolean) localIncrementalChange.access$dispatch("onCreateOptionsMenu.(Landroid/view/Menu;)Z",
          new Object[] { this, menu })).booleanValue();
    }
    boolean result = true;
    if (this.mFrom == 0) {
      result = super.onCreateOptionsMenu(menu);
    }
    return result;
  }

  /**
   * Returns false in proxied mode, meaning the item was not handled here.
   */
  public boolean onOptionsItemSelected(MenuItem item) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Boolean) localIncrementalChange.access$dispatch("onOptionsItemSelected.(Landroid/view/MenuItem;)Z", new Object[] {
          this, item })).booleanValue();
    }
    boolean result = false;
    if (this.mFrom == 0) {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  /**
   * Same as startPluginActivityForResult with -1 as the request code.
   */
  public int startPluginActivity(DLIntent dlIntent) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Number) localIncrementalChange.access$dispatch("startPluginActivity.(Lcore/dl/internal/DLIntent;)I", new Object[] {
          this, dlIntent })).intValue();
    }
    return startPluginActivityForResult(dlIntent, -1);
  }

  public int startPluginActivityForResult(DLIntent dlIntent, int requestCode) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Number) localIncrementalChange.access$dispatch("startPluginActivityForResult.(Lcore/dl/internal/DLIntent;I)I", new Object[] {
          this, dlIntent, Integer.valueOf(requestCode) })).intValue();
    }
    // Fills in a missing plugin package and mutates the caller's DLIntent. Example: an external
    // instance whose package name is "p" sends an intent with no package as package "p", while an
    // intent already naming a package is left alone. This check compares against
    // DLPluginManager.FROM_EXTERNAL, whereas the other methods treat any nonzero mFrom as proxied.
    if ((this.mFrom == DLPluginManager.FROM_EXTERNAL) && (dlIntent.getPluginPackage() == null)) {
      dlIntent.setPluginPackage(this.mPluginPackage.packageName);
    }
    // The manager receives `that`, the running activity in either mode, as the starting context.
    return this.mPluginManager.startPluginActivityForResult(this.that, dlIntent, requestCode);
  }

  public int startPluginService(DLIntent dlIntent) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Number) localIncrementalChange.access$dispatch("startPluginService.(Lcore/dl/internal/DLIntent;)I", new Object[] {
          this, dlIntent })).intValue();
    }
    // Same package default as startPluginActivityForResult, then starts the service with `that` as
    // context.
    if ((this.mFrom == DLPluginManager.FROM_EXTERNAL) && (dlIntent.getPluginPackage() == null)) {
      dlIntent.setPluginPackage(this.mPluginPackage.packageName);
    }
    return this.mPluginManager.startPluginService(this.that, dlIntent);
  }

  public int stopPluginService(DLIntent dlIntent) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Number) localIncrementalChange.access$dispatch("stopPluginService.(Lcore/dl/internal/DLIntent;)I", new Object[] {
          this, dlIntent })).intValue();
    }
    // Same package default so stopping targets the same package a start from this instance would
    // have used.
    if ((this.mFrom == DLPluginManager.FROM_EXTERNAL) && (dlIntent.getPluginPackage() == null)) {
      dlIntent.setPluginPackage(this.mPluginPackage.packageName);
    }
    return this.mPluginManager.stopPluginService(this.that, dlIntent);
  }

  public int bindPluginService(DLIntent dlIntent, ServiceConnection conn, int flags) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Number) localIncrementalChange.access$dispatch("bindPluginService.(Lcore/dl/internal/DLIntent;Landroid/content/ServiceConnection;I)I", new Object[] {
          this, dlIntent, conn, Integer.valueOf(flags) })).intValue();
    }
    // Same package default; conn and flags are passed unchanged to the manager along with `that`.
    if ((this.mFrom == DLPluginManager.FROM_EXTERNAL) && (dlIntent.getPluginPackage() == null)) {
      dlIntent.setPluginPackage(this.mPluginPackage.packageName);
    }
    return this.mPluginManager.bindPluginService(this.that, dlIntent, conn, flags);
  }

  public int unBindPluginService(DLIntent dlIntent, ServiceConnection conn) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return ((Number) localIncrementalChange.access$dispatch("unBindPluginService.(Lcore/dl/internal/DLIntent;Landroid/content/ServiceConnection;)I", new Object[] {
          this, dlIntent, conn })).intValue();
    }
    // Same package default, so unbinding resolves to the package the matching bind used.
    if ((this.mFrom == DLPluginManager.FROM_EXTERNAL) && (dlIntent.getPluginPackage() == null)) {
      dlIntent.setPluginPackage(this.mPluginPackage.packageName);
    }
    return this.mPluginManager.unBindPluginService(this.that, dlIntent, conn);
  }

  /**
   * In proxied mode fragments are managed by the proxy's FragmentManager, so they land in the
   * proxy's view hierarchy where setContentView put this instance's layout.
   */
  public FragmentManager getSupportFragmentManager() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (FragmentManager) localIncrementalChange.access$dispatch("getSupportFragmentManager.()Landroid/support/v4/app/FragmentManager;", new Object[] { this });
    }

    return this.mFrom == 0 ? super.getSupportFragmentManager() : this.mProxyActivity
        .getSupportFragmentManager();
  }

  /**
   * Loaders likewise live in the proxy's LoaderManager in proxied mode.
   */
  public LoaderManager getSupportLoaderManager() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      return (LoaderManager) localIncrementalChange.access$dispatch("getSupportLoaderManager.()Landroid/support/v4/app/LoaderManager;", new Object[] { this });
    }
    return this.mFrom == 0 ? super.getSupportLoaderManager() : this.mProxyActivity
        .getSupportLoaderManager();
  }
}

package core.dl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;

import core.dl.internal.DLPluginPackage;

/**
 * 插件 Activity：由代理 Activity 创建，attach 之后以 Bundle{"extra.from":1} 调用 onCreate，
 * 其余生命周期和事件由代理转发
 */
public interface DLPlugin {

    void attach(Activity proxyActivity, DLPluginPackage pluginPackage);

    Activity getThat();

    boolean isBackFinish();

    void setBackFinish(boolean finish);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onBackPressed();

    boolean onKeyUp(int keyCode, KeyEvent event);

    boolean onTouchEvent(MotionEvent event);

    void onWindowAttributesChanged(WindowManager.LayoutParams params);

    void onWindowFocusChanged(boolean hasFocus);

    boolean onCreateOptionsMenu(Menu menu);

    boolean onOptionsItemSelected(MenuItem item);
}

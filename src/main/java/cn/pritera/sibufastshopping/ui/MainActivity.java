/*
 * Runs the app's startup: it registers with EventBus, asks the server for a version check, and
 * then reacts to the events that come back on the main thread. If the server's app version is
 * newer than the installed one, it shows an update dialog, downloads the APK and hands it to the
 * system installer. Otherwise, or when a non-forced update fails, initPlugin compares the server
 * plugin list with the locally recorded plugins. It deletes plugins the server no longer lists and
 * splits missing or outdated ones into foreground downloads, fetched one at a time with a progress
 * bar, and background downloads passed to DownApkService. Local plugins load on a background
 * thread, and StartActivity opens once no foreground download remains, at least startWaitTime
 * after creation.
 */
package cn.pritera.sibufastshopping.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.pritera.sibufastshopping.DownApkService;
import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.StartActivity;
import cn.pritera.sibufastshopping.bean.CheckAppVersionEvent;
import cn.pritera.sibufastshopping.bean.DownApkEvent;
import cn.pritera.sibufastshopping.bean.DownMainPluginEvent;
import cn.pritera.sibufastshopping.bean.SystemVersionCheckEvent;
import cn.pritera.sibufastshopping.http.SystemHttp;
import cn.pritera.sibufastshopping.util.DownFailDialog;
import cn.pritera.sibufastshopping.util.FileUtil;
import cn.pritera.sibufastshopping.util.SystemUtil;
import cn.pritera.sibufastshopping.util.UpdateVersionDialog;
import cn.pritera.sibufastshopping.view.NumberProgressBar;

import com.alibaba.fastjson.JSON;

import core.chat.application.ABaseActivity;
import core.chat.log.L;
import core.chat.log.T;
import core.dl.bean.PluginBean;
import core.util.LoadPluginUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends ABaseActivity {

    /**
     * Static and shared; onDestroy clears every pending callback on it, which also drops a
     * StartActivity launch posted by startMainUI that has not run yet.
     */
    public static Handler handler = new Handler();
    private UpdateVersionDialog delayAlertDialog;
    /**
     * Created anew by each downApk call and dismissed when the DownApkEvent arrives.
     */
    public static ProgressDialog progressDialog;
    private NumberProgressBar numberProgressBar;
    private TextView load_hint;
    private View main_down_mainapk;
    /**
     * Filled by initPlugin, then trimmed by deleteUnUsePlugin and updatePluginList; loadPluginList
     * loads whatever entries remain.
     */
    List<PluginBean> localPluginList;
    /**
     * Plugins with priority 0 or higher; they download in DownApkService without blocking startup.
     */
    private List<PluginBean> noShowUpdatePluginList = new ArrayList<>();
    /**
     * Plugins with negative priority; they download here, one at a time, before the main UI opens.
     */
    private List<PluginBean> showUpdatePluginList = new ArrayList<>();
    private long startTime;
    /**
     * Minimum splash time in milliseconds, measured from startTime.
     */
    private long startWaitTime = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        numberProgressBar = (NumberProgressBar) findViewById(R.id.main_num_progress_bar);
        load_hint = (TextView) findViewById(R.id.main_load_hint);
        main_down_mainapk = findViewById(R.id.main_down_mainapk);
//开始计时
        startTime = System.currentTimeMillis();
//总是启动APP的时候，尽早去请求服务器。先注册本页事件监听
        EventBus.getDefault().register(this);
        // The results arrive as SystemVersionCheckEvent and CheckAppVersionEvent and are handled
        // by the onEventMainThread methods below.
        SystemHttp.systemVersionCheck(this);

    }

    /**
     * Starts as an empty instance and is replaced by each received event; initPlugin reads
     * whatever is stored here.
     */
    private SystemVersionCheckEvent systemVersionCheckEvent = new SystemVersionCheckEvent();

    /**
     * 服务器返回的插件列表（与版本检查同一个结果，先于 CheckAppVersionEvent 到达）
     */
    public void onEventMainThread(SystemVersionCheckEvent event) {
        systemVersionCheckEvent = event;
    }

    /**
     * 服务器返回的app版本检查结果
     */
    private CheckAppVersionEvent checkAppVersionEvent = new CheckAppVersionEvent();
    public void onEventMainThread(final CheckAppVersionEvent event) {
        checkAppVersionEvent = event;
//没有拿到app升级数据就直接跳过，下载插件
        if (event.QuickBaseResponse == null || TextUtils.isEmpty(event.QuickBaseResponse.code) || event.QuickBaseResponse.data == null) {
            initPlugin();
        } else {
            int versionCode = SystemUtil.getVersionCode(this);
            le("本地versionCode=" + versionCode + "  服务器netVersionCode=" + event.QuickBaseResponse.data.versionNum);
            // Defaults to the local code, so an unparseable server value counts as "not newer".
            // For example, local 12 with server "13" shows the dialog, while server "abc" stays
            // 12, and 12 <= 12 goes straight to initPlugin.
            int netVersionCode = versionCode;
            try {
                netVersionCode = Integer.parseInt(event.QuickBaseResponse.data.versionNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
//服务器apk版本号，没有本地版本的新
            if (netVersionCode <= versionCode) {
                initPlugin();
            } else {
//显示升级对话框，点击升级按钮下载新apk
                delayAlertDialog = new UpdateVersionDialog(this);
                // The dialog's button only starts the download; the flow continues in the
                // DownApkEvent handler.
                Button update = delayAlertDialog.alertDialog();
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downApk(event.QuickBaseResponse.data.updateUrl, MainActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Shows a non-cancellable 0 to 100 progress dialog and passes it to SystemHttp.downApk with
     * the public directory as the target; the outcome comes back as a DownApkEvent.
     */
    public void downApk(String url, Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("下载进度");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SystemHttp.downApk(url, FileUtil.getPublicDir(MainActivity.this).getAbsolutePath(), progressDialog);
    }


    public void onEventMainThread(DownApkEvent event) {
//无论下载成功还是失败的，对话框都需要消失
        delayAlertDialog.dismiss();
        progressDialog.dismiss();
        if (TextUtils.isEmpty(event.localPath)) {
            T.ds(this, "下载失败！");
            // A forceUpdate of 1 closes the app on failure; any other value falls back to the
            // plugin flow with the installed version.
            if (checkAppVersionEvent.QuickBaseResponse.data.forceUpdate == 1) {
                L.e("强制更新，更新失败退出app");
                finish();
            } else {
                L.e("非强制更新，更新失败");
                initPlugin();
            }
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        L.e("准备安装的apk目录：" + event.localPath);
        intent.setDataAndType(Uri.fromFile(new File(event.localPath)), "application/vnd.android.package-archive");
        startActivity(intent);
    }


    /**
     * 下一步，下载插件
     */
    public void initPlugin() {
/* 第一次安装插件判断，不为空，把下载下来的同名插件全复制到app目录里面  */
        try {
            // Errors are logged and swallowed so that the local plugin list is still read
            // afterwards.
            FileUtil.firstCopyAssetsApk(this, systemVersionCheckEvent);
        } catch (Exception e) {
            L.e("拷贝失败了！");
            e.printStackTrace();
        }
//获得本地插件数据list
        localPluginList = LoadPluginUtil.getLocalPluginList(this);
        L.e("本地数据list：" + localPluginList);
//获取最新list回调，这里简写了
        updatePluginList(systemVersionCheckEvent);
    }

    /**
     * 更新插件数据
     *
     * @param event
     */
    public void updatePluginList(SystemVersionCheckEvent event) {
        L.e("接到返回结果List=" + event);
//成功获得插件数据..删除本地多余安装的插件
        if (event.QuickBaseResponse != null && "0".equals(event.QuickBaseResponse.code)) {
            // Runs before the comparison so that only plugins the server still lists remain in
            // localPluginList.
            deleteUnUsePlugin(event);
            for (PluginBean netBean : event.QuickBaseResponse.pluginList) {
                PluginBean localPluginBean = LoadPluginUtil.getPluginBeanByPackageName(localPluginList, netBean.packageName);
//判断是否需要更新插件
                if ((localPluginBean == null || TextUtils.isEmpty(localPluginBean.pluginPath)) || (LoadPluginUtil.versionCodeCompare(localPluginBean.versionCode, netBean.versionCode) < 0)) {
                    if (!TextUtils.isEmpty(netBean.url)) {
                        // Removing the outdated entry keeps loadPluginList from loading the old
                        // copy; when localPluginBean is null, nothing is removed.
                        localPluginList.remove(localPluginBean);
                        // A priority of -1 makes a foreground download; 0 or 5 makes a background
                        // one.
                        if (netBean.priority < 0) {
                            showUpdatePluginList.add(netBean);
                        } else {
                            noShowUpdatePluginList.add(netBean);
                        }
                    } else {
                        le("下载地址是空的.netBean=" + netBean);
                    }
                }
            }
        } else {
//本地插件list是空的，返回也失败，结束app
            if (localPluginList == null || (localPluginList != null && localPluginList.size() == 0)) {
                DownFailDialog.show(this);
                return;
            }
        }
//下载前台插件
        if (showUpdatePluginList.size() > 0) {
            // Sorts by PluginBean's natural order and downloads only the first entry; each next
            // download is started from the DownMainPluginEvent handler.
            Collections.sort(showUpdatePluginList);
            le("需要更新前台插件：" + showUpdatePluginList.size() + "    :" + showUpdatePluginList);
            main_down_mainapk.setVisibility(View.VISIBLE);
            load_hint.setText("正在加载" + showUpdatePluginList.get(0).appName);
            SystemHttp.downMainPlugin(showUpdatePluginList.get(0), FileUtil.getDownCacheDir(this).getAbsolutePath(), numberProgressBar);
//下载后台插件
        } else if (noShowUpdatePluginList.size() > 0) {
            // Background downloads start here only when there are no foreground ones; otherwise
            // the DownMainPluginEvent handler starts them after the last foreground plugin.
            startDownApkService();
        }
//无论什么情况，本地的插件list都要去进行加载
        loadPluginList();
    }

    public void startDownApkService() {
        le("需要更新后台插件：" + noShowUpdatePluginList.size() + "    :" + noShowUpdatePluginList);
        Intent intent = new Intent(this, DownApkService.class);
        String updatePluginList = JSON.toJSONString(noShowUpdatePluginList);
        intent.putExtra("updatePluginList", updatePluginList);
        startService(intent);
    }

    public void startMainUI() {

        le("启动主界面了");
        // For example, 300 ms elapsed gives a delay of 1000 - 300 = 700 ms, while 1500 ms elapsed
        // gives -500, which the next line clamps to 0.
        long delayTime = startWaitTime - (System.currentTimeMillis() - startTime);
        delayTime = delayTime < 0 ? 0 : delayTime;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivity.this, StartActivity.class);
                MainActivity.this.startActivity(intent);
                // Finishing triggers onDestroy, which unregisters this activity from EventBus.
                MainActivity.this.finish();
            }
        }, delayTime);
    }

    public void onEventMainThread(DownMainPluginEvent event) {
        // An empty pluginPath marks a failed download; the else branch downloads the same first
        // plugin again.
        if (!TextUtils.isEmpty(event.pluginBean.pluginPath)) {
            boolean isLoadSuccess = LoadPluginUtil.loadPlugin(this, event.pluginBean);
            if (isLoadSuccess) {
                // Removed only when loading succeeds; otherwise it stays first in the list and the
                // branch below downloads it again.
                showUpdatePluginList.remove(event.pluginBean);
                L.e("1个前台插件下载成功，还需下载" + showUpdatePluginList.size() + "个插件");
            }
            if (showUpdatePluginList.size() > 0) {
                numberProgressBar.setProgress(0);
                main_down_mainapk.setVisibility(View.VISIBLE);
                load_hint.setText("正在加载" + showUpdatePluginList.get(0).appName);
                SystemHttp.downMainPlugin(showUpdatePluginList.get(0), FileUtil.getDownCacheDir(this).getAbsolutePath(), numberProgressBar);
            } else {
                T.ds(this, "所有前台插件更新完成！");
                L.e("所有前台插件更新完成！");
                // The main UI launch is scheduled before the background service starts, so
                // remaining background plugins never delay startup.
                startMainUI();
                if (noShowUpdatePluginList.size() != 0) {
                    startDownApkService();
                }
            }
        } else {
            Toast.makeText(this, "下载失败，开始重新下载！", Toast.LENGTH_LONG).show();
            numberProgressBar.setProgress(0);
            main_down_mainapk.setVisibility(View.VISIBLE);
            load_hint.setText("正在加载" + showUpdatePluginList.get(0).appName);
            SystemHttp.downMainPlugin(showUpdatePluginList.get(0), FileUtil.getDownCacheDir(this).getAbsolutePath(), numberProgressBar);
        }
    }

    /**
     * 删除本地多余的插件
     *
     * @param event
     */
    private void deleteUnUsePlugin(SystemVersionCheckEvent event) {
        // Walks backwards so that removing entries while looping does not skip any; the trimmed
        // list is then saved with updateLocalPluginList.
        for (int i = localPluginList.size() - 1; i >= 0; i--) {
            PluginBean localBean = localPluginList.get(i);
            PluginBean netBean = LoadPluginUtil.getPluginBeanByPackageName(event.QuickBaseResponse.pluginList, localBean.packageName);
            if (netBean == null) {
                localPluginList.remove(localBean);
                File file = TextUtils.isEmpty(localBean.pluginPath) ? null : new File(localBean.pluginPath);
                if (file != null && file.exists() && file.isFile()) {
                    file.delete();
                }
                L.e("删除了插件：" + localBean.appName);
            }
        }
        LoadPluginUtil.updateLocalPluginList(this, localPluginList);
    }

    private void loadPluginList() {
//没有前台插件要下载时，加载完本地插件就启动主界面
        final boolean startMain = showUpdatePluginList.isEmpty();
        new AsyncTask<Void, List<PluginBean>, List<PluginBean>>() {

            @Override
            protected List<PluginBean> doInBackground(Void... params) {
                List<PluginBean> list = new ArrayList<PluginBean>();
                // Runs on a background thread; entries with no path or a missing file are skipped
                // rather than loaded.
                for (PluginBean pluginBean : localPluginList) {
                    if (TextUtils.isEmpty(pluginBean.pluginPath)) {
                        continue;
                    }
                    File file = new File(pluginBean.pluginPath);
                    if (file.exists()) {
                        LoadPluginUtil.loadBeanPlugin(MainActivity.this, pluginBean);
                        list.add(pluginBean);
                        L.e("加载插件【成功】" + pluginBean.appName);
                    } else {
                        L.e("没找到文件【失败】" + file);
                    }
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<PluginBean> list) {
                // When foreground downloads are pending, the DownMainPluginEvent handler starts
                // the main UI instead.
                if (startMain) {
                    startMainUI();
                }
            }
        }.execute(null, null, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause and resume lifecycle to the JPush SDK.
        JPushInterface.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further events from reaching a destroyed activity, and clearing the
        // handler cancels a pending StartActivity launch.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

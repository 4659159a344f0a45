/*
 * Downloads plugins in the background. Each start passes a JSON list of PluginBean under
 * "updatePluginList", and each plugin whose package name is not already downloading is added to
 * the list and handed to SystemHttp.downPlugin. The finish event comes back through EventBus as a
 * PluginBean. A finished plugin leaves the list and is loaded when its pluginPath is set, and the
 * service stops itself once the list is empty.
 */
package cn.pritera.sibufastshopping;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.pritera.sibufastshopping.http.SystemHttp;
import cn.pritera.sibufastshopping.util.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import core.dl.bean.PluginBean;
import core.util.LoadPluginUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台下载插件：收到 "updatePluginList"（插件列表 JSON）后逐个下载，下载完成的插件加载并存入本地列表，全部结束后停止
 */
public class DownApkService extends Service {

    /**
     * Plugins started and not yet finished. Package names in it are unique, so a second start
     * naming the same plugin does not download it again.
     */
    private final List<PluginBean> downloading = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so finish events reach the service only
        // while it is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String json = intent == null ? null : intent.getStringExtra("updatePluginList");
        List<PluginBean> list = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, new TypeReference<List<PluginBean>>() {
        });
        if (list != null) {
            for (PluginBean pluginBean : list) {
                if (LoadPluginUtil.getPluginBeanByPackageName(downloading, pluginBean.packageName) == null) {
                    downloading.add(pluginBean);
                    SystemHttp.downPlugin(pluginBean, FileUtil.getDownCacheDir(this).getAbsolutePath(), null);
                }
            }
        }
        // Also stops a start that brought nothing new while nothing is pending, such as a null
        // intent or an empty extra.
        if (downloading.isEmpty()) {
            stopSelf();
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated, and the
        // pending list goes with it.
        return START_NOT_STICKY;
    }

    /**
     * PluginDownloadHandler 下载结束（成功时 pluginPath 为下载后的文件）
     */
    public void onEventMainThread(PluginBean pluginBean) {
        // An event whose bean is not in the list is ignored, so it can neither load anything nor
        // stop the service.
        if (!downloading.remove(pluginBean)) {
            return;
        }
        if (!TextUtils.isEmpty(pluginBean.pluginPath)) {
            LoadPluginUtil.loadPlugin(this, pluginBean);
        }
        if (downloading.isEmpty()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

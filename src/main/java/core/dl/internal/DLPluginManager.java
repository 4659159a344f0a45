package core.dl.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import core.dl.DLPlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件管理：加载插件 apk（读取其清单），按包名保存，并通过代理 Activity 启动插件里的 Activity。
 * <p>
 * 在 JVM 上运行时无法加载 apk 中的 dex 代码：插件的类从宿主的类路径上查找（README）。
 */
public class DLPluginManager {

    public static final int START_RESULT_SUCCESS = 0;
    public static final int START_RESULT_NO_PKG = 1;
    public static final int START_RESULT_NO_CLASS = 2;
    public static final int START_RESULT_TYPE_ERROR = 3;

    /** 代理 Activity 从 Intent 中读取的插件包名和类名 */
    public static final String EXTRA_PACKAGE = "extra.package";
    public static final String EXTRA_CLASS = "extra.class";
    /** 插件 onCreate 收到的来源：1 表示由代理以插件方式启动 */
    public static final String EXTRA_FROM = "extra.from";
    public static final int FROM_EXTERNAL = 1;

    private static DLPluginManager sInstance;

    private final Context mContext;

    private final Map<String, DLPluginPackage> mPackagesHolder = new ConcurrentHashMap<>();

    private DLPluginManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DLPluginManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DLPluginManager(context);
        }
        return sInstance;
    }

    /**
     * 加载插件 apk
     *
     * @return 插件包，apk 无法解析时为 null
     */
    public DLPluginPackage loadApk(String dexPath) {
        PackageInfo packageInfo = mContext.getPackageManager().getPackageArchiveInfo(dexPath,
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        if (packageInfo == null) {
            return null;
        }
        DLPluginPackage pluginPackage = new DLPluginPackage(mContext.getClassLoader(), packageInfo);
        mPackagesHolder.put(pluginPackage.packageName, pluginPackage);
        return pluginPackage;
    }

    public boolean isLoaded(String packageName) {
        return packageName != null && mPackagesHolder.containsKey(packageName);
    }

    public DLPluginPackage getPackage(String packageName) {
        return packageName == null ? null : mPackagesHolder.get(packageName);
    }

    public int startPluginActivity(Context context, DLIntent dlIntent) {
        return startPluginActivityForResult(context, dlIntent, -1);
    }

    /**
     * 启动插件 Activity：检查包和类，再启动代理 Activity，代理创建插件 Activity 并转发生命周期
     */
    public int startPluginActivityForResult(Context context, DLIntent dlIntent, int requestCode) {
        int result = checkPluginClass(dlIntent, DLPlugin.class);
        if (result != START_RESULT_SUCCESS) {
            return result;
        }
        dlIntent.putExtra(EXTRA_PACKAGE, dlIntent.getPluginPackage());
        dlIntent.putExtra(EXTRA_CLASS, dlIntent.getPluginClass());
        dlIntent.setClass(context, DLProxyActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(dlIntent, requestCode);
        } else {
            dlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dlIntent);
        }
        return START_RESULT_SUCCESS;
    }

    public int startPluginService(Context context, DLIntent dlIntent) {
        int result = toPluginService(context, dlIntent);
        if (result == START_RESULT_SUCCESS) {
            context.startService(dlIntent);
        }
        return result;
    }

    public int stopPluginService(Context context, DLIntent dlIntent) {
        int result = toPluginService(context, dlIntent);
        if (result == START_RESULT_SUCCESS) {
            context.stopService(dlIntent);
        }
        return result;
    }

    public int bindPluginService(Context context, DLIntent dlIntent, ServiceConnection connection, int flags) {
        int result = toPluginService(context, dlIntent);
        if (result == START_RESULT_SUCCESS) {
            context.bindService(dlIntent, connection, flags);
        }
        return result;
    }

    public int unBindPluginService(Context context, DLIntent dlIntent, ServiceConnection connection) {
        int result = toPluginService(context, dlIntent);
        if (result == START_RESULT_SUCCESS) {
            context.unbindService(connection);
        }
        return result;
    }

    /** 插件 Service 的类在宿主进程中按类名启动 */
    private int toPluginService(Context context, DLIntent dlIntent) {
        int result = checkPluginClass(dlIntent, android.app.Service.class);
        if (result == START_RESULT_SUCCESS) {
            dlIntent.setClassName(context, dlIntent.getPluginClass());
        }
        return result;
    }

    private int checkPluginClass(DLIntent dlIntent, Class<?> type) {
        DLPluginPackage pluginPackage = getPackage(dlIntent.getPluginPackage());
        if (pluginPackage == null) {
            return START_RESULT_NO_PKG;
        }
        try {
            Class<?> clazz = pluginPackage.classLoader.loadClass(dlIntent.getPluginClass());
            return type.isAssignableFrom(clazz) ? START_RESULT_SUCCESS : START_RESULT_TYPE_ERROR;
        } catch (Exception e) {
            return START_RESULT_NO_CLASS;
        }
    }
}

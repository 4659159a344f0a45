/*
 * Loads plugin APKs through the plugin manager and keeps the plugin records as one JSON list
 * stored under the "pluginList" key through DLSPUtil. Each change to that list reads it with
 * getLocalPluginList, edits it in memory, and writes the whole list back. A successful load saves
 * the record, replacing any record with the same package name. A failed load removes the record
 * and deletes its APK file.
 */
package core.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import core.chat.log.L;
import core.dl.bean.PluginBean;
import core.dl.internal.DLPluginManager;
import core.dl.internal.DLPluginPackage;

import java.io.File;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

/**
 * 特定工具类：插件加载功能
 */
public class LoadPluginUtil {
    /**
     * 加载插件apk，并保存到本地
     *
     * @return true:加载成功，并将插件信息添加到了本地缓存
     * false:加载失败，没有将插件信息添加到本地缓存
     */
    public static boolean loadPlugin(Context context, PluginBean pluginBean) {
        /**加载插件过程*/
        boolean isSuccess = true;
        try {
            // Exceptions from loadApk or from reading packageInfo are caught below, and the first
            // declared activity is stored as launcherActivityName.
            DLPluginPackage pluginPackage = DLPluginManager.getInstance(context).loadApk(pluginBean.pluginPath);
            if (pluginPackage.packageInfo.activities != null && pluginPackage.packageInfo.activities.length > 0) {
                pluginBean.launcherActivityName = pluginPackage.packageInfo.activities[0].name;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the record is removed from the saved list and the APK at pluginPath is
            // deleted before false is returned.
            delPluginBean(context, pluginBean);//如果插件加载不成功，则删除本地缓存和本地文件
            return false;
        }
        // Reached only after a successful load, so the stored record carries launcherActivityName
        // when an activity was found.
        updatePluginToLocalPluginList(context, pluginBean);//将插件对象保存到本地缓存
        return isSuccess;
    }

    /**
     * 加载本地已有的插件apk，不改动本地缓存
     */
    public static DLPluginPackage loadBeanPlugin(Context context, PluginBean pluginBean) {
        // Unlike loadPlugin, exceptions from loadApk reach the caller and the saved list is left
        // as it is.
        return DLPluginManager.getInstance(context).loadApk(pluginBean.pluginPath);
    }

    /**
     * 根据包名再列表中查询插件
     */
    public static PluginBean getPluginBeanByPackageName(List<PluginBean> pluginBeanList, String
            packageName) {
        // A null list or an empty name returns null; otherwise the first record whose packageName
        // equals the argument is returned.
        if (pluginBeanList == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (PluginBean pluginBean : pluginBeanList) {
            if (packageName.equals(pluginBean.packageName)) {
                return pluginBean;
            }
        }
        return null;
    }

    /**
     * 根据APK名称查找
     */
    public static PluginBean getPluginBeanByApkName(List<PluginBean> pluginBeanList, String apkName) {
        if (pluginBeanList == null || TextUtils.isEmpty(apkName)) {
            return null;
        }
        for (PluginBean pluginBean : pluginBeanList) {
            if (apkName.equals(pluginBean.apkName)) {
                return pluginBean;
            }
        }
        return null;
    }

    /**
     * 将插件信息添加到缓存，已存在同包名的则替换
     */
    public static void updatePluginToLocalPluginList(Context context, PluginBean event) {
        List<PluginBean> pluginBeanList = getLocalPluginList(context);
        boolean isfind = false;
        for (int i = 0; i < pluginBeanList.size(); i++) {
            // The matching record is removed and the new one appended, so a replaced plugin moves
            // to the end of the list; the break limits this to the first match.
            if (pluginBeanList.get(i).packageName.equals(event.packageName)) {
                pluginBeanList.remove(i);
                pluginBeanList.add(event);
                isfind = true;
                break;
            }
        }
        if (!isfind) {
            pluginBeanList.add(event);
        }
        DLSPUtil.saveString(context, "pluginList", JSON.toJSONString(pluginBeanList));
    }

    /**
     * 直接重新保存新列表
     */
    public static void updateLocalPluginList(Context context, List<PluginBean> pluginBeanList) {
        DLSPUtil.saveString(context, "pluginList", JSON.toJSONString(pluginBeanList));
    }

    /**
     * 本地插件缓存删除 然后删除本地路经
     */
    public static void delPluginBean(Context context, PluginBean pluginBean) {
        List<PluginBean> pluginBeanList = getLocalPluginList(context);
        if (pluginBeanList != null) {
            for (PluginBean bean : pluginBeanList) {
                if (bean.packageName.equals(pluginBean.packageName)) {
                    // The break right after the removal stops the for-each iterator from advancing
                    // over the changed list, which would throw ConcurrentModificationException.
                    pluginBeanList.remove(bean);
                    break;
                }
            }
            DLSPUtil.saveString(context, "pluginList", JSON.toJSONString(pluginBeanList));
        }
        // When pluginPath is empty no file is deleted, but the record has still been removed from
        // the list above.
        File file = TextUtils.isEmpty(pluginBean.pluginPath) ? null : new File(pluginBean.pluginPath);
        if (pluginBean != null) {
            if (file != null && file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 获得本地缓存的插件apk列表
     */
    public static List<PluginBean> getLocalPluginList(Context context) {
        String localpluginListJson = DLSPUtil.getString(context, "pluginList", null);
        L.e("本地插件列表数据：" + localpluginListJson);
        List<PluginBean> pluginBeanList = null;
        try {
            // If parsing throws or yields null, the method falls back to an empty LinkedList, so
            // callers never get null and can add to the result.
            pluginBeanList = JSON.parseObject(localpluginListJson, new TypeReference<List<PluginBean>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pluginBeanList == null) {
            pluginBeanList = new LinkedList<>();
        }
        return pluginBeanList;
    }

    /**
     * 版本号比较
     */
    public static int versionCodeCompare(String versionCode1, String versionCode2) {
        int result = 0;
        try {
            // Numeric strings compare by value: "1.10" against "1.9" gives -1, and "2.0" against
            // "2" gives 0 because compareTo ignores scale.
            BigDecimal b1 = new BigDecimal(versionCode1);
            BigDecimal b2 = new BigDecimal(versionCode2);
            result = b1.compareTo(b2);
        } catch (Exception e) {
            // If either string is not a number, the result is 0 only for equal strings and -1
            // otherwise, whichever order they are passed in.
            result = versionCode1.equals(versionCode2) ? 0 : -1;
        }
        return result;
    }
}

/*
 * Launches the app's own screens and dynamically loaded plugin activities, and reports each
 * attempt as an int status code. Web and chat screens are opened through implicit intents, either
 * a custom URI scheme or an action string, and any exception becomes START_FAIL. A plugin launch
 * first finds a PluginBean in a JSON list cached under "pluginList" via getPluginBean. It then
 * loads the APK through the DLPluginManager singleton if it is not loaded yet, sets the package
 * and activity class on the DLIntent, and starts it.
 */
package core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import core.chat.log.L;
import core.chat.log.T;
import core.dl.bean.PluginBean;
import core.dl.internal.DLIntent;
import core.dl.internal.DLPluginManager;

import java.util.List;

public class StartKnownPlugin {
	/**
	 * START_SUCCESS and START_FAIL cover the launch itself. NO_INSTALL is returned when no cached
	 * bean or path exists, and NO_CLASSNAME when the requested activity is not declared by the
	 * plugin.
	 */
	public static final int START_SUCCESS = 0;
	public static final int START_FAIL = 1;
	public static final int NO_INSTALL = -1;
	public static final int NO_CLASSNAME = -2;

	/**
	 * 打开Web页面
	 */
	public static int startWebActivity(Context context, String pageUrl) {
		int result = START_SUCCESS;
		try {
			// pageUrl is appended verbatim after the scheme prefix, so "shop/1" gives a URI whose
			// host is "shop" and whose path is "/1". If no activity handles the URI, startActivity
			// throws and the method returns START_FAIL.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("kuaigou://%s", pageUrl)));

			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			result = START_FAIL;
		}
		return result;
	}

	/**
	 * 打开聊天窗口
	 *
	 * @param context
	 * @param toChatUserId
	 * @param toChatUserName
	 * @param toChatUserTouxiangUrl
	 */
	public static int startChatActivity(Context context, String toChatUserId, String toChatUserName, String toChatUserTouxiangUrl) {
		int result = START_SUCCESS;
		try {
			// The extras carry the chat peer's id, name and avatar URL under the keys "userId",
			// "username" and "usertouxiangurl".
			Intent intent = new Intent("kuaigou.core.ui.chat.intent.CHATACTIVITY");
			intent.putExtra("userId", toChatUserId);
			intent.putExtra("username", toChatUserName);
			intent.putExtra("usertouxiangurl", toChatUserTouxiangUrl);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			result = START_FAIL;
		}
		return result;
	}

    /**
     * 聊天记录页面
     */
    public static int startChatHistoryActivity(Context context) {
        int result = START_SUCCESS;
		try {
			Intent intent = new Intent("kuaigou.core.ui.chat.intent.CHATHISTORYACTIVITY");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            result = START_FAIL;
        }
        return result;
    }

	/**
	 * 启动Plugin
	 *
	 * @param context           当前Activity
	 * @param pluginPackageName 启动Plugin的名字
	 * @param data              启动Plugin需要传递的内容
	 * @return 操作状态，0是启动成功，1是启动失败，-1是插件不可用
	 */
	public static int startPlugin(Context context, String pluginPackageName, DLIntent data) {
		// Starting at START_FAIL means any exception inside the try block leaves the result at 1
		// without further handling.
		int result = START_FAIL;

		PluginBean plugBean = getPluginBean(context, pluginPackageName);
		if (plugBean != null && !TextUtils.isEmpty(plugBean.pluginPath)) {
			// The loaded state is checked once before the try, so loadApk runs only for a plugin
			// that is not yet loaded and an already loaded one is reused.
			boolean isLoad = DLPluginManager.getInstance(context).isLoaded(pluginPackageName);
			try {
				if (!isLoad) {
					DLPluginManager.getInstance(context).loadApk(plugBean.pluginPath);
				}
				// If loading failed, getPackage may yield nothing. The resulting exception is
				// caught and START_FAIL is returned.
				PackageInfo packageInfo = DLPluginManager.getInstance(context).getPackage(pluginPackageName).packageInfo;

				// A null data argument is replaced by an empty DLIntent, so callers may pass null
				// when they have nothing to send.
				if (data == null)
					data = new DLIntent();
				data.setPluginPackage(packageInfo.packageName);
				// The plugin's first declared activity is always the launch target. An empty or
				// missing activities array throws, which is caught and gives START_FAIL.
				data.setPluginClass(packageInfo.activities[0].name);
				DLPluginManager.getInstance(context).startPluginActivity(context, data);
				result = START_SUCCESS;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// No load is attempted in this branch. The user sees a toast and the caller gets
			// NO_INSTALL.
			T.s(context, "数据加载中，请检查网络,稍后再试！");
			result = NO_INSTALL;
		}
		return result;
	}

	/**
	 * 启动Plugin 有返回值
	 *
	 * @param context           当前Activity
	 * @param pluginPackageName 启动Plugin的名字
	 * @param data              启动Plugin需要传递的内容
	 * @return 操作状态，0是启动成功，1是启动失败，-1是插件不可用
	 */
	public static int startPluginForResult(Context context, int requestCode, String pluginPackageName, DLIntent data) {
		// Identical flow to startPlugin, except the activity is started with requestCode so a
		// result can come back to the caller.
		int result = START_FAIL;

		PluginBean plugBean = getPluginBean(context, pluginPackageName);
		if (plugBean != null && !TextUtils.isEmpty(plugBean.pluginPath)) {
			boolean isLoad = DLPluginManager.getInstance(context).isLoaded(pluginPackageName);
			try {
				if (!isLoad) {
					DLPluginManager.getInstance(context).loadApk(plugBean.pluginPath);
				}
				PackageInfo packageInfo = DLPluginManager.getInstance(context).getPackage(pluginPackageName).packageInfo;

				if (data == null)
					data = new DLIntent();
				data.setPluginPackage(packageInfo.packageName);
				data.setPluginClass(packageInfo.activities[0].name);
				DLPluginManager.getInstance(context).startPluginActivityForResult(context, data, requestCode);
				result = START_SUCCESS;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			T.s(context, "数据加载中，请检查网络,稍后再试！");
			result = NO_INSTALL;
		}
		return result;
	}

	/**
	 * 启动Plugin
	 *
	 * @param context
	 * @param pluginPackageName 启动Plugin的名字
	 * @param className         需要启动Activity的名字
	 * @param data              启动Plugin需要传递的内容
	 * @return 操作状态，0是启动成功，1是启动失败，-1是插件不可用，-2是启动的类不存在
	 */
	public static int startPlugin(Context context, String pluginPackageName, String className, DLIntent data) {
		int result = START_FAIL;

		PluginBean plugBean = getPluginBean(context, pluginPackageName);
		if (plugBean != null && !TextUtils.isEmpty(plugBean.pluginPath)) {
			boolean isLoad = DLPluginManager.getInstance(context).isLoaded(pluginPackageName);
			try {
				if (!isLoad) {
					DLPluginManager.getInstance(context).loadApk(plugBean.pluginPath);
				}
				PackageInfo packageInfo = DLPluginManager.getInstance(context).getPackage(pluginPackageName).packageInfo;

				if (data == null)
					data = new DLIntent();
				data.setPluginPackage(packageInfo.packageName);
				// The requested class must appear in the plugin's declared activities. Only the
				// first exact, case-sensitive match is started, and a null or unknown className
				// ends as NO_CLASSNAME.
				boolean isHave = false;
				for (ActivityInfo info : packageInfo.activities) {
					if (info.name.equals(className)) {
						data.setPluginClass(className);
						DLPluginManager.getInstance(context).startPluginActivity(context, data);
						isHave = true;
						break;
					}
				}
				if (isHave)
					result = START_SUCCESS;
				else
					result = NO_CLASSNAME;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			T.s(context, "数据加载中，请检查网络,稍后再试！");
			result = NO_INSTALL;
		}
		return result;
	}

	/**
	 * 启动Plugin
	 *
	 * @param context
	 * @param pluginPackageName 启动Plugin的名字
	 * @param className         需要启动Activity的名字
	 * @param data              启动Plugin需要传递的内容
	 * @return 操作状态，0是启动成功，1是启动失败，-1是插件不可用，-2是启动的类不存在
	 */
	public static int startPluginForResult(Context context, int requestCode, String pluginPackageName, String className, DLIntent data) {
		int result = START_FAIL;

		PluginBean plugBean = getPluginBean(context, pluginPackageName);
		if (plugBean != null && !TextUtils.isEmpty(plugBean.pluginPath)) {
			boolean isLoad = DLPluginManager.getInstance(context).isLoaded(pluginPackageName);
			try {
				if (!isLoad) {
					DLPluginManager.getInstance(context).loadApk(plugBean.pluginPath);
				}
				PackageInfo packageInfo = DLPluginManager.getInstance(context).getPackage(pluginPackageName).packageInfo;

				if (data == null)
					data = new DLIntent();
				data.setPluginPackage(packageInfo.packageName);
				// This is the same declared-activity search as the non-result overload, with
				// startPluginActivityForResult used on a match.
				boolean isHave = false;
				for (ActivityInfo info : packageInfo.activities) {
					if (info.name.equals(className)) {
						data.setPluginClass(className);
						DLPluginManager.getInstance(context).startPluginActivityForResult(context, data, requestCode);
						isHave = true;
						break;
					}
				}
				if (isHave)
					result = START_SUCCESS;
				else
					result = NO_CLASSNAME;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			T.s(context, "数据加载中，请检查网络,稍后再试！");
			result = NO_INSTALL;
		}
		return result;
	}

	private static PluginBean getPluginBean(Context context, String packageName) {
		// An empty name returns null at once, which every caller turns into NO_INSTALL.
		if (TextUtils.isEmpty(packageName))
			return null;

		List<PluginBean> list = null;
		// The cached plugin list is a JSON array string. If the key is absent the default is null,
		// and the method returns null.
		String localPlugin = DLSPUtil.getString(context, "pluginList", null);

		if (TextUtils.isEmpty(localPlugin))
			return null;
		try {
			// Parse failures are swallowed, leaving list null so the lookup falls through to null.
			list = JSON.parseObject(localPlugin, new TypeReference<List<PluginBean>>() {
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list == null || (list != null && list.size() == 0))
			return null;
		for (PluginBean bean : list) {
			// Names are trimmed and upper-cased before comparison, so " com.a.B " matches
			// "COM.A.B". With duplicate entries, the first match in list order wins.
			String localPackName = bean.packageName.trim().toUpperCase();
			String packName = packageName.trim().toUpperCase();
			L.e("本地插件--" + localPackName);
			L.e("pluginPackageName2=" + packName);
			if (packName.equals(localPackName))
				return bean;
		}
		return null;
	}
}

/*
 * Sets up the host process at startup and then reacts to bus events for the rest of its life.
 * onCreate first runs base setup, then opens the named preference stores, then sets logging and
 * chat endpoint flags for the chosen server type. Only in the main process does it start the chat
 * service, after the endpoint is set. It then subscribes to the event bus and sends a one-time
 * device and installation report. Later events are handled on the main thread: share requests go
 * to the foreground activity, chat server errors raise a logout dialog or a toast, and location
 * events trigger a location upload.
 */
package cn.pritera.sibufastshopping;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import cn.pritera.kgbase.KgHttp;
import cn.pritera.kgbase.event.LocationEvent;
import cn.pritera.kgbase.event.ShareDataEvent;
import cn.pritera.kgbase.utils.LoginDataUtils;
import cn.pritera.kgbase.utils.ShareUtil;
import cn.pritera.sibufastshopping.http.KuaiGouHttp;
import cn.pritera.sibufastshopping.http.SystemHttp;
import cn.pritera.sibufastshopping.util.ShareUtils;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.application.ABApplication;
import core.chat.control.LoginControl;
import core.chat.log.L;
import core.chat.log.T;
import core.chat.manager.AppManager;
import core.chat.ui.ChatWeixinActivity;
import core.chat.utils.ABPrefsUtil;
import core.chat.utils.NotifyManager;
import core.chat.utils.PathUtil;
import core.dl.internal.DLIntent;
import core.util.StartKnownPlugin;

import de.greenrobot.event.EventBus;

public class SibuHostApplication extends ABApplication {

	@Override
	public void onCreate() {
		// Base-class setup must run before anything below uses the application instance.
		super.onCreate();
		//进行SharePreference存储初始化
		initSP();
		//初始化网络服务器环境
		setUseServerType(KgHttp.SERVER_TYPE_ONLINE);

		//当前进程是主进程就初始化六信
		if ("cn.pritera.sibufastshopping".equals(getCurProcessName(getApplicationContext()))) {
			// Other processes of the app also run onCreate; matching the package name limits chat
			// startup to the main process. A null process name fails the equals check, so chat is
			// skipped.
			initChat();
		}
		// Registration is what delivers the onEventMainThread handlers below, and it lasts as long
		// as this application object.
		EventBus.getDefault().register(this);
		// Any exception inside the report is caught and printed, so startup continues.
		sendSystemInstallerInfo();
	}

	/**
	 * Scans the running processes for the one whose pid matches this process and returns its name,
	 * or null when none matches.
	 */
	public static String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
				.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}


	/**
	 * 初始化SharePreference
	 */
	private void initSP() {
		// 初始化登录信息sp
		LoginControl.init(this);
		// Each call opens a private preference store under its own plugin name, eight in all.
		ABPrefsUtil.init(this, "plugin.mall", android.content.Context.MODE_PRIVATE);
		ABPrefsUtil.init(this, "plugin.login", android.content.Context.MODE_PRIVATE);
		ABPrefsUtil.init(this, "plugin.wallet", android.content.Context.MODE_PRIVATE);
		ABPrefsUtil.init(this, "plugin.main", android.content.Context.MODE_PRIVATE);
		ABPrefsUtil.init(this, "plugin.seller", android.content.Context.MODE_PRIVATE);
		ABPrefsUtil.init(this, "plugin.scan2code", android.content.Context.MODE_PRIVATE);
		ABPrefsUtil.init(this, "plugin.order", android.content.Context.MODE_PRIVATE);
		ABPrefsUtil.init(this, "plugin.gaodemap", android.content.Context.MODE_PRIVATE);
	}

	/**
	 * 设置framework的服务器环境
	 *
	 * @param serverFlag
	 *            服务器环境类型
	 */
	private void setUseServerType(int serverFlag) {
		// The flag is stored for KgHttp before logging and the chat endpoint are chosen. Online
		// turns debug logging off, the other two types turn it on, and all three use the same host
		// and port. Any other flag leaves the debug switches and endpoint unchanged.
		KgHttp.currentServer_type = serverFlag;
		if (serverFlag == KgHttp.SERVER_TYPE_ONLINE) {
			SL.isDebug = false;
			L.debug = false;
			SixinChatConfig.IP_CHOOSESERVER = "socket.chat.example";
			SixinChatConfig.Port_CHOOSESERVER = 9999;
		} else if (serverFlag == KgHttp.SERVER_TYPE_PREPARE_ONLINE) {
			SL.isDebug = true;
			L.debug = true;
			SixinChatConfig.IP_CHOOSESERVER = "socket.chat.example";
			SixinChatConfig.Port_CHOOSESERVER = 9999;
		} else if (serverFlag == KgHttp.SERVER_TYPE_TEST) {
			SixinChatConfig.IP_CHOOSESERVER = "socket.chat.example";
			SixinChatConfig.Port_CHOOSESERVER = 9999;
			SL.isDebug = true;
			L.debug = true;
		}
	}


	/**
	 * 消息推送初始化
	 */
	private void initChat() {
		// The app name is set before notifications and the chat API are initialised.
		SixinChatConfig.appName = "KuaiGou";
		L.e(getClass().getName(), "SixinChatConfig.appName=" + SixinChatConfig.appName);
		NotifyManager.getInstance().init(this);
		// The launcher icon is decoded once and used both as the notification bitmap and as its
		// small icon resource.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		NotifyManager.getInstance().initNotification(bitmap, R.drawable.ic_launcher,
				ChatWeixinActivity.class);
		PathUtil.getInstance().initDirs("fastshop", "data", this);
		// Chat starts last, after notifications and storage directories are ready.
		SixinChatAPI.getInstance().initSixinChat(this);
	}

	//收集系统相关信息
	private void sendSystemInstallerInfo() {
		try {
			String country = "android";
			String imei_service = SystemHttp.getDeviceIMEI(getInstance());
			// If no stored user info exists, the dereference throws and the whole report is
			// skipped by the catch below.
			String userName = LoginDataUtils.getUserInfo(getInstance()).mobile;
			String platformInfo = android.os.Build.MODEL + "#"
					+ android.os.Build.DEVICE;
			PackageManager pm = getInstance().getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getInstance().getPackageName(), PackageManager.GET_ACTIVITIES);
			// versionCode is sent as text, for example 12 becomes "12".
			String appVersion = "" + pi.versionCode;
			// Uses the string SDK field, for example "android19".
			String cellphone_service = "android" + Build.VERSION.SDK;
			String cellphone_operator = null;
			String phoneNumber = null;
			// Operator and phone number are always sent as null.
			SystemHttp.getInstance().systemInstaller(country, imei_service, userName, platformInfo,
					phoneNumber, cellphone_operator, cellphone_service, appVersion, getInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 接受分享事件
	 * @param shareDataEvent
	 */
	public void onEventMainThread(ShareDataEvent shareDataEvent) {
		L.e("主框架接收到分享调用event=" + shareDataEvent);
		// Share UI needs an activity to host it; with no foreground activity the request is only
		// logged and dropped.
		Activity currentActivity = AppManager.getAppManager().currentActivity();
		if (currentActivity != null) {
			ShareUtils.oneKeyShare(this, currentActivity, shareDataEvent, ShareUtil.getListener());
		} else {
			L.e("主框架接收到分享,调用失败:currentActivity=" + currentActivity);
		}
	}


	/**
	 * 接收六信错误信息
	 * @param erroMsgEvent
	 */
	public void onEventMainThread(IM_ServerErroMsgEvent erroMsgEvent) {
		// Only the another-user error leads to the dialog; showDialog can throw (for example with
		// no usable activity), so it is caught and logged.
		if (IM_ServerErroMsgEvent.MSG_ANOTHERUSER.equals(erroMsgEvent.getErroMsg())) {
			L.e(getClass().getName(), "在其他地方登录,清理掉token信息");
			try {
				showDialog();
			} catch (Exception e) {
				L.e(getClass().getName(), e.toString());
			}
		} else {
			// Prefixing "" turns a null message into the text "null" rather than failing.
			T.s(AppManager.getAppManager().currentActivity(), "" + erroMsgEvent.getErroMsg());
		}
	}

	public void showDialog() {
		// A dialog needs an activity window, so the foreground activity is used rather than the
		// application.
		Context context = AppManager.getAppManager().currentActivity();
		L.e(getClass().getName(), "showDialog--context=" + context);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				context, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("提示");
		builder.setMessage("您的账号在其他地方登录");

		builder.setPositiveButton("重新登录",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int whichButton) {
						// Keeps the session by asking the chat API to log in again.
						SixinChatAPI.getInstance().reLogin();
						dialog.dismiss();
					}
				});

		builder.setNegativeButton("知道了",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clears the saved token and logs out of chat before opening the main
						// plugin, so it starts without a session.
						LoginControl.saveToken("");
						SixinChatAPI.getInstance().logout();
						StartKnownPlugin.startPlugin(AppManager.getAppManager().currentActivity(),
								"plugin.main", new DLIntent());
						dialog.dismiss();
					}
				});
		builder.show();
	}

	public void onEventMainThread(LocationEvent locationEvent) {
		try {
			// Exceptions from the upload are printed and otherwise ignored.
			KuaiGouHttp.getInstance().updateLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}

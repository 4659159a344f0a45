/*
 * Keeps one process-wide stack of plugin activities and finishes them singly, by class, by package
 * or all at once. The list's last element is the top; addActivity appends and removeActivity
 * deletes the first equal entry. Every finish method removes the activity from the list before
 * finishing it. Only DLPlugin instances are actually finished, through their getThat() activity;
 * others are just dropped from the list. When the static $change hook is set, each public method
 * forwards its call to the hook and leaves the list untouched.
 */
package core.dl.internal;

import android.app.Activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.log.L;
import core.dl.DLPlugin;

import java.util.LinkedList;
import java.util.List;

/**
 * 管理插件activity
 */
public class DLActivityManager {
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;

	/**
	 * 单例
	 */
	private static DLActivityManager	instance = new DLActivityManager();

	/**
	 * 管理插件栈的栈
	 */
	private List<Activity> activityStack;

	/**
	 * 私有化构造函数
	 */
	private DLActivityManager(){
		init$0();
	}

	/**
	 * 获取单例
	 */
	public synchronized static DLActivityManager getInstance(){
		IncrementalChange change = $change;
		if (change != null){
			return (DLActivityManager)change._access$dispatch("getInstance.()Lcore/dl/internal/DLActivityManager;");
		}
		return instance;
	}

	public void addActivity(Activity pluginActivity){
		IncrementalChange change = $change;
		if (change != null){
			change._access$dispatch("addActivity.(Landroid/app/Activity;)V", this, pluginActivity);
			return;
		}
		// Appends without a duplicate check, so adding the same activity twice leaves two entries
		// and removeActivity then drops only one of them.
		activityStack.add(pluginActivity);
		L.e("加入了一个activity: pluginActivity=" + pluginActivity);
	}

	/**
	 * 结束指定的插件Activity
	 *
	 * @param pluginActivity
	 */
	public void finishActivity(Activity pluginActivity){
		IncrementalChange change = $change;
		if (change != null){
			change._access$dispatch("finishActivity.(Landroid/app/Activity;)V", this, pluginActivity);
			return;
		}
		L.e("pluginActivity=" + pluginActivity);
		// Removal happens before finish(), so the activity is already gone from the list if
		// finishing calls back into this manager.
		removeActivity(pluginActivity);
		if (pluginActivity instanceof DLPlugin){
			DLPlugin plugin = (DLPlugin)pluginActivity;
			plugin.getThat().finish();// 相当于父类finish()
		}
	}

	public Activity currentActivity(){
		IncrementalChange change = $change;
		if (change != null){
			return (Activity)change._access$dispatch("currentActivity.()Landroid/app/Activity;", this);
		}
		// Returns the last entry, or null for an empty list; an exception from the list is printed
		// and also yields null.
		Activity act = null;
		try{
			int size = activityStack.size();
			if (size > 0){
				act = activityStack.get(size - 1);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return act;
	}

	/**
	 * 结束当前插件栈
	 */
	public void finishActivity(){
		IncrementalChange change = $change;
		if (change != null){
			change._access$dispatch("finishActivity.()V", this);
			return;
		}
		int size = activityStack.size();
		if (size > 0){
			Activity pluginActivity = activityStack.get(size - 1);
			// A null entry on top is left in place, so the stack is not popped in that case.
			if (pluginActivity != null){
				removeActivity(pluginActivity);
				if (pluginActivity instanceof DLPlugin){
					DLPlugin plugin = (DLPlugin)pluginActivity;
					plugin.getThat().finish();// 相当于父类finish()
				}
			}
		}
	}

	public void finishActivity(Class<?> cls){
		IncrementalChange change = $change;
		if (change != null){
			change._access$dispatch("finishActivity.(Ljava/lang/Class;)V", this, cls);
			return;
		}
		// Walks from the end so that removing index i only shifts entries already visited.
		// Matching is by class name, so every entry of that class is finished, not just the top
		// one.
		for (int i = activityStack.size() - 1; i >= 0; i--){
			Activity pluginActivity = activityStack.get(i);
			if (pluginActivity.getClass().getName().equals(cls.getName())){
				removeActivity(pluginActivity);
				if (pluginActivity instanceof DLPlugin){
					DLPlugin plugin = (DLPlugin)pluginActivity;
					plugin.getThat().finish();// 相当于父类finish()
				}
			}
		}
	}

	/**
	 * 移除其他栈的Activity(除了自己activity)
	 *
	 * @param pluginActivity
	 */
	public void finishPluginOtherActivity(Activity pluginActivity){
		IncrementalChange change = $change;
		if (change != null){
			change._access$dispatch("finishPluginOtherActivity.(Landroid/app/Activity;)V", this, pluginActivity);
			return;
		}
		for (int i = activityStack.size() - 1; i >= 0; i--){
			Activity mPluginActivity = activityStack.get(i);
			// Matches by package name but skips the given instance by reference: for a list [A(p),
			// B(q), C(p)] with C as the argument, only A is removed and finished.
			if (mPluginActivity.getPackageName().equals(pluginActivity.getPackageName()) && mPluginActivity != pluginActivity){//只移除除了自己Activity以外的Activity
				removeActivity(mPluginActivity);
				if (mPluginActivity instanceof DLPlugin){
					DLPlugin plugin = (DLPlugin)mPluginActivity;
					plugin.getThat().finish();// 相当于父类finish()
				}
			}
		}
	}

	/**
	 * 移除当前插件栈所有Activity
	 *
	 * @param packageName
	 */
	public void finishPluginAllActivity(String packageName){
		IncrementalChange change = $change;
		if (change != null){
			change._access$dispatch("finishPluginAllActivity.(Ljava/lang/String;)V", this, packageName);
			return;
		}
		for (int i = activityStack.size() - 1; i >= 0; i--){
			Activity mPluginActivity = activityStack.get(i);
			// Finishes every entry whose package equals packageName, top first; a null packageName
			// matches nothing because equals is called on the activity's package name.
			if (mPluginActivity.getPackageName().equals(packageName)){
				removeActivity(mPluginActivity);
				if (mPluginActivity instanceof DLPlugin){
					DLPlugin plugin = (DLPlugin)mPluginActivity;
					plugin.getThat().finish();// 相当于父类finish()
				}
			}
		}
	}

	public void removeActivity(Activity pluginActivity){
		IncrementalChange change = $change;
		if (change != null){
			change._access$dispatch("removeActivity.(Landroid/app/Activity;)V", this, pluginActivity);
			return;
		}
		// List.remove(Object) drops the first entry equal to the argument and reports whether one
		// was found; the result is only logged.
		boolean isremove = activityStack.remove(pluginActivity);
		L.e("DL", "removeActivity:" + pluginActivity + " --> " + isremove);
	}

	/**
	 * 退出app
	 */
	public void exitApp(){
		IncrementalChange change = $change;
		if (change != null){
			change._access$dispatch("exitApp.()V", this);
			return;
		}
		// Empties the whole list from top to bottom, whatever each activity's package.
		for (int i = activityStack.size() - 1; i >= 0; i--){
			Activity mPluginActivity = activityStack.get(i);
			removeActivity(mPluginActivity);
			if (mPluginActivity instanceof DLPlugin){
				DLPlugin plugin = (DLPlugin)mPluginActivity;
				plugin.getThat().finish();// 相当于父类finish()
			}
		}
	}

	// Instant Run hooks
	DLActivityManager(Object[] args, InstantReloadException e){
		init$1(args, e);
	}

	/**
	 * Routes a signature's hash code to the private super$ wrapper for the matching Object method
	 * so hook code can call the inherited behaviour; unknown signatures throw
	 * InstantReloadException.
	 */
	public static Object access$super(DLActivityManager manager, String signature, Object... args){
		try {
			Object result;
			switch (signature.hashCode()) {
				case -2128160755:
					result = manager.super$toString();
					break;
				case -1554832987:
					manager.super$finalize();
					result = null;
					break;
				case -1021472056:
					manager.super$wait(((Number)args[0]).longValue());
					result = null;
					break;
				case 244142972:
					manager.super$wait();
					result = null;
					break;
				case 1814730534: {
					boolean equals = manager.super$equals(args[0]);
					result = new Boolean(equals);
					break;
				}
				case 2025021518:
					result = manager.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							signature, Integer.valueOf(signature.hashCode()), "core/dl/internal/DLActivityManager"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private void init$0(){
		IncrementalChange change = $change;
		if (change != null){
			Object[] args = (Object[])change._access$dispatch("init$args.([Lcore/dl/internal/DLActivityManager;[Ljava/lang/Object;)Ljava/lang/Object;",
					null, new Object[0]);
			Object[] bodyArgs = (Object[])args[0];
			init$1(args, null);
			bodyArgs[0] = this;
			change._access$dispatch("init$body.(Lcore/dl/internal/DLActivityManager;[Ljava/lang/Object;)V", bodyArgs);
		} else {
			// Without a hook this is the only place the stack is created; every other method
			// assumes it is non-null.
			activityStack = new LinkedList<Activity>();
		}
	}

	/**
	 * Reads the signature from args[1]; one recognised value does nothing, another re-runs init$0,
	 * and any other raises InstantReloadException.
	 */
	private void init$1(Object[] args, InstantReloadException e){
		try {
			String signature = (String)args[1];
			switch (signature.hashCode()) {
				case -1968665286:
					break;
				case -1588790366:
					init$0();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							signature, Integer.valueOf(signature.hashCode()), "core/dl/internal/DLActivityManager"));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T)thrown;
	}

	private String super$toString(){
		return super.toString();
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$wait(long timeout) throws InterruptedException {
		super.wait(timeout);
	}

	private void super$wait() throws InterruptedException {
		super.wait();
	}

	private boolean super$equals(Object other){
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}

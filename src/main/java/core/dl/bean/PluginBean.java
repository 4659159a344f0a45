/*
 * Holds the download and install metadata of one plugin and orders plugins by priority. When the
 * static $change hook is set, toString, compareTo and construction hand their work to it through
 * _access$dispatch with a method signature string; otherwise the local bodies run. Construction
 * goes through init$0, which sets the default priority of 100 unless a hook takes over.
 * access$super lets hook code reach the Object methods this class inherits.
 */
package core.dl.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * 插件bean
 */
public class PluginBean implements Comparable<PluginBean> {
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;

	public String url;
	public String apkName;
	public String appName;
	public String packageName;
	public int apkSize;
	public String apkmd5;
	public String pluginPath;
	public String launcherActivityName;
	public int downProgress;//下载进度
	public int priority;//优先级，数字越小优先级越高
	public String versionCode;//插件版本CODE

	public PluginBean(){
		init$0();
	}

	@Override
	public String toString(){
		IncrementalChange change = $change;
		if (change != null) {
			Object[] args = new Object[1];
			args[0] = this;
			return (String)change._access$dispatch("toString.()Ljava/lang/String;", args);
		}
		return "PluginBean{url='" + this.url + '\'' + ", apkName='" + this.apkName + '\'' + ", appName='" + this.appName + '\'' + ", packageName='" + this.packageName + '\'' + ", apkSize=" + this.apkSize + ", apkmd5='" + this.apkmd5 + '\'' + ", pluginPath='" + this.pluginPath + '\'' + ", launcherActivityName='" + this.launcherActivityName + '\'' + ", downProgress=" + this.downProgress + ", priority=" + this.priority + ", versionCode='" + this.versionCode + '\'' + '}';
	}

	public int compareTo(PluginBean another){
		IncrementalChange change = $change;
		if (change != null) {
			Object[] args = new Object[2];
			args[0] = this;
			args[1] = another;
			return ((Number)change._access$dispatch("compareTo.(Lcore/dl/bean/PluginBean;)I", args)).intValue();
		}
		// Sorts ascending by priority, so a smaller number comes first: priorities 1 and 100 give
		// 1 - 100 = -99, placing the priority-1 plugin ahead.
		return this.priority - another.priority;
	}

	// Instant Run hooks
	PluginBean(Object[] args, InstantReloadException e){
		init$1(args, e);
	}

	public static Object access$super(PluginBean bean, String signature, Object... args){
		try {
			Object result;
			// Maps the signature's hash code to a private super$ wrapper that calls Object's own
			// implementation; results come back as Object, a boolean is boxed, and unknown
			// signatures raise InstantReloadException.
			switch (signature.hashCode()) {
				case -2128160755:
					result = bean.super$toString();
					break;
				case -1554832987:
					bean.super$finalize();
					result = null;
					break;
				case -1021472056:
					bean.super$wait(((Number)args[0]).longValue());
					result = null;
					break;
				case 244142972:
					bean.super$wait();
					result = null;
					break;
				case 1814730534: {
					boolean equals = bean.super$equals(args[0]);
					result = new Boolean(equals);
					break;
				}
				case 2025021518:
					result = bean.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							signature, Integer.valueOf(signature.hashCode()), "core/dl/bean/PluginBean"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private void init$0(){
		IncrementalChange change = $change;
		if (change != null) {
			// With a hook present, the hook supplies the constructor arguments and init$1 picks
			// the initializer by signature. The hook then runs the constructor body against this
			// object instead of the else branch.
			Object[] args = (Object[])change._access$dispatch("init$args.([Lcore/dl/bean/PluginBean;[Ljava/lang/Object;)Ljava/lang/Object;",
					null, new Object[0]);
			Object[] bodyArgs = (Object[])args[0];
			init$1(args, null);
			bodyArgs[0] = this;
			change._access$dispatch("init$body.(Lcore/dl/bean/PluginBean;[Ljava/lang/Object;)V", bodyArgs);
		} else {
			// Default, so a plugin whose priority is never assigned sorts after any plugin given a
			// smaller value.
			priority = 100;
		}
	}

	private void init$1(Object[] args, InstantReloadException e){
		try {
			String signature = (String)args[1];
			switch (signature.hashCode()) {
				case -1968665286:
					break;
				case 1682094418:
					init$0();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							signature, Integer.valueOf(signature.hashCode()), "core/dl/bean/PluginBean"));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The unchecked cast to the type parameter lets any Throwable, checked or not, leave a method
	 * that declares no such exception; the RuntimeException return type only lets callers write
	 * throw rethrow$(...).
	 */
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

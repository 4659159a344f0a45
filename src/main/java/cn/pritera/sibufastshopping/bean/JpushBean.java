/*
 * Wraps an Android Intent so it can be logged as text. The constructor stores the intent, and
 * toString prints its action followed by every extra from its Bundle, one key and value per line.
 * Each method first checks the static $change field. When an Instant Run patch is installed there,
 * the call goes to the patch through _access$dispatch and the local body is skipped. dispatchInit
 * and access$super let such a patch reach the constructor body and the Object methods by the hash
 * code of a signature string, and rethrow$ passes any failure on unchecked.
 */
package cn.pritera.sibufastshopping.bean;

import android.content.Intent;
import android.os.Bundle;

import java.util.Iterator;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class JpushBean  {

	JpushBean(Object[] args, InstantReloadException exception){
		dispatchInit(args, exception);
		return;
	}

	/**
	 * Holds the installed Instant Run patch, or null; being volatile, a patch set on one thread is
	 * seen by the next call on any thread.
	 */
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0;

	public Intent intent;

	public JpushBean(Intent intent){
		initIntent(intent);
		return;
	}

	/**
	 * Needs a non-null intent, since getAction is called on it directly; a null extras Bundle
	 * still works because printBundle turns it into an empty string.
	 */
	public String toString(){
		IncrementalChange change = $change;
		if (change != null)
			return (String)change._access$dispatch("toString.()Ljava/lang/String;", new Object[] { this });

		StringBuilder builder = new StringBuilder();
		builder.append("[JpushBean] onReceive 意图获取广播动作 - ").append(intent.getAction());
		builder.append(", 系统推送下来数据: ").append(printBundle(intent.getExtras()));
		return builder.toString();
	}

	private static String printBundle(Bundle bundle){
		IncrementalChange change = $change;
		if (change != null)
			return (String)change._access$dispatch("printBundle.(Landroid/os/Bundle;)Ljava/lang/String;", new Object[] { bundle });

		StringBuilder builder = new StringBuilder();

		if (bundle == null)
			return builder.toString();
		// Keys follow the Bundle's own order. For keys a and b the text is "\nkey:a,
		// value:…\nkey:b, value:…", and an empty Bundle yields an empty string.
		Iterator iterator = bundle.keySet().iterator();
		while(true){
			if (!iterator.hasNext())
				return builder.toString();
			String key = (String)iterator.next();
			// Each key is read as its stored value and printed once.
			builder.append("\nkey:" + key + ", value:" + bundle.get(key));
		}
	}

	/**
	 * Holds the real constructor body. With a patch present, init$args first returns an array
	 * whose slot 0 is the body arguments and slot 1 the constructor signature. dispatchInit then
	 * runs that constructor, and only after this is placed in slot 0 does init$body run, replacing
	 * the local field assignment.
	 */
	private void initIntent(Intent intent){
		IncrementalChange change = $change;
		if (change != null) {
			Object[] dispatchArgs = { null, intent, new Object[0] };
			Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/JpushBean;Landroid/content/Intent;[Ljava/lang/Object;)Ljava/lang/Object;", dispatchArgs);
			Object[] bodyArgs = (Object[])initArgs[0];
			dispatchInit(initArgs, null);
			bodyArgs[0] = this;
			change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/JpushBean;Landroid/content/Intent;[Ljava/lang/Object;)V",bodyArgs);

			return;
		}
		this.intent = intent;
	}

	// Runs the constructor chosen by an Instant Run patch, selected by the hash of its signature.
	private void dispatchInit(Object[] args, InstantReloadException exception){
		try {
			String signature = (String)args[1];
			// Matching is by String.hashCode. The first case runs no body, and the second reruns
			// initIntent with the intent from slot 2. Any other hash throws
			// InstantReloadException, which the catch passes on unchanged.
			switch (signature.hashCode()){
				case -1968665286:
					return;
				case -1219061383:
					initIntent((Intent)args[2]);
					return;
			}
			throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/bean/JpushBean" }));
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Gives Instant Run patches access to the superclass methods of this instance.
	public static Object access$super(JpushBean bean, String name, Object... args){
		try {
			Object result;
			switch (name.hashCode()){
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
				case 1814730534:
					// equals returns a primitive, so it is boxed to fit the shared Object result,
					// while the void bridges leave result null.
					result = new Boolean(bean.super$equals(args[0]));
					break;
				case 2025021518:
					result = bean.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "cn/pritera/sibufastshopping/bean/JpushBean" }));
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable leaves unchanged
		// whether checked or not. The RuntimeException return type only lets callers write throw
		// rethrow$(...).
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

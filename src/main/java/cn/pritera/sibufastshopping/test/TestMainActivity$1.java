/*
 * Forwards a click to the owning activity's downApk with the APK url from a version-check event,
 * or to the IncrementalChange in $change when one is installed. access$super and the super$
 * wrappers let that replacement reach the inherited Object methods by signature hash.
 */
package cn.pritera.sibufastshopping.test;

import android.view.View;

import cn.pritera.sibufastshopping.bean.SystemVersionCheckEvent;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Starts the download of the APK reported by the version check.
 */
public class TestMainActivity$1 implements View.OnClickListener {

	// Instant Run hook: when set, calls are redirected to the reloaded code
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	public final TestMainActivity activity;
	/**
	 * The url chain is read at click time, not here, so the event's contents as of the click are
	 * what get used.
	 */
	public final SystemVersionCheckEvent event;

	public TestMainActivity$1(TestMainActivity activity, final SystemVersionCheckEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void onClick(View v) {
		// Reading the volatile field once keeps the null check and the dispatch on the same value.
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
		} else {
			// Throws NullPointerException on the UI thread if QuickBaseResponse or its data is
			// null.
			activity.downApk(event.QuickBaseResponse.data.url, activity);
		}
	}

	// Lets reloaded code call the superclass implementations
	public static Object access$super(TestMainActivity$1 target, String methodSignature, Object... args) {
		try {
			Object result;
			// Each case matches the hash of one signature string; an unknown signature reaches
			// default, which reports the signature with its hash and this class.
			switch (methodSignature.hashCode()) {
				case -2128160755:
					result = target.super$toString();
					break;
				case -1554832987:
					target.super$finalize();
					result = null;
					break;
				case -1021472056:
					target.super$wait(((Number) args[0]).longValue());
					result = null;
					break;
				case 244142972:
					target.super$wait();
					result = null;
					break;
				case 1814730534:
					{
						boolean equals = target.super$equals(args[0]);
						result = new Boolean(equals);
						break;
					}
				case 2025021518:
					result = target.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodSignature, Integer.valueOf(methodSignature.hashCode()), "cn/pritera/sibufastshopping/test/TestMainActivity$1"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// The throwable leaves unchanged, checked or not; the RuntimeException return type
			// only lets this line be written as a throw.
			throw rethrow$(undeclared$);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private String super$toString() {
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

	private boolean super$equals(Object other) {
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}

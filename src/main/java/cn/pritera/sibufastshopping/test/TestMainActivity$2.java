/*
 * Reacts to any message delivered to this Handler by starting the plugin named com.lanvirel.test
 * with the owning activity and then finishing that activity. When an IncrementalChange is
 * installed in $change, handleMessage hands the message to it instead and does neither step.
 * access$super maps a method signature, through its String hash, to one of the private super$
 * wrappers, so replacement code can still reach the Handler and Object implementations this class
 * overrides or inherits. A failure inside a wrapper leaves access$super unchanged through
 * rethrow$.
 */
package cn.pritera.sibufastshopping.test;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.util.StartKnownPlugin;

/**
 * Starts the test plugin and closes the activity.
 */
public class TestMainActivity$2 extends Handler {

// Instant Run hook: when set, calls are redirected to the reloaded code
public static transient volatile IncrementalChange $change;
public static final long serialVersionUID = 0L;
/**
 * Used twice per message: first as the context for the plugin start, then as the activity to
 * close.
 */
public final TestMainActivity activity;

/**
 * The implicit Handler() super call binds this handler to the Looper of the constructing thread,
 * so handleMessage runs on that thread.
 */
public TestMainActivity$2(TestMainActivity activity) {
	this.activity = activity;
}

@Override
public void handleMessage(Message msg) {
	// Reading the volatile field once keeps the null check and the dispatch on the same value even
	// if another thread replaces it in between.
	IncrementalChange change = $change;
	if (change != null) {
		// The message goes to the replacement as is; neither the plugin start nor finish runs on
		// this path.
		change._access$dispatch("handleMessage.(Landroid/os/Message;)V", this, msg);
	} else {
		// Every message, whatever its what code, starts the same plugin with a null third
		// argument; msg itself is never read.
		StartKnownPlugin.startPlugin(activity, "com.lanvirel.test", null);
		// Runs only after startPlugin returns; a second queued message repeats both steps, since
		// nothing here removes pending messages.
		activity.finish();
	}
}

// Lets reloaded code call the superclass implementations
public static Object access$super(TestMainActivity$2 target, String methodSignature, Object... args) {
	try {
		Object result;
		// Overloads sharing a name have different signatures and so separate cases, for example
		// the two postAtTime, two hasMessages and four obtainMessage cases.
		switch (methodSignature.hashCode()) {
			case -2128160755:
				result = target.super$toString();
				break;
			case -2100490980:
				// The token goes through as a plain Object; a null token makes Handler remove all
				// pending callbacks and messages.
				target.super$removeCallbacksAndMessages(args[0]);
				result = null;
				break;
			case -1943593085:
				{
					// Arguments arrive boxed: the Runnable is cast back, the uptime Number is
					// unwrapped with longValue, and the boolean answer is boxed into result.
					boolean postAtTime = target.super$postAtTime((Runnable) args[0], ((Number) args[1]).longValue());
					result = new Boolean(postAtTime);
					break;
				}
			case -1921215897:
				{
					boolean postAtTime = target.super$postAtTime((Runnable) args[0], args[1], ((Number) args[2]).longValue());
					result = new Boolean(postAtTime);
					break;
				}
			case -1829913693:
				result = target.super$getLooper();
				break;
			case -1759533234:
				{
					boolean sendEmptyMessageAtTime = target.super$sendEmptyMessageAtTime(((Number) args[0]).intValue(),
							((Number) args[1]).longValue());
					result = new Boolean(sendEmptyMessageAtTime);
					break;
				}
			case -1554832987:
				target.super$finalize();
				result = null;
				break;
			case -1021472056:
				target.super$wait(((Number) args[0]).longValue());
				result = null;
				break;
			case -842766737:
				result = target.super$obtainMessage(((Number) args[0]).intValue());
				break;
			case -756875587:
				{
					boolean sendMessage = target.super$sendMessage((Message) args[0]);
					result = new Boolean(sendMessage);
					break;
				}
			case -732574752:
				result = target.super$obtainMessage();
				break;
			case -686646420:
				target.super$removeMessages(((Number) args[0]).intValue());
				result = null;
				break;
			case -580870615:
				{
					boolean post = target.super$post((Runnable) args[0]);
					result = new Boolean(post);
					break;
				}
			case -430052461:
				result = target.super$obtainMessage(((Number) args[0]).intValue(), args[1]);
				break;
			case -99070389:
				target.super$removeCallbacks((Runnable) args[0], args[1]);
				result = null;
				break;
			case 40891567:
				{
					boolean sendMessageAtTime = target.super$sendMessageAtTime((Message) args[0],
							((Number) args[1]).longValue());
					result = new Boolean(sendMessageAtTime);
					break;
				}
			case 72182663:
				// Handler.dispatchMessage calls the message's callback, a Callback, or
				// handleMessage; that last call reaches this class's override, $change check
				// included.
				target.super$dispatchMessage((Message) args[0]);
				result = null;
				break;
			case 244142972:
				target.super$wait();
				result = null;
				break;
			case 312901767:
				target.super$dump((Printer) args[0], (String) args[1]);
				result = null;
				break;
			case 417794120:
				target.super$removeMessages(((Number) args[0]).intValue(), args[1]);
				result = null;
				break;
			case 459287294:
				{
					boolean sendEmptyMessage = target.super$sendEmptyMessage(((Number) args[0]).intValue());
					result = new Boolean(sendEmptyMessage);
					break;
				}
			case 474783820:
				{
					boolean sendEmptyMessageDelayed = target.super$sendEmptyMessageDelayed(((Number) args[0]).intValue(),
							((Number) args[1]).longValue());
					result = new Boolean(sendEmptyMessageDelayed);
					break;
				}
			case 620931958:
				{
					boolean hasMessages = target.super$hasMessages(((Number) args[0]).intValue(), args[1]);
					result = new Boolean(hasMessages);
					break;
				}
			case 655322159:
				target.super$removeCallbacks((Runnable) args[0]);
				result = null;
				break;
			case 673877017:
				// Handler's own handleMessage is empty, so this route skips the plugin start done
				// in this class's override.
				target.super$handleMessage((Message) args[0]);
				result = null;
				break;
			case 684780417:
				{
					boolean sendMessageAtFrontOfQueue = target.super$sendMessageAtFrontOfQueue((Message) args[0]);
					result = new Boolean(sendMessageAtFrontOfQueue);
					break;
				}
			case 729126170:
				{
					boolean hasMessages = target.super$hasMessages(((Number) args[0]).intValue());
					result = new Boolean(hasMessages);
					break;
				}
			case 739937715:
				result = target.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
						((Number) args[2]).intValue(), args[3]);
				break;
			case 794156929:
				{
					boolean postDelayed = target.super$postDelayed((Runnable) args[0], ((Number) args[1]).longValue());
					result = new Boolean(postDelayed);
					break;
				}
			case 876961291:
				{
					boolean sendMessageDelayed = target.super$sendMessageDelayed((Message) args[0],
							((Number) args[1]).longValue());
					result = new Boolean(sendMessageDelayed);
					break;
				}
			case 1115937034:
				result = target.super$getMessageName((Message) args[0]);
				break;
			case 1306133805:
				{
					boolean postAtFrontOfQueue = target.super$postAtFrontOfQueue((Runnable) args[0]);
					result = new Boolean(postAtFrontOfQueue);
					break;
				}
			case 1515933839:
				result = target.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
						((Number) args[2]).intValue());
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
				// Reached for any signature not listed above; the message names the signature, its
				// hash and this class.
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						methodSignature, Integer.valueOf(methodSignature.hashCode()), "cn/pritera/sibufastshopping/test/TestMainActivity$2"));
		}
		// Void wrappers set result to null, so callers receive null for them.
		return result;
	} catch (Throwable undeclared$) {
		// Sends any throwable, checked ones included, out of access$super without wrapping it.
		throw rethrow$(undeclared$);
	}
}

// Rethrows any throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	// The cast to T is erased and unchecked at run time, so the original throwable propagates as
	// is and this method never returns normally.
	throw (T) thrown;
}

/**
 * Each private wrapper calls the superclass version with super, which the static access$super
 * cannot do itself.
 */
private String super$toString() {
	return super.toString();
}

private void super$removeCallbacksAndMessages(Object token) {
	super.removeCallbacksAndMessages(token);
}

private boolean super$postAtTime(Runnable runnable, long uptimeMillis) {
	return super.postAtTime(runnable, uptimeMillis);
}

private boolean super$postAtTime(Runnable runnable, Object token, long uptimeMillis) {
	return super.postAtTime(runnable, token, uptimeMillis);
}

private Looper super$getLooper() {
	return super.getLooper();
}

private boolean super$sendEmptyMessageAtTime(int what, long uptimeMillis) {
	return super.sendEmptyMessageAtTime(what, uptimeMillis);
}

private void super$finalize() throws Throwable {
	super.finalize();
}

private void super$wait(long timeout) throws InterruptedException {
	super.wait(timeout);
}

private Message super$obtainMessage(int what) {
	return super.obtainMessage(what);
}

private boolean super$sendMessage(Message message) {
	return super.sendMessage(message);
}

private Message super$obtainMessage() {
	return super.obtainMessage();
}

private void super$removeMessages(int what) {
	super.removeMessages(what);
}

private boolean super$post(Runnable runnable) {
	return super.post(runnable);
}

private Message super$obtainMessage(int what, Object obj) {
	return super.obtainMessage(what, obj);
}

private void super$removeCallbacks(Runnable runnable, Object token) {
	super.removeCallbacks(runnable, token);
}

/**
 * uptimeMillis is an absolute time on the uptime clock, unlike the relative delay taken by
 * sendMessageDelayed.
 */
private boolean super$sendMessageAtTime(Message message, long uptimeMillis) {
	return super.sendMessageAtTime(message, uptimeMillis);
}

private void super$dispatchMessage(Message message) {
	super.dispatchMessage(message);
}

private void super$wait() throws InterruptedException {
	super.wait();
}

private void super$dump(Printer printer, String prefix) {
	super.dump(printer, prefix);
}

private void super$removeMessages(int what, Object obj) {
	super.removeMessages(what, obj);
}

private boolean super$sendEmptyMessage(int what) {
	return super.sendEmptyMessage(what);
}

private boolean super$sendEmptyMessageDelayed(int what, long delayMillis) {
	return super.sendEmptyMessageDelayed(what, delayMillis);
}

private boolean super$hasMessages(int what, Object obj) {
	return super.hasMessages(what, obj);
}

private void super$removeCallbacks(Runnable runnable) {
	super.removeCallbacks(runnable);
}

private void super$handleMessage(Message message) {
	super.handleMessage(message);
}

private boolean super$sendMessageAtFrontOfQueue(Message message) {
	return super.sendMessageAtFrontOfQueue(message);
}

private boolean super$hasMessages(int what) {
	return super.hasMessages(what);
}

private Message super$obtainMessage(int what, int arg1, int arg2, Object obj) {
	return super.obtainMessage(what, arg1, arg2, obj);
}

/**
 * delayMillis counts from now; postAtTime takes an absolute uptime instead.
 */
private boolean super$postDelayed(Runnable runnable, long delayMillis) {
	return super.postDelayed(runnable, delayMillis);
}

private boolean super$sendMessageDelayed(Message message, long delayMillis) {
	return super.sendMessageDelayed(message, delayMillis);
}

private String super$getMessageName(Message message) {
	return super.getMessageName(message);
}

private boolean super$postAtFrontOfQueue(Runnable runnable) {
	return super.postAtFrontOfQueue(runnable);
}

private Message super$obtainMessage(int what, int arg1, int arg2) {
	return super.obtainMessage(what, arg1, arg2);
}

private boolean super$equals(Object other) {
	return super.equals(other);
}

/**
 * Neither this class nor Handler implements Cloneable, so Object.clone throws
 * CloneNotSupportedException, which access$super lets escape through rethrow$.
 */
private Object super$clone() throws CloneNotSupportedException {
	return super.clone();
}
}

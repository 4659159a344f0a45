/*
 * Defines an event that holds no data, so an instance carries only its type. The public
 * constructor calls initDefault, which hands control to a patch in $change when one is installed
 * and otherwise does nothing. dispatchInit maps a signature hash back to a constructor body, and
 * access$super exposes the Object methods to a patch by name hash.
 */
package cn.pritera.sibufastshopping.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StartMainEvent {

	/**
	 * Entry point for a patch building the object. args[1] names which constructor body to run, as
	 * resolved in dispatchInit.
	 */
	StartMainEvent(Object[] args, InstantReloadException exception){
		dispatchInit(args, exception);
		return;
	}

	public static transient volatile IncrementalChange $change = null;
	public static final long serialVersionUID = 0L;


	public StartMainEvent(){
		initDefault();

		return;
	}

	private void initDefault(){
		IncrementalChange change = $change;
		// Without a patch the constructor has no work, so the whole body sits inside this branch.
		// The order matters: init$args must supply the signature before dispatchInit can pick a
		// body, and this must be stored in slot 0 before init$body runs against it.
		if (change != null) {
			Object[] dispatchArgs = { null, new Object[0] };
			Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/StartMainEvent;[Ljava/lang/Object;)Ljava/lang/Object;", dispatchArgs);
			Object[] bodyArgs = (Object[])initArgs[0];
			dispatchInit(initArgs, null);
			bodyArgs[0] = this;
			change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/StartMainEvent;[Ljava/lang/Object;)V",bodyArgs);

			return;
		}
	}

	// Runs the constructor chosen by an Instant Run patch, selected by the hash of its signature.
	private void dispatchInit(Object[] args, InstantReloadException exception){
		try {
			String signature = (String)args[1];
			// Only two hashes are accepted: one returns at once and the other reruns initDefault.
			// Any other hash throws InstantReloadException.
			switch (signature.hashCode()){
				case -1968665286:
					return;
				case -861267739:
					initDefault();
					return;
			}
			throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/bean/StartMainEvent" }));
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Gives Instant Run patches access to the superclass methods of this instance.
	public static Object access$super(StartMainEvent event, String name, Object... args){
		try {
			Object result;
			// A patch cannot call super on an instance directly, so each case goes through a
			// private super$ bridge. The timed wait unboxes args[0] through Number, so any numeric
			// wrapper is accepted.
			switch (name.hashCode()){
				case -2128160755:
					result = event.super$toString();
					break;
				case -1554832987:
					event.super$finalize();
					result = null;
					break;
				case -1021472056:
					event.super$wait(((Number)args[0]).longValue());
					result = null;
					break;
				case 244142972:
					event.super$wait();
					result = null;
					break;
				case 1814730534:
					result = new Boolean(event.super$equals(args[0]));
					break;
				case 2025021518:
					result = event.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "cn/pritera/sibufastshopping/bean/StartMainEvent" }));
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Lets the checked exceptions of wait, finalize and clone escape a method that declares
		// none.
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

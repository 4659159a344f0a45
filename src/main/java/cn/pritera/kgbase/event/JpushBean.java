/*
 * Wraps a broadcast Intent delivered by the push system and turns its action and extras into one
 * log string. The constructor stores the intent through $init$. toString prints the action, then
 * every extra through printBundle. Each method with a body first reads the static $change hook;
 * when it is set, the call goes to the hook with a method descriptor string and the local body is
 * skipped. access$super and the super$ helpers let that hook reach Object's own methods, and
 * rethrow$ passes any failure on unchanged.
 */
package cn.pritera.kgbase.event;

import android.content.Intent;
import android.os.Bundle;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

@SuppressWarnings("ALL")
public class JpushBean {

    /**
     * Instant Run
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    //系统推送过来的广播意图
    public Intent intent;

    public JpushBean(Intent intent) {
        this.$init$(intent);
    }

    @Override
    public String toString() {
        IncrementalChange change = $change;
        if (change != null) {
            // Only this is passed, so the replacement body reads intent from the instance itself.
            return (String) change._access$dispatch(
                    "toString.()Ljava/lang/String;", this);
        }
        // Needs a non-null intent. When getExtras() returns null, an empty Bundle is printed
        // instead.
        StringBuilder sb = new StringBuilder();
        // Example: action "A" with one extra k=1 gives "[JpushBean] onReceive 意图获取广播动作 - A,
        // 系统推送下来数据: " followed by "\nkey:k, value:1".
        sb.append("[JpushBean] onReceive 意图获取广播动作 - ").append(this.intent.getAction()).append(", 系统推送下来数据: ").append(
                JpushBean.printBundle(this.intent.getExtras() != null ? this.intent.getExtras() : new Bundle()));
        return sb.toString();
    }

    /**
     * Static, so a hooked call receives the bundle as its only argument rather than an instance.
     */
    private static String printBundle(Bundle bundle) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch(
                    "printBundle.(Landroid/os/Bundle;)Ljava/lang/String;", bundle);
        }
        StringBuilder sb = new StringBuilder();
        // Each key is printed once with its stored value. An empty bundle gives "".
        for (String key : bundle.keySet()) {
            // String concatenation turns the value with String.valueOf, so a null value prints as
            // "null". Keys come in whatever order keySet yields.
            sb.append("\nkey:" + key + ", value:" + bundle.get(key));
        }
        return sb.toString();
    }

    /**
     * Used only by the hook path to build an instance without running the normal constructor body.
     */
    JpushBean(Object[] objectArray, InstantReloadException instantReloadException) {
        this.$init$(objectArray, instantReloadException);
    }

    // Instant Run entry point for calls to the superclass methods
    public static Object access$super(JpushBean bean, String s, Object... os) {
        try {
            Object o;
            switch (s.hashCode()) {
                case -2128160755:
                    o = bean.super$toString();
                    break;
                case -1554832987:
                    bean.super$finalize();
                    o = null;
                    break;
                case -1021472056:
                    bean.super$wait(((Number) os[0]).longValue());
                    o = null;
                    break;
                case 244142972:
                    bean.super$wait();
                    o = null;
                    break;
                case 1814730534: {
                    boolean equals = bean.super$equals(os[0]);
                    // The primitive result is boxed because the method returns Object.
                    o = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o = bean.super$clone();
                    break;
                default:
                    // An unknown name ends here; the catch below rethrows this exception
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "cn/pritera/kgbase/event/JpushBean"));
            }
            return o;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void $init$(Intent intent) {
        IncrementalChange change = $change;
        if (change != null) {
            // The returned array holds, at slot 0, the argument array for the body call and, at
            // slot 1, the name that $init$(Object[], ...) switches on.
            Object[] objectArray = (Object[]) change._access$dispatch(
                    "init$args.([Lcn/pritera/kgbase/event/JpushBean;Landroid/content/Intent;[Ljava/lang/Object;)Ljava/lang/Object;", null, intent, new Object[0]);
            Object[] objectArray2 = (Object[]) objectArray[0];
            this.$init$(objectArray, null);
            // The new instance goes into slot 0 so the replacement body can act on it.
            objectArray2[0] = this;
            change._access$dispatch(
                    "init$body.(Lcn/pritera/kgbase/event/JpushBean;Landroid/content/Intent;[Ljava/lang/Object;)V", objectArray2);
            // Returning here skips the field assignment, so only the replacement body sets intent.
            return;
        }
        this.intent = intent;
    }

    private void $init$(Object[] objectArray, InstantReloadException instantReloadException) {
        try {
            String s = (String) objectArray[1];
            switch (s.hashCode()) {
                case -2027718173:
                    // Reruns the normal constructor body with slot 2 cast to the intent; the other
                    // known case does nothing.
                    this.$init$((Intent) objectArray[2]);
                    break;
                case -1968665286:
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "cn/pritera/kgbase/event/JpushBean"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is,
        // checked or not; the return type only lets callers write "throw rethrow$(...)".
        throw (T) thrown;
    }

    private String super$toString() {
        // Each super$ helper gives access$super a way to reach Object's version even where this
        // class overrides the method.
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

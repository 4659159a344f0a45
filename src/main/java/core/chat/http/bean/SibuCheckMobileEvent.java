/*
 * A plain data holder for a result carrying a msg, a code and a list of CheckMobileBean entries,
 * with a toString that prints all three. It carries the same Instant Run plumbing as the beans
 * above: a static $change hook that, when set, takes over construction and toString, and an
 * access$super entry that routes a method key to one of six Object methods through private super$
 * bridges.
 */
package core.chat.http.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class SibuCheckMobileEvent {

    // Instant Run hook: when set, calls are forwarded to the reloaded class
    public static transient volatile IncrementalChange $change;

    public String msg;
    public String code;
    /**
     * May be null; toString prints it through List.toString, which calls each element's toString.
     */
    public List<CheckMobileBean> listmobile;

    public static final long serialVersionUID = 0L;

    /**
     * Without a hook, msg, code and listmobile all stay null.
     */
    public SibuCheckMobileEvent() {
        init$0();
    }

    /**
     * init$1 does not read the marker; args[1] must be a String constructor key.
     */
    SibuCheckMobileEvent(Object[] args, InstantReloadException marker) {
        init$1(args, marker);
    }

    @Override
    public String toString() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (String)incrementalChange._access$dispatch("toString.()Ljava/lang/String;", this);
        }
        // Example: msg "M", code "C" and a null list give SibuCheckMobileEvent{msg='M', code='C',
        // listmobile=null}.
        StringBuilder sb = new StringBuilder();
        sb.append("SibuCheckMobileEvent{msg='");
        sb.append(this.msg);
        sb.append('\'');
        sb.append(", code='");
        sb.append(this.code);
        sb.append('\'');
        sb.append(", listmobile=");
        sb.append(this.listmobile);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Routes methodKey, by its hashCode, to the matching super$ bridge; void methods return null,
     * equals is boxed, and an unknown key throws InstantReloadException naming this class.
     */
    public static Object access$super(SibuCheckMobileEvent instance, String methodKey, Object... args) {
        try {
            Object result;
            switch (methodKey.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodKey, Integer.valueOf(methodKey.hashCode()), "core/chat/http/bean/SibuCheckMobileEvent"));
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedException or CloneNotSupportedException leave
            // here unwrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * The hook supplies the arguments, init$1 validates the key in slot 1, then this is placed in
     * slot 0 before the body is dispatched.
     */
    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Lcore/chat/http/bean/SibuCheckMobileEvent;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, new Object[0]);
            Object[] bodyArgs = (Object[]) initArgs[0];
            init$1(initArgs, null);
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcore/chat/http/bean/SibuCheckMobileEvent;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    /**
     * One key is a no-op and one re-enters init$0; anything else throws.
     */
    private void init$1(Object[] args, InstantReloadException marker) {
        try {
            String constructorKey = (String) args[1];
            switch (constructorKey.hashCode()) {
                case -1968665286:
                    break;
                case -214324673:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorKey, Integer.valueOf(constructorKey.hashCode()), "core/chat/http/bean/SibuCheckMobileEvent"));
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Never returns. The RuntimeException return type exists only so call sites can use throw.
        throw (T) thrown;
    }

    /**
     * The super$ bridges each make one super call to Object, which the static access$super cannot
     * make itself.
     */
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

/*
 * Carries one local file path as an event object with a readable toString. When the shared $change
 * hook is set, both construction and toString are answered through _access$dispatch. Otherwise the
 * constructor leaves localPath null and toString formats the field. access$super and the super$
 * helpers let the hook reach Object's methods on an instance.
 */
package cn.pritera.sibufastshopping.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * 下载文件提醒
 */
public class DownApkEvent {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * Null until assigned, since the constructor does not set it.
     */
    public String localPath;

    public DownApkEvent() {
        init$0();
    }

    @Override
    public String toString() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("toString.()Ljava/lang/String;", this);
        }
        // Example: localPath "a.apk" gives DownApkEvent{localPath='a.apk'}, and an unset path
        // gives DownApkEvent{localPath='null'}.
        return "DownApkEvent{" +
                "localPath='" + localPath + '\'' +
                '}';
    }

    // Constructor used when a class is reloaded at runtime
    DownApkEvent(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    // Dispatches a call to a super method selected by the hash of its signature
    public static Object access$super(DownApkEvent event, String signature, Object... args) {
        // Checked exceptions from finalize, wait or clone are caught here and rethrown without a
        // throws clause.
        try {
            Object result;
            switch (signature.hashCode()) {
                case -2128160755:
                    result = event.super$toString();
                    break;
                case -1554832987:
                    event.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    event.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    event.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = event.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = event.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/bean/DownApkEvent"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void init$0() {
        IncrementalChange change = $change;
        if (change != null) {
            // There are no constructor arguments, so only the empty trailing array follows the
            // null receiver.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/DownApkEvent;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // The receiver is placed after init$1 because init$1 may itself re-enter init$0 when
            // the signature hash is 1610007206.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/DownApkEvent;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[1];
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 1610007206:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/bean/DownApkEvent"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long arg0) throws InterruptedException {
        super.wait(arg0);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(Object arg0) {
        return super.equals(arg0);
    }

    /**
     * Throws CloneNotSupportedException, because DownApkEvent does not implement Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

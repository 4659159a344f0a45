/*
 * Wraps one PluginBean as an event and keeps it in a public field. The constructor passes the bean
 * to init$0. When the static $change hook is null, init$0 stores the bean directly; otherwise it
 * forwards the bean to the hook in the init$args and init$body dispatches. init$1 reads the
 * signature from args[1], and for the matching hash it re-runs init$0 with args[2] cast back to
 * PluginBean. access$super and the super$ helpers give the hook access to Object's methods.
 */
package cn.pritera.sibufastshopping.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.dl.bean.PluginBean;

public class DownMainPluginEvent {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * Holds whatever was passed to the constructor, null included.
     */
    public PluginBean pluginBean;

    public DownMainPluginEvent(PluginBean pluginBean){
        init$0(pluginBean);
    }

    // Constructor used when a class is reloaded at runtime
    DownMainPluginEvent(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    // Dispatches a call to a super method selected by the hash of its signature
    public static Object access$super(DownMainPluginEvent event, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/bean/DownMainPluginEvent"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void init$0(PluginBean pluginBean) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/DownMainPluginEvent;Lcore/dl/bean/PluginBean;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, pluginBean, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/DownMainPluginEvent;Lcore/dl/bean/PluginBean;[Ljava/lang/Object;)V",
                    bodyArgs);
        } else {
            // Only this branch assigns the field here; with the hook set, storing the bean is left
            // to init$body.
            this.pluginBean=pluginBean;
        }
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[1];
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 313400898:
                    // args[2] must be a PluginBean or null; anything else fails the cast, and the
                    // error is rethrown through rethrow$.
                    init$0((PluginBean) args[2]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/bean/DownMainPluginEvent"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wrappers over Object's methods so the static access$super can invoke them on a given event.
     */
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
     * DownMainPluginEvent does not implement Cloneable, so this throws CloneNotSupportedException,
     * which access$super rethrows.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

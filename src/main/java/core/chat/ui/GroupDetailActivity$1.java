/*
 * Confirm-dialog listener tied to a GroupDetailActivity whose sure() has no action of its own and
 * acts only through a patch installed in $change. When $change holds an IncrementalChange, the
 * constructor and sure() pass their work to its _access$dispatch as a method-signature string plus
 * an argument array, with this instance first. selectOuter checks which constructor a patch chose,
 * access$super lets patched code reach Object's methods on an instance, and rethrow$ passes any
 * failure up unchanged.
 */
package core.chat.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.views.dialog.ConfirmDialog;

public class GroupDetailActivity$1 implements ConfirmDialog.ComfirmDialogClickListener {
    /**
     * Set from outside to install a patch. It is volatile so each read sees the latest value, and
     * every method copies it into a local once so that one call never mixes patched and unpatched
     * paths.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * Outer activity, assigned before any dispatch so patched init code can already see it.
     */
    public final GroupDetailActivity this$0;

    public GroupDetailActivity$1(GroupDetailActivity activity) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            // The init$args result is an array: slot 0 holds the argument array for init$body, and
            // slots 1 and 2 give selectOuter its key and outer activity.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/GroupDetailActivity$1;Lcore/chat/ui/GroupDetailActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            // Object's constructor has already run; only the selected constructor is checked here.
            selectOuter(initArgs);
            // The patched body needs the instance under construction as its receiver, so it goes
            // into slot 0 before init$body runs.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcore/chat/ui/GroupDetailActivity$1;Lcore/chat/ui/GroupDetailActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void sure() {
        IncrementalChange change = $change;
        if (change != null) {
            // With no patch installed, sure() returns without doing anything.
            change._access$dispatch("sure.()V", new Object[]{this});
        }
    }

    GroupDetailActivity$1(Object[] args, InstantReloadException e) {
        // The outer activity is chosen by selectOuter before any field is set, so an unknown key
        // fails here with InstantReloadException.
        this(selectOuter(args));
    }

    // Resolves the constructor chosen by init$args: Object's (no outer instance) or this class's own.
    private static GroupDetailActivity selectOuter(Object[] args) {
        try {
            String key = (String) args[1];
            // Keys are matched only by String.hashCode. A key whose hash is not listed throws
            // InstantReloadException naming the key, its hash and this class.
            switch (key.hashCode()) {
                case -1968665286:
                    return null;
                case -1899147357:
                    return (GroupDetailActivity) args[2];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            key, Integer.valueOf(key.hashCode()), "core/chat/ui/GroupDetailActivity$1"));
            }
        } catch (Throwable undeclared$) {
            // This catch also receives the InstantReloadException thrown just above and rethrows
            // it unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs an Object method on target for patched code, picked by the hash of methodKey. Results
     * come back as Object, so the void calls yield null and equals is boxed into a Boolean.
     */
    public static Object access$super(GroupDetailActivity$1 target, String methodKey, Object... args) {
        try {
            Object result;
            switch (methodKey.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives boxed; reading it through Number accepts any numeric
                    // wrapper, Integer as well as Long.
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
                            methodKey, Integer.valueOf(methodKey.hashCode()), "core/chat/ui/GroupDetailActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw rethrow$(...) to end a
        // branch. The cast to T is unchecked and erased, so the original throwable, checked or
        // not, reaches the caller as is.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's version directly, which the static access$super cannot do
     * on its own.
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

/*
 * Nickname-dialog listener for a GroupDetailActivity that answers every confirm with the same
 * toast and a true result, whatever nickname was entered. A patch installed in $change takes over
 * construction and sure() through _access$dispatch. selectOuter checks the constructor key the
 * patch picks, access$super gives patched code Object's methods, and rethrow$ passes failures up
 * unchanged.
 */
package core.chat.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.log.T;
import core.chat.views.dialog.GroupChatNickNameDialog;

public class GroupDetailActivity$4 implements GroupChatNickNameDialog.GroupChatNickNameDialogListener {
    /**
     * Each method copies this field into a local once, so one call runs wholly patched or wholly
     * unpatched even if the field changes meanwhile.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * Outer activity used as the toast's context; it is set before any patch dispatch.
     */
    public final GroupDetailActivity this$0;

    public GroupDetailActivity$4(GroupDetailActivity activity) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/GroupDetailActivity$4;Lcore/chat/ui/GroupDetailActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            // Object's constructor has already run; only the selected constructor is checked here.
            selectOuter(initArgs);
            // The patched body receives the new instance as its first argument, placed in slot 0
            // of the array returned by init$args.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcore/chat/ui/GroupDetailActivity$4;Lcore/chat/ui/GroupDetailActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public boolean sure(String newNickName) {
        IncrementalChange change = $change;
        if (change != null) {
            // The patched result is a boxed Boolean that is unwrapped before being returned.
            return ((Boolean) change._access$dispatch("sure.(Ljava/lang/String;)Z", new Object[]{this, newNickName})).booleanValue();
        }
        // The toast text is fixed and shown for 1000 ms on the outer activity. newNickName, even
        // null or empty, does not change the outcome, unlike the group-name listener, which
        // refuses empty input.
        T.show(this$0, "对不起，该功能还没实现", 1000);
        return true;
    }

    GroupDetailActivity$4(Object[] args, InstantReloadException e) {
        // The outer activity comes from selectOuter, so an unrecognised key throws before this
        // instance's field is assigned.
        this(selectOuter(args));
    }

    // Resolves the constructor chosen by init$args: Object's (no outer instance) or this class's own.
    private static GroupDetailActivity selectOuter(Object[] args) {
        try {
            String key = (String) args[1];
            // Only the string's hash is compared. One listed case returns null, the other returns
            // args[2] as the activity.
            switch (key.hashCode()) {
                case -1968665286:
                    return null;
                case -372230810:
                    return (GroupDetailActivity) args[2];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            key, Integer.valueOf(key.hashCode()), "core/chat/ui/GroupDetailActivity$4"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gives patched code Object's methods on target, chosen by the hash of methodKey. Results are
     * returned as Object, with null for the void calls.
     */
    public static Object access$super(GroupDetailActivity$4 target, String methodKey, Object... args) {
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
                    // Going through Number lets the boxed timeout be an Integer or a Long.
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
                            methodKey, Integer.valueOf(methodKey.hashCode()), "core/chat/ui/GroupDetailActivity$4"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged. The declared RuntimeException
        // return type lets callers end a branch with throw.
        throw (T) thrown;
    }

    /**
     * The super$ helpers call Object's versions so that static access$super can reach them through
     * an instance.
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

/*
 * Handles the confirm button of the group-name dialog for a GroupDetailActivity. An empty name is
 * refused with a toast. Any other name triggers a rename request for the group held in the static
 * GroupDetailActivity.groupchatID, and the name is then handed back to the activity. The boolean
 * result tells the dialog whether the name was accepted. When $change holds a patch, the
 * constructor and sure() forward to its _access$dispatch instead, and selectOuter, access$super
 * and rethrow$ support that path.
 */
package core.chat.ui;

import android.text.TextUtils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.api.SixinChatAPI;
import core.chat.log.T;
import core.chat.views.dialog.GroupChatNameDialog;

public class GroupDetailActivity$2 implements GroupChatNameDialog.GroupChatNameDialogListener {
    /**
     * A patch is installed by setting this field. Each method reads it once into a local, so a
     * swap during a call does not split that call between two versions.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * Activity that receives the toast and the accepted name; it is set before any patch dispatch.
     */
    public final GroupDetailActivity this$0;

    public GroupDetailActivity$2(GroupDetailActivity activity) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/GroupDetailActivity$2;Lcore/chat/ui/GroupDetailActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            // Slot 0 of the init$args result is the argument array for init$body; slot 0 of that
            // array is filled with this just below.
            Object[] bodyArgs = (Object[]) initArgs[0];
            // Object's constructor has already run; only the selected constructor is checked here.
            selectOuter(initArgs);
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcore/chat/ui/GroupDetailActivity$2;Lcore/chat/ui/GroupDetailActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public boolean sure(String newName) {
        IncrementalChange change = $change;
        if (change != null) {
            // The patched result comes back as a boxed Boolean and is unwrapped into the
            // listener's boolean.
            return ((Boolean) change._access$dispatch("sure.(Ljava/lang/String;)Z", new Object[]{this, newName})).booleanValue();
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the toast for
        // 1000 ms and returns false. A name made only of spaces is not empty and passes this
        // check.
        if (TextUtils.isEmpty(newName)) {
            T.show(this$0, "群名称不能为空", 1000);
            return false;
        }
        // The group id comes from a static field, so it is shared by every instance rather than
        // held per activity.
        SixinChatAPI.getInstance().reqGroupUpdateName(GroupDetailActivity.groupchatID, newName);
        // access$002 passes the new name to the activity only after the request has been issued.
        // From this point the method always returns true.
        GroupDetailActivity.access$002(this$0, newName);
        return true;
    }

    GroupDetailActivity$2(Object[] args, InstantReloadException e) {
        this(selectOuter(args));
    }

    // Resolves the constructor chosen by init$args: Object's (no outer instance) or this class's own.
    private static GroupDetailActivity selectOuter(Object[] args) {
        try {
            String key = (String) args[1];
            // Matching is by hash only. One listed hash yields no outer instance, the other yields
            // the activity in args[2], and anything else throws InstantReloadException.
            switch (key.hashCode()) {
                case -1968665286:
                    return null;
                case 1473136356:
                    return (GroupDetailActivity) args[2];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            key, Integer.valueOf(key.hashCode()), "core/chat/ui/GroupDetailActivity$2"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gives patched code access to Object's methods on target, dispatched by the hash of
     * methodKey. The void calls return null, and equals is boxed.
     */
    public static Object access$super(GroupDetailActivity$2 target, String methodKey, Object... args) {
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
                    // Reading the timeout through Number accepts any boxed numeric type.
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
                            methodKey, Integer.valueOf(methodKey.hashCode()), "core/chat/ui/GroupDetailActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow$(...); the erased cast
        // lets a checked throwable pass through without being declared.
        throw (T) thrown;
    }

    /**
     * The super$ helpers exist so that static code can invoke Object's implementations on an
     * instance.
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

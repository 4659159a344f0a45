/*
 * Confirm listener for a GroupDetailActivity that sends one of two group events. If the first
 * admin entry in the activity's im_groupGetMembersEvent has admin equal to 1, it sends an
 * IM_GroupDropEvent; otherwise it sends an IM_GroupOutEvent. Both events carry the static
 * GroupDetailActivity.groupchatID. When $change holds a patch, construction and sure() go through
 * its _access$dispatch instead. selectOuter validates the chosen constructor, access$super exposes
 * Object's methods to patched code, and rethrow$ passes failures up unchanged.
 */
package core.chat.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.api.imevent.IM_GroupDropEvent;
import core.chat.api.imevent.IM_GroupOutEvent;
import core.chat.views.dialog.ConfirmDialog;

public class GroupDetailActivity$3 implements ConfirmDialog.ComfirmDialogClickListener {
    /**
     * Read once per call into a local; volatile makes a newly installed patch visible to later
     * calls.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * The activity whose members event decides the branch in sure(); it is assigned before any
     * patch dispatch.
     */
    public final GroupDetailActivity this$0;

    public GroupDetailActivity$3(GroupDetailActivity activity) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/GroupDetailActivity$3;Lcore/chat/ui/GroupDetailActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            // init$args returns the body's argument array in slot 0 and the constructor key and
            // outer activity in slots 1 and 2.
            Object[] bodyArgs = (Object[]) initArgs[0];
            // Object's constructor has already run; only the selected constructor is checked here.
            selectOuter(initArgs);
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcore/chat/ui/GroupDetailActivity$3;Lcore/chat/ui/GroupDetailActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void sure() {
        IncrementalChange change = $change;
        if (change != null) {
            // With a patch installed, neither event is sent here; the patched method decides.
            change._access$dispatch("sure.()V", new Object[]{this});
        } else if (this$0.im_groupGetMembersEvent != null && this$0.im_groupGetMembersEvent.admins != null && 1 == this$0.im_groupGetMembersEvent.admins.get(0).admin) {
            IM_GroupDropEvent im_groupDropEvent = new IM_GroupDropEvent();
            // Each branch builds a fresh event and fills its groupId before send(). The two
            // branches differ only in the event type.
            im_groupDropEvent.groupId = GroupDetailActivity.groupchatID;
            im_groupDropEvent.send();
        } else {
            IM_GroupOutEvent im_groupOutEvent = new IM_GroupOutEvent();
            im_groupOutEvent.groupId = GroupDetailActivity.groupchatID;
            im_groupOutEvent.send();
        }
    }

    GroupDetailActivity$3(Object[] args, InstantReloadException e) {
        this(selectOuter(args));
    }

    // Resolves the constructor chosen by init$args: Object's (no outer instance) or this class's own.
    private static GroupDetailActivity selectOuter(Object[] args) {
        try {
            String key = (String) args[1];
            // A hash match with no listed case throws InstantReloadException carrying the key, its
            // hash and this class's name.
            switch (key.hashCode()) {
                case -1968665286:
                    return null;
                case 550452773:
                    return (GroupDetailActivity) args[2];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            key, Integer.valueOf(key.hashCode()), "core/chat/ui/GroupDetailActivity$3"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Dispatches by the hash of methodKey to Object's methods on target. The void calls give null,
     * equals comes back as a Boolean, and unknown keys throw InstantReloadException.
     */
    public static Object access$super(GroupDetailActivity$3 target, String methodKey, Object... args) {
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
                    // The timeout arrives boxed and is widened through Number, so any numeric
                    // wrapper works.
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
                            methodKey, Integer.valueOf(methodKey.hashCode()), "core/chat/ui/GroupDetailActivity$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable itself is thrown. The RuntimeException
        // return type lets call sites use throw so that the branch ends.
        throw (T) thrown;
    }

    /**
     * The super$ helpers reach Object's implementations, which access$super cannot call directly
     * from a static context.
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

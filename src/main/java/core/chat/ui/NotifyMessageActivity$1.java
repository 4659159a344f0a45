/*
 * Item-click listener for a NotifyMessageActivity list that opens a chat only on a quick double
 * click. Click times are kept in the activity's firsttime and secondtime fields, so the state
 * lasts between calls. A qualifying click opens the chat for the tapped entry, clears
 * NotifyManager's list and finishes the activity. When $change holds a patch, the constructor and
 * onItemClick forward to its _access$dispatch, and selectOuter, access$super and rethrow$ support
 * that path.
 */
package core.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.utils.NotifyManager;

public class NotifyMessageActivity$1 implements AdapterView.OnItemClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * Holds the click timestamps, the entry list and finish(); it is assigned before any patch
     * dispatch.
     */
    public final NotifyMessageActivity this$0;

    public NotifyMessageActivity$1(NotifyMessageActivity activity) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/NotifyMessageActivity$1;Lcore/chat/ui/NotifyMessageActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            // Object's constructor has already run; only the selected constructor is checked here.
            selectOuter(initArgs);
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcore/chat/ui/NotifyMessageActivity$1;Lcore/chat/ui/NotifyMessageActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IncrementalChange change = $change;
        if (change != null) {
            // position and id are boxed into Integer and Long because the dispatch takes an Object
            // array. The return then skips the unpatched logic.
            change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, adapterView, view, new Integer(position), new Long(id)});
            return;
        }
        // Two clicks within 500 ms open the chat.
        if (this$0.firsttime > 0) {
            this$0.secondtime = System.currentTimeMillis();
            // The test is strictly less than: with firsttime at 10000, a click at 10499 opens the
            // chat and one at 10500 does not. Only the current click's position is used, so two
            // fast clicks on different rows open the row clicked second.
            if (this$0.secondtime - this$0.firsttime < 500) {
                // The entry is read from the activity's list before NotifyManager's list is
                // cleared and the activity finishes.
                ChatWeixinActivity.jumpChatActivity(this$0, this$0.list.get(position));
                NotifyManager.getInstance().list.clear();
                this$0.finish();
            }
        }
        // Runs on every click, including one that opened a chat, so each click starts a new
        // window. With clicks at 10000, 10600 and 10900, the second misses with a gap of 600, and
        // the third opens the chat because 10900 minus 10600 is 300.
        this$0.firsttime = System.currentTimeMillis();
    }

    NotifyMessageActivity$1(Object[] args, InstantReloadException e) {
        this(selectOuter(args));
    }

    // Resolves the constructor chosen by init$args: Object's (no outer instance) or this class's own.
    private static NotifyMessageActivity selectOuter(Object[] args) {
        try {
            String key = (String) args[1];
            // Keys are compared by hash alone, and an unlisted hash throws InstantReloadException
            // naming the key.
            switch (key.hashCode()) {
                case -1968665286:
                    return null;
                case 1956291043:
                    return (NotifyMessageActivity) args[2];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            key, Integer.valueOf(key.hashCode()), "core/chat/ui/NotifyMessageActivity$1"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs an Object method on target for patched code, picked by the hash of methodKey. equals is
     * boxed and the void calls return null.
     */
    public static Object access$super(NotifyMessageActivity$1 target, String methodKey, Object... args) {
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
                    // The boxed timeout is read through Number, so an Integer or a Long both work.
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
                            methodKey, Integer.valueOf(methodKey.hashCode()), "core/chat/ui/NotifyMessageActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast throws the original throwable as is. Returning RuntimeException lets
        // call sites write throw to end the branch.
        throw (T) thrown;
    }

    /**
     * The super$ helpers let the static access$super call Object's implementations on an instance.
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

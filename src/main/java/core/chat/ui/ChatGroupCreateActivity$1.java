/*
 * Scrolls the list of ChatGroupCreateActivity to the first row for a letter touched on a SideBar
 * index. Each public method first reads the static $change hook: when a replacement is loaded, the
 * call is forwarded there and the local body is skipped. access$super and the private super$
 * helpers let replacement code reach this object's Object methods.
 */
package core.chat.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.views.navi.SideBar;

public class ChatGroupCreateActivity$1 implements SideBar.OnTouchingLetterChangedListener {
    // Instant Run hook: set when a hot-swapped version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final ChatGroupCreateActivity activity;

    /**
     * The activity reference is stored before the hook check, so the field is set on both the
     * local and the replaced construction path.
     */
    public ChatGroupCreateActivity$1(ChatGroupCreateActivity ac){
        IncrementalChange change = $change;
        this.activity=ac;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/ChatGroupCreateActivity$1;Lcore/chat/ui/ChatGroupCreateActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, ac, new Object[0]);
            // Element 0 of the init$args result is itself an argument array; its slot 0 is filled
            // with this so that init$body runs against the new instance.
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcore/chat/ui/ChatGroupCreateActivity$1;Lcore/chat/ui/ChatGroupCreateActivity;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }
  public void onTouchingLetterChanged(String s) {
        IncrementalChange change = $change;
        if (null != change) {
          change._access$dispatch("onTouchingLetterChanged.(Ljava/lang/String;)V", new Object[] { this, s });
          return;
        } 
        // Only the first character of s is used, so s must be non-empty or charAt throws. For
        // example, touching "B" passes 'B' to getPositionForSection on the object returned by
        // access$000.
        int position = ChatGroupCreateActivity.access$000(activity).getPositionForSection(s.charAt(0));
        // A result of -1 means no row exists for that letter, and the list stays where it is; any
        // other value is scrolled to directly.
        if (position != -1)
          activity.mSortRecyclerView.scrollToPosition(position); 
      }

    // Instant Run entry point for calling the Object methods of this instance
    public static Object access$super(ChatGroupCreateActivity$1 self, String methodName, Object... args) {
        try {
            Object result;
            // The target is chosen by the hash code of methodName; a name whose hash matches no
            // case falls through to default.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1554832987:
                    self.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    self.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    self.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = self.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = self.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "core/chat/ui/ChatGroupCreateActivity$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked Throwable gets past the
        // compiler unwrapped. The method never returns, and its return type only lets callers
        // write throw rethrow$(...).
        throw (T) thrown;
    }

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

/*
 * Starts a refresh of the activity's pull-to-refresh frame from code rather than from a user drag,
 * whenever this Runnable is executed. run first checks the static $change hook and forwards to a
 * loaded replacement instead of running its own body. access$super lets replacement code call the
 * Object methods through the private super$ helpers.
 */
package core.chat.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ChatGroupCreateActivity$3 implements Runnable {
    // Instant Run hook: set when a hot-swapped version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The frame field is read when run executes, not when this object is built, so the activity
     * must have assigned frame by then.
     */
    public final ChatGroupCreateActivity activity;

    public ChatGroupCreateActivity$3(ChatGroupCreateActivity ac){
        IncrementalChange change = $change;
        this.activity=ac;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/ChatGroupCreateActivity$3;Lcore/chat/ui/ChatGroupCreateActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, ac, new Object[0]);
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcore/chat/ui/ChatGroupCreateActivity$3;Lcore/chat/ui/ChatGroupCreateActivity;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }
  
  public void run() {
        IncrementalChange change = $change;
        if (null != change) {
          // The receiver is the only argument, so the dispatch array holds just this.
          change._access$dispatch("run.()V", new Object[] { this });
          return;
        } 
        // This starts the frame's refresh without a drag, and false is passed as the single
        // autoRefresh argument.
        activity.frame.autoRefresh(false);
      }

    // Instant Run entry point for calling the Object methods of this instance
    public static Object access$super(ChatGroupCreateActivity$3 self, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1554832987:
                    self.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // args[0] is unboxed through Number, so either an Integer or a Long timeout is
                    // accepted and widened to long.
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
                        // equals gives a primitive that is boxed because the dispatcher returns
                        // Object; toString and clone pass their objects straight through.
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = self.super$clone();
                    break;
                default:
                    // Any other name ends in InstantReloadException; the Throwable catch below
                    // passes it on unchanged through rethrow$.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "core/chat/ui/ChatGroupCreateActivity$3"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast makes the compiler treat any Throwable as the inferred unchecked T,
        // so checked exceptions escape without a throws clause.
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

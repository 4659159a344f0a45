/*
 * Runnable that removes a conversation through the SixinChatAPI singleton and then passes
 * AppManager's current activity and a fixed success message to T.s. The conversation is the value
 * ChatUserSetActivity.access$000 returns for the owning activity. The constructor and run first
 * read the static $change; when it is set, they hand the call to it instead of running their own
 * body. The other members serve that replacement code.
 */
package core.chat.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.api.SixinChatAPI;
import core.chat.log.T;
import core.chat.manager.AppManager;

public class ChatUserSetActivity$1 implements Runnable {
  /**
   * When non-null, the constructor and run dispatch to this object by signature string. It is
   * volatile so a newly set value is seen across threads.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;

  public final ChatUserSetActivity this$0;

  public ChatUserSetActivity$1(ChatUserSetActivity activity) {
    IncrementalChange change = $change;

    // Assigned before the hook so the final field is set on both paths and already holds the
    // activity when init$body runs.
    this.this$0 = activity;
    // Instant Run hook: let a hot-swapped class take over construction
    if(change != null) {
      Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcore/chat/ui/ChatUserSetActivity$1;Lcore/chat/ui/ChatUserSetActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
      // init$args returns an array whose first element is the argument array for init$body. Slot 0
      // becomes this so the body works on the instance being built.
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcore/chat/ui/ChatUserSetActivity$1;Lcore/chat/ui/ChatUserSetActivity;[Ljava/lang/Object;)V", bodyArgs);
    }

  }

  public void run() {
    IncrementalChange change = $change;
    if(change != null) {
      change._access$dispatch("run.()V", new Object[]{this});
    } else {
      // The message is shown only after removeConversation returns without throwing.
      SixinChatAPI.getInstance().removeConversation(ChatUserSetActivity.access$000(this.this$0));
      T.s(AppManager.getAppManager().currentActivity(), "清除聊天记录成功!");
    }
  }

  // Instant Run constructor selected by the signature in os[1]
  ChatUserSetActivity$1(Object[] os, InstantReloadException e) {
    ChatUserSetActivity target = null;
    try {
      String s = (String)os[1];
      switch(s.hashCode()) {
        // This case leaves target null. A hash matching neither case throws InstantReloadException
        // naming the signature, its hash and the class.
        case -1968665286:
          break;
        case -876180925:
          target = (ChatUserSetActivity)os[2];
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "core/chat/ui/ChatUserSetActivity$1"));
      }
    } catch(Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
    this.this$0 = target;
  }

  // Instant Run access to the superclass methods, selected by signature
  public static Object access$super(ChatUserSetActivity$1 o, String s, Object... os) {
    try {
      Object result;
      // Cases go through private super$ wrappers because only this class can call Object's
      // versions on o. Void calls give null, and the equals result is boxed.
      switch(s.hashCode()) {
        case -2128160755:
          result = o.super$toString();
          break;
        case -1554832987:
          o.super$finalize();
          result = null;
          break;
        case -1021472056:
          o.super$wait(((Number)os[0]).longValue());
          result = null;
          break;
        case 244142972:
          o.super$wait();
          result = null;
          break;
        case 1814730534: {
          boolean equals = o.super$equals(os[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = o.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "core/chat/ui/ChatUserSetActivity$1"));
      }
      return result;
    } catch(Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow$(Throwable thrown) throws E {
    // E is erased, so the cast does not check and a checked throwable leaves undeclared. The
    // return type lets callers write throw rethrow$(...).
    throw (E)thrown;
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

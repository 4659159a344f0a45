/*
 * Checked-change listener that acts on the conversation chosen by ChatUserSetActivity.access$000
 * for its owning activity. It calls addBlacked on the SixinChatAPI singleton when checked and
 * removeBlocked when unchecked. The constructor and onCheckedChanged defer to the static $change
 * when it is set, skipping their own bodies. The second constructor, access$super and the super$
 * wrappers are the entry points that replacement code uses.
 */
package core.chat.ui;

import android.widget.CompoundButton;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.chat.api.SixinChatAPI;

public class ChatUserSetActivity$3 implements CompoundButton.OnCheckedChangeListener {
  /**
   * Each use copies it into a local first, so one call sees a single value even if the field
   * changes meanwhile.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;

  /**
   * Owning activity, the source of the value passed to addBlacked and removeBlocked.
   */
  public final ChatUserSetActivity this$0;

  public ChatUserSetActivity$3(ChatUserSetActivity activity) {
    IncrementalChange change = $change;

    this.this$0 = activity;
    // Instant Run hook: let a hot-swapped class take over construction
    if(change != null) {
      // Passes null where the instance would go, then the activity and an empty array.
      Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcore/chat/ui/ChatUserSetActivity$3;Lcore/chat/ui/ChatUserSetActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcore/chat/ui/ChatUserSetActivity$3;Lcore/chat/ui/ChatUserSetActivity;[Ljava/lang/Object;)V", bodyArgs);
    }

  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    IncrementalChange change = $change;
    if(change != null) {
      // Dispatch receives the listener, the button and the boxed state, and nothing runs locally
      // in that case.
      change._access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[]{this, buttonView, new Boolean(isChecked)});
    } else if(isChecked) {
      // Checked and unchecked map to the separately named addBlacked and removeBlocked, with the
      // same argument.
      SixinChatAPI.getInstance().addBlacked(ChatUserSetActivity.access$000(this.this$0));
    } else {
      SixinChatAPI.getInstance().removeBlocked(ChatUserSetActivity.access$000(this.this$0));
    }

  }

  // Instant Run constructor selected by the signature in os[1]
  ChatUserSetActivity$3(Object[] os, InstantReloadException e) {
    ChatUserSetActivity target = null;
    try {
      String s = (String)os[1];
      switch(s.hashCode()) {
        case -1968665286:
          break;
        // This is the case that takes os[2] as the activity; os[0] is not read here.
        case 1573419205:
          target = (ChatUserSetActivity)os[2];
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "core/chat/ui/ChatUserSetActivity$3"));
      }
    } catch(Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
    // Outside the try, so this runs only when the switch matched a listed case.
    this.this$0 = target;
  }

  // Instant Run access to the superclass methods, selected by signature
  public static Object access$super(ChatUserSetActivity$3 o, String s, Object... os) {
    try {
      Object result;
      // Six Object methods are reachable: toString, finalize, both wait forms, equals and clone.
      // The result is null for the void ones.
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
              s, Integer.valueOf(s.hashCode()), "core/chat/ui/ChatUserSetActivity$3"));
      }
      return result;
    } catch(Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow$(Throwable thrown) throws E {
    // Throws rather than returns. The RuntimeException return type lets callers write throw
    // rethrow$(...) as a statement that ends the branch.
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

  /**
   * Goes to Object.clone, which throws CloneNotSupportedException here because this class
   * implements only the listener interface, not Cloneable.
   */
  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}

/*
 * Makes the pull-to-refresh decisions for ChatGroupCreateActivity. checkCanDoRefresh says whether
 * a pull may start, and onRefreshBegin reloads the list and ends the refresh within the same call.
 * Both check the static $change hook first and forward to a loaded replacement instead of running
 * their own body. access$super and the super$ helpers give replacement code access to this
 * object's Object methods.
 */
package core.chat.ui;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ChatGroupCreateActivity$4 implements PtrHandler {
    // Instant Run hook: set when a hot-swapped version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * This is used only in onRefreshBegin, where it is passed to the static access$100 and
     * access$000 methods of the activity.
     */
    public final ChatGroupCreateActivity activity;

    public ChatGroupCreateActivity$4(ChatGroupCreateActivity ac){
        IncrementalChange change = $change;
        this.activity=ac;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/ChatGroupCreateActivity$4;Lcore/chat/ui/ChatGroupCreateActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, ac, new Object[0]);
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcore/chat/ui/ChatGroupCreateActivity$4;Lcore/chat/ui/ChatGroupCreateActivity;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }
  
  /**
   * This delegates to the library's default test of whether the content can be pulled down. A pull
   * therefore starts only when the content view is scrolled to its top.
   */
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        IncrementalChange change = $change;
        if (null != change)
          return ((Boolean)change._access$dispatch("checkCanDoRefresh.(Lin/srain/cube/views/ptr/PtrFrameLayout;Landroid/view/View;Landroid/view/View;)Z", new Object[] { this, frame, content, header })).booleanValue(); 
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }
  
  public void onRefreshBegin(PtrFrameLayout frame) {
        IncrementalChange change = $change;
        if (null != change) {
          change._access$dispatch("onRefreshBegin.(Lin/srain/cube/views/ptr/PtrFrameLayout;)V", new Object[] { this, frame });
          return;
        } 
        // The order is fixed: access$100 runs on the activity first. Then refreshList on the
        // access$000 object receives the value of the static access$200(). Both steps run
        // synchronously on the calling thread.
        ChatGroupCreateActivity.access$100(activity);
        ChatGroupCreateActivity.access$000(activity).refreshList(ChatGroupCreateActivity.access$200());
        // Completing in the same call ends the refreshing state as soon as the list is rebuilt.
        // Without it, the frame would stay in its refreshing state.
        frame.refreshComplete();
      }

    // Instant Run entry point for calling the Object methods of this instance
    public static Object access$super(ChatGroupCreateActivity$4 self, String methodName, Object... args) {
        try {
            Object result;
            // The target is matched by the hash of methodName; the void cases set result to null.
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
                    // An unknown name fails with InstantReloadException, which reports the name,
                    // its hash and this class's path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "core/chat/ui/ChatGroupCreateActivity$4"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // No value is ever returned. The declared RuntimeException type only lets the caller use a
        // throw statement, which the compiler then sees as ending the method.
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

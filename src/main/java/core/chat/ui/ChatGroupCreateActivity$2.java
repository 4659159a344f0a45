/*
 * Sets the header text of the ChatGroupCreateActivity pull-to-refresh frame as a PtrUIHandler. On
 * reset the header shows mStringList[0], on refresh completion it shows mStringList[1], and the
 * prepare, begin and position callbacks do no local work. Every callback first checks the static
 * $change hook and, when a replacement is loaded, forwards its arguments there and returns.
 * access$super with its super$ helpers exposes the Object methods to replacement code.
 */
package core.chat.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class ChatGroupCreateActivity$2 implements PtrUIHandler {
    // Instant Run hook: set when a hot-swapped version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * header and mStringList are read through this reference on each callback, so mStringList must
     * hold at least two entries by the first reset.
     */
    public final ChatGroupCreateActivity activity;
    
public ChatGroupCreateActivity$2(ChatGroupCreateActivity ac){
    IncrementalChange change = $change;
    // Assigned ahead of the hook check so the field is set whether the local or the replacement
    // constructor body runs.
    this.activity=ac;
    if (change != null) {
        Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcore/chat/ui/ChatGroupCreateActivity$2;Lcore/chat/ui/ChatGroupCreateActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                null, ac, new Object[0]);
        Object[] bodyArgs = (Object[]) initArgs[0];
        bodyArgs[0] = this;
        change._access$dispatch("init$body.(Lcore/chat/ui/ChatGroupCreateActivity$2;Lcore/chat/ui/ChatGroupCreateActivity;[Ljava/lang/Object;)V",
                bodyArgs);
    }
  }
  
  public void onUIReset(PtrFrameLayout frame) {
        IncrementalChange change = $change;
        if (null != change) {
          change._access$dispatch("onUIReset.(Lin/srain/cube/views/ptr/PtrFrameLayout;)V", new Object[] { this, frame });
          return;
        } 
        // mStringList is read at call time, so a change to that array takes effect on the next
        // reset.
        activity.header.initWithString(activity.mStringList[0]);
      }
  
  /**
   * There is no local work here; the label stays as onUIReset left it until the refresh completes.
   */
  public void onUIRefreshPrepare(PtrFrameLayout frame) {
        IncrementalChange change = $change;
        if (null != change) {
          change._access$dispatch("onUIRefreshPrepare.(Lin/srain/cube/views/ptr/PtrFrameLayout;)V", new Object[] { this, frame });
          return;
        } 
      }
  
  /**
   * There is no local body either, so starting a refresh does not change the header text.
   */
  public void onUIRefreshBegin(PtrFrameLayout frame) {
        IncrementalChange change = $change;
        if (null != change) {
          change._access$dispatch("onUIRefreshBegin.(Lin/srain/cube/views/ptr/PtrFrameLayout;)V", new Object[] { this, frame });
          return;
        } 
      }
  
  public void onUIRefreshComplete(PtrFrameLayout frame) {
        IncrementalChange change = $change;
        if (null != change) {
          change._access$dispatch("onUIRefreshComplete.(Lin/srain/cube/views/ptr/PtrFrameLayout;)V", new Object[] { this, frame });
          return;
        } 
        // The second label replaces the first once a refresh ends, and it stays until the next
        // onUIReset.
        activity.header.initWithString(activity.mStringList[1]);
      }
  
  /**
   * This fires as the header moves during a pull. With no local body, the label does not follow
   * the pull distance or status.
   */
  public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        IncrementalChange change = $change;
        if (null != change) {
          // The boolean and byte arguments are boxed with Boolean.valueOf and Byte.valueOf because
          // the dispatcher only takes an Object array.
          change._access$dispatch("onUIPositionChange.(Lin/srain/cube/views/ptr/PtrFrameLayout;ZBLin/srain/cube/views/ptr/indicator/PtrIndicator;)V", new Object[] { this, frame, Boolean.valueOf(isUnderTouch), Byte.valueOf(status), ptrIndicator });
          return;
        } 
      }

    // Instant Run entry point for calling the Object methods of this instance
    public static Object access$super(ChatGroupCreateActivity$2 self, String methodName, Object... args) {
        try {
            Object result;
            // The case is picked by the hash of the requested method name. A void target leaves
            // result as null, and equals boxes its primitive answer.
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
                    // An unmatched name raises InstantReloadException, whose message carries the
                    // name, its hash and this class's path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "core/chat/ui/ChatGroupCreateActivity$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            // The caught throwable leaves as is, without a wrapping exception, so replacement code
            // sees the same failure the Object method raised.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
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

/*
 * Helps an Android app put a launcher shortcut to the calling activity on the home screen once,
 * remove that shortcut, and read the app's own version code. Creating and removing the shortcut
 * are both done by sending broadcasts to the launcher. A private "shortcut" preference flag
 * records that creation has already run. Each public static method first reads $change, and when
 * it is set, hands its arguments to access$dispatch under a method signature string instead of
 * running its own body. The constructors, init, dispatchConstructor and the super$ helpers let
 * Instant Run replace constructor code and reach Object methods from reloaded code.
 */
package cn.pritera.sibufastshopping.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SystemUtil {
  // Instant Run hook: when set, calls are routed to the reloaded implementation.
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0;

  public SystemUtil()
  {
    init();
  }

  /**
   * Adds the shortcut named by string resource id with icon resId once. The flag defaults to true,
   * so the first call sends a delete broadcast and then an install broadcast and stores false. Any
   * later call sends nothing.
   */
  public static void createOnlyShortcut(Activity activity, int id, int resId){
    IncrementalChange incrementalChange = SystemUtil.$change;
    if (incrementalChange != null) {
      // Primitive arguments are boxed because access$dispatch takes an Object array.
      incrementalChange.access$dispatch("createOnlyShortcut.(Landroid/app/Activity;II)V", new Object[] { activity, new Integer(id), new Integer(resId) });
    } else {
      SharedPreferences preferences = activity.getSharedPreferences("shortcut", Context.MODE_PRIVATE);
      boolean isFirstCreate = preferences.getBoolean("isFirst", true);
      if (isFirstCreate) {
        deleteShortCut(activity, id);
        Intent shortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortCutIntent.putExtra("android.intent.extra.shortcut.NAME", activity.getString(id));
        // A false duplicate extra asks the launcher not to add a second shortcut with this name.
        shortCutIntent.putExtra("duplicate", false);
        Intent myIntent = new Intent("android.intent.action.MAIN");
        myIntent.addCategory("android.intent.category.LAUNCHER");
        // The shortcut opens the calling activity's own class as a launcher entry.
        myIntent.setClass(activity, activity.getClass());
        shortCutIntent.putExtra("android.intent.extra.shortcut.INTENT", myIntent);
        Intent.ShortcutIconResource mResource = Intent.ShortcutIconResource.fromContext(activity, resId);
        shortCutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", mResource);
        activity.sendBroadcast(shortCutIntent);
        // Written only after the install broadcast is sent, so the flag marks that the request has
        // gone out.
        preferences.edit().putBoolean("isFirst", false).commit();
      }
    }
  }

  public static void deleteShortCut(Activity activity, int id) {
    IncrementalChange incrementalChange = SystemUtil.$change;
    if (incrementalChange != null) {
      incrementalChange.access$dispatch("deleteShortCut.(Landroid/app/Activity;I)V", new Object[] { activity, new Integer(id) });
    } else {
      // The launch intent gets the same class, action and category as in createOnlyShortcut, so
      // both broadcasts describe one shortcut.
      Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
      String title = activity.getString(id);
      intent.putExtra("android.intent.extra.shortcut.NAME", title);
      Intent myIntent = new Intent();
      myIntent.setClass(activity, activity.getClass());
      myIntent.setAction("android.intent.action.MAIN");
      myIntent.addCategory("android.intent.category.LAUNCHER");
      intent.putExtra("android.intent.extra.shortcut.INTENT", myIntent);
      activity.sendBroadcast(intent);
    }
  }

  public static int getVersionCode(Context context) {
    IncrementalChange incrementalChange = SystemUtil.$change;
    // The dispatched result comes back as a Number and is unboxed to int.
    if (incrementalChange != null) return ((Number)incrementalChange.access$dispatch("getVersionCode.(Landroid/content/Context;)I", new Object[] { context })).intValue();
    PackageManager pm = context.getPackageManager();
    // Stays 0 when the package lookup throws, so callers receive 0 rather than an exception.
    int versionCode = 0;
    try {
      PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
      versionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * Serves instances created through reloaded code; dispatchConstructor reads the constructor
   * signature from args[1].
   */
  SystemUtil(Object[] args, InstantReloadException exception) {
    dispatchConstructor(args, exception);
  }

  // Lets reloaded code reach the Object methods of this class.
  public static Object access$super(SystemUtil util, String name, Object... args) {
    try {
      Object result;
      // Names are matched by their String hash code. A name whose hash matches no case throws
      // InstantReloadException, which the catch below rethrows unchecked like any other failure.
      switch (name.hashCode()) {
        case -2128160755:
          result = util.super$toString();
          break;
        case -1554832987:
          util.super$finalize();
          result = null;
          break;
        case -1021472056:
          util.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case 244142972:
          util.super$wait();
          result = null;
          break;
        case 1814730534:
          {
            boolean equals = util.super$equals(args[0]);
            result = new Boolean(equals);
            break;
          }
        case 2025021518:
          result = util.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "cn/pritera/sibufastshopping/util/SystemUtil" }));
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Does nothing unless $change is set. Otherwise the reloaded code supplies the constructor
   * arguments, dispatchConstructor picks a constructor from the signature in them, and the body
   * runs. Storing this in bodyArgs[0] before init$body is what lets the reloaded body act on this
   * instance.
   */
  private void init() {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
      Object[] constructorArgs = (Object[])incrementalChange.access$dispatch("init$args.([Lcn/pritera/sibufastshopping/util/SystemUtil;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, new Object[0] });
      Object[] bodyArgs = (Object[])constructorArgs[0];
      dispatchConstructor(constructorArgs, null);
      bodyArgs[0] = this;
      incrementalChange.access$dispatch("init$body.(Lcn/pritera/sibufastshopping/util/SystemUtil;[Ljava/lang/Object;)V", bodyArgs);
    }
  }

  // Picks the constructor named by the signature in args[1].
  private void dispatchConstructor(Object[] args, InstantReloadException exception) {
    try {
      String signature = (String)args[1];
      // One known signature does nothing more, the other runs init, and any other signature throws
      // InstantReloadException.
      switch (signature.hashCode()) {
        case -1968665286:
          break;
        case 1201582469:
          init();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/util/SystemUtil" }));
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased at run time, so a checked exception passes through as is. The
    // RuntimeException return type lets callers write throw rethrow$(...).
    throw (T) thrown;
  }

  /**
   * These helpers call Object's own implementations, which access$super cannot reach through the
   * util reference directly.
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

/*
 * Gathers what one share request may need into a single object that callers fill through public
 * fields after the no-argument constructor. It holds text fields (title, text, comment, links,
 * site), several image sources (a file path, a URL, a resource id, a Bitmap, or a View to
 * capture), the Activity or Context that shows the dialog, a ShareResultListener for the outcome,
 * and methodss. toString lists all sixteen fields. When the static $change hook is set,
 * construction and toString are dispatched to it, and access$super routes Object's methods by
 * signature hash.
 */
package cn.pritera.kgbase.event;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.pritera.kgbase.utils.ShareResultListener;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * <p>
 * 事件   分享
 */

public class ShareDataEvent {

    // Instant Run 热替换入口，按名称查找
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    public String imagePath; // 图片路径，不分享图片则传null（微信专用） 有默认图
    public String text; // 微信，微信朋友圈，Qzone，易信（图文分享二选一）
    public String titleUrl;  // 仅在QQ空间使用, 标题的超链接
    public String title;  //	微信，微信朋友圈，Qzone，易信
    public String url;  // 微信，微信朋友圈，Ladder，Qzone，易信
    public String comment;   //开心网和Qzone使用   相當於是描述 分享想顯示的
    public String site;  // QQ空间使用
    public String siteUrl;   //QQ空间使用，trySina失败的时候使用
    /**
     * This is the one field with an explicit initial value; every reference field starts as null.
     */
    public int resouceId = 0; // 直接分享
    public View view; // 截图分享
    public Activity activity; // 自带dialog
    public Context context; // 自定义dialog
    public String imageURL;
    public Bitmap bitmap;
    public ShareResultListener listener;
    public ShareMethods methodss;

    /**
     * Nothing is filled in here; with no hook, init$0 returns and every field keeps its default.
     */
    public ShareDataEvent() {
        init$0();
    }

    @Override
    public String toString() {
        IncrementalChange incrementalChange = $change;
        // The hook is read once, so the test and the dispatch see the same value.
        if (incrementalChange != null) return (String) incrementalChange._access$dispatch("toString.()Ljava/lang/String;", this);

        // String fields are quoted and the rest are printed bare through their own toString, so
        // title "Hi" and resouceId 0 give title='Hi', ..., resouceId=0; an unset field prints as
        // null.
        final StringBuilder sb = new StringBuilder();
        sb.append("ShareDataEvent{");
        sb.append("imagePath='").append(imagePath).append('\'');
        sb.append(", text='").append(text).append('\'');
        sb.append(", titleUrl='").append(titleUrl).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", comment='").append(comment).append('\'');
        sb.append(", site='").append(site).append('\'');
        sb.append(", siteUrl='").append(siteUrl).append('\'');
        sb.append(", resouceId=").append(resouceId);
        sb.append(", view=").append(view);
        sb.append(", activity=").append(activity);
        sb.append(", context=").append(context);
        sb.append(", imageURL='").append(imageURL).append('\'');
        sb.append(", bitmap=").append(bitmap);
        sb.append(", listener=").append(listener);
        sb.append(", methodss=").append(methodss);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The hook side uses this constructor, and init$1 checks the signature in args[1].
     */
    ShareDataEvent(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    // Instant Run 通过方法签名的 hashCode 调用父类方法
    public static Object access$super(ShareDataEvent event, String signature, Object... args) {
        try {
            Object result;
            // The hash of the signature picks the Object method; args[0] is a Number timeout for
            // wait(long) or the other object for equals, void calls return null and the equals
            // result is boxed.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = event.super$toString();
                    break;
                case -1554832987:
                    event.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    event.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    event.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = event.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = event.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/kgbase/event/ShareDataEvent"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from finalize, wait or clone are rethrown unwrapped.
            throw rethrow$(undeclared);
        }
    }

    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // Slot 0 of the hook's reply carries the body arguments and slot 1 the signature that
            // init$1 checks.
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/kgbase/event/ShareDataEvent;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // this goes into slot 0 only after the signature check passes, so the body step acts
            // on the new instance.
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcn/pritera/kgbase/event/ShareDataEvent;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[1];
            // One known hash does nothing and the other runs init$0 again; any unknown signature
            // throws with its text, hash and class path.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -27522675:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/kgbase/event/ShareDataEvent"));
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // 不声明受检异常而直接抛出
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased generic cast rethrows the original throwable without wrapping it, and the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    /**
     * These private helpers let access$super call Object's implementations on this instance.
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

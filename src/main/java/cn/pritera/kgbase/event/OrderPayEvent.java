/*
 * Carries the result of an order payment as six public string fields, which callers set directly
 * after construction and which toString prints for logs. When the static $change hook is null, the
 * class is a plain data holder and construction sets nothing. When a hook is present, the public
 * constructor, toString and access$super hand their work to it by signature string. Construction
 * then runs init$0, which gets arguments from the hook, checks their signature in init$1 and
 * passes the new instance to the hook's body step.
 */
package cn.pritera.kgbase.event;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * <p>
 * 事件   订单支付结果
 */

public class OrderPayEvent {

    // Instant Run 热替换入口，按名称查找
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    public String orderid;
    /**
     * The amount is stored as text, and this class never parses or checks it.
     */
    public String money;
    public String address;
    public String name;
    public String mobile;
    public String product_name;

    /**
     * No field is assigned here, so all six stay null until the caller sets them; with no hook,
     * init$0 returns at once.
     */
    public OrderPayEvent() {
        init$0();
    }

    @Override
    public String toString() {
        // The volatile field is read once into a local, so the null test and the dispatch use the
        // same hook even if $change is replaced between them.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) return (String) incrementalChange._access$dispatch("toString.()Ljava/lang/String;", this);

        // A null field prints as the text null, so orderid unset and money "9.90" give
        // orderid='null', money='9.90'.
        StringBuilder sb = new StringBuilder();
        sb.append("OrderPayEvent{");
        sb.append("orderid='").append(orderid).append('\'');
        sb.append(", money='").append(money).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", mobile='").append(mobile).append('\'');
        sb.append(", product_name='").append(product_name).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * The hook side uses this constructor: args[1] carries the constructor signature that init$1
     * checks.
     */
    OrderPayEvent(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    // Instant Run 通过方法签名的 hashCode 调用父类方法
    public static Object access$super(OrderPayEvent event, String signature, Object... args) {
        // Lets hook code reach Object's own implementations by passing a signature whose hashCode
        // picks the case; wait(long) reads args[0] as a Number, equals compares args[0], void
        // calls return null and the equals result is boxed.
        try {
            Object result;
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
                    // An unknown signature fails with its text, its hash and the class path, which
                    // makes a mismatch easy to trace.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/kgbase/event/OrderPayEvent"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from finalize, wait or clone leave unwrapped through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The hook returns an array whose slot 0 becomes the body call's arguments and whose
            // slot 1 holds the signature that init$1 checks.
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/kgbase/event/OrderPayEvent;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // The signature is checked before slot 0 receives this, so the body step writes into
            // the instance being constructed.
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcn/pritera/kgbase/event/OrderPayEvent;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[1];
            // One known hash does nothing and the other runs init$0 again; any other signature
            // throws.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -1751467886:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/kgbase/event/OrderPayEvent"));
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // 不声明受检异常而直接抛出
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw rethrow$(...) so the catch block
        // ends in a throw.
        throw (T) thrown;
    }

    /**
     * These private helpers give access$super a way to call Object's implementations of each
     * method it routes.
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

/*
 * Carries a result back to whoever receives it: a key, a code and a message as strings, plus a
 * payload of any type. Each of the three public constructors (no arguments, key and code, or all
 * four) goes through its own init$ method. With no $change hook, that method copies its parameters
 * into the fields. With a hook, it gets arguments from the hook, checks the signature they carry
 * in init$3 and hands the instance to the hook's body step, so the fields are not set here.
 * toString prints all four fields, and access$super routes calls to Object's methods by signature
 * hash.
 */
package cn.pritera.kgbase.event;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * <p>
 * 事件   返回结果
 */

public class ResultEvent {

    // Instant Run 热替换入口，按名称查找
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    public String key;
    public String code;
    public String msg;
    /**
     * The payload is an untyped Object, so a receiver has to know from key and code what type to
     * cast it to.
     */
    public Object object;

    public ResultEvent() {
        init$0();
    }

    /**
     * Only key and code are set on this path; msg and object stay null.
     */
    public ResultEvent(String key, String code) {
        init$1(key, code);
    }

    public ResultEvent(String key, String code, String msg, Object object) {
        init$2(key, code, msg, object);
    }

    @Override
    public String toString() {
        IncrementalChange incrementalChange = $change;
        // The hook is read into a local once, so a concurrent change to $change cannot split the
        // null test from the dispatch.
        if (incrementalChange != null) return (String) incrementalChange._access$dispatch("toString.()Ljava/lang/String;", this);

        final StringBuilder sb = new StringBuilder();
        sb.append("ResultEvent{");
        sb.append("key='").append(key).append('\'');
        sb.append(", code='").append(code).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        // The payload is printed without quotes, through its own toString, unlike the three string
        // fields; for example key "pay" and object null give key='pay', ..., object=null.
        sb.append(", object=").append(object);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Entry point for the hook side: args[1] names the target constructor and args[2] onward hold
     * its parameters, all checked in init$3.
     */
    ResultEvent(Object[] args, InstantReloadException exception) {
        init$3(args, exception);
    }

    // Instant Run 通过方法签名的 hashCode 调用父类方法
    public static Object access$super(ResultEvent event, String signature, Object... args) {
        try {
            Object result;
            // The signature's hashCode selects an Object method; args[0] is read as a Number
            // timeout for wait(long) or as the other object for equals, void calls yield null and
            // equals is boxed.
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
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/kgbase/event/ResultEvent"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, passes through rethrow$ unwrapped.
            throw rethrow$(undeclared);
        }
    }

    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The no-argument form passes only the empty trailing array; slot 0 of the reply
            // becomes the body arguments and slot 1 the signature.
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/kgbase/event/ResultEvent;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$3(args, null);
            // Slot 0 receives this only after init$3 accepts the signature, so the body step
            // writes into the instance under construction.
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcn/pritera/kgbase/event/ResultEvent;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    private void init$1(String key, String code) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // key and code are forwarded to the hook ahead of the trailing array, and they reach
            // the body step through the returned array, not through these parameters.
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/kgbase/event/ResultEvent;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, key, code, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$3(args, null);
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcn/pritera/kgbase/event/ResultEvent;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)V",
                    bodyArgs);
        } else {
            // Fields are assigned only on the branch without a hook.
            this.key = key;
            this.code = code;
        }
    }

    private void init$2(String key, String code, String msg, Object object) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // msg and the object payload are forwarded too, so the hook sees all four constructor
            // values.
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/kgbase/event/ResultEvent;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, key, code, msg, object, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$3(args, null);
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcn/pritera/kgbase/event/ResultEvent;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)V",
                    bodyArgs);
        } else {
            this.key = key;
            this.code = code;
            this.msg = msg;
            this.object = object;
        }
    }

    private void init$3(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[1];
            // One known hash does nothing, and the others run init$1, init$0 or init$2 with
            // args[2] onward cast to that constructor's parameter types (args[5] stays Object); a
            // wrong type raises ClassCastException, which is rethrown unchanged.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -595628381:
                    init$1((String) args[2], (String) args[3]);
                    break;
                case 781014287:
                    init$0();
                    break;
                case 1822299209:
                    init$2((String) args[2], (String) args[3], (String) args[4], args[5]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/kgbase/event/ResultEvent"));
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // 不声明受检异常而直接抛出
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape without being declared or wrapped.
        throw (T) thrown;
    }

    /**
     * These helpers expose Object's implementations to access$super, one for each routed
     * signature.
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

/*
 * Plain data holders for a nested response: the outer event carries one QuickBaseResponseEntity,
 * which carries a code, a description and a list of V2NearUserDeatailsBeanListEntity records made
 * only of string fields. The classes have no logic of their own beyond toString, and each toString
 * prints every field, so logging the outer event prints the whole tree in one call. Each of the
 * three classes also carries the same Instant Run plumbing: a static $change hook that, when
 * non-null, takes over the constructor and toString, and a static access$super entry through which
 * reloaded code reaches the Object methods of an instance.
 */
package core.chat.http.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class FastQuerySellerInfomationEvent {

    // Instant Run hook: when set, calls are forwarded to the reloaded class
    public static transient volatile IncrementalChange $change;

    /**
     * Starts as null, since the constructor body shown here never assigns it; readers must expect
     * an event whose response is absent.
     */
    public QuickBaseResponseEntity QuickBaseResponse;

    public static final long serialVersionUID = 0L;

    /**
     * With no hook installed, init$0 does nothing and every field keeps its default null; with a
     * hook installed, construction is handed to it.
     */
    public FastQuerySellerInfomationEvent() {
        init$0();
    }

    /**
     * Marker constructor: init$1 never reads the InstantReloadException parameter, and args must
     * hold the constructor key as a String in args[1].
     */
    FastQuerySellerInfomationEvent(Object[] args, InstantReloadException marker) {
        init$1(args, marker);
    }

    @Override
    public String toString() {
        // The volatile hook is read once into a local, so the null check and the dispatch always
        // see the same value even if $change is swapped concurrently.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (String)incrementalChange._access$dispatch("toString.()Ljava/lang/String;", this);
        }
        // Example: a freshly built event prints
        // FastQuerySellerInfomationEvent{QuickBaseResponse=null}; once the field is set, the
        // nested entity's own toString appears between the braces.
        StringBuilder sb = new StringBuilder();
        sb.append("FastQuerySellerInfomationEvent{QuickBaseResponse=");
        sb.append(this.QuickBaseResponse);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Lets reloaded code invoke the Object implementation of a method on an instance, which it
     * cannot do with a super call from outside the class. methodKey picks the method, args carries
     * its arguments, and void methods return null.
     */
    public static Object access$super(FastQuerySellerInfomationEvent instance, String methodKey, Object... args) {
        try {
            Object result;
            // Dispatch is on methodKey.hashCode(), and each case is tied to one of the six super$
            // bridges below.
            switch (methodKey.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // args[0] may be any Number, such as an Integer or a Long, because it is
                    // narrowed through longValue().
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    // The boolean is boxed because every branch must yield an Object.
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    // Object.clone throws CloneNotSupportedException for a class that does not
                    // implement Cloneable, as this one does not; the catch below passes it on
                    // unchanged.
                    result = instance.super$clone();
                    break;
                default:
                    // The message names the key, its hash and this class's internal name, for
                    // example a key that hashes to 7 gives "could not find 'k' with hashcode 7 in
                    // core/chat/http/bean/FastQuerySellerInfomationEvent".
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodKey, Integer.valueOf(methodKey.hashCode()), "core/chat/http/bean/FastQuerySellerInfomationEvent"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Hook-driven constructor path: it asks the hook for the constructor arguments, validates the
     * constructor key through init$1, then runs the hook's constructor body against this instance.
     * Without a hook it returns at once.
     */
    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The receiver is null and the argument array is empty because no instance state
            // exists yet when the arguments are requested.
            Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Lcore/chat/http/bean/FastQuerySellerInfomationEvent;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, new Object[0]);
            // The hook's answer must be an Object[] whose slot 0 is itself an Object[]; that inner
            // array becomes the body's argument list.
            Object[] bodyArgs = (Object[]) initArgs[0];
            // The key in initArgs[1] is checked before any body code runs, so an unknown key
            // throws before this instance is touched.
            init$1(initArgs, null);
            // this is written into slot 0 only after validation, so init$body receives the new
            // instance as its first argument.
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcore/chat/http/bean/FastQuerySellerInfomationEvent;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    /**
     * Accepts exactly two constructor keys: one is a no-op, the other re-enters init$0. Any other
     * key, or a non-String in args[1], ends in an exception.
     */
    private void init$1(Object[] args, InstantReloadException marker) {
        try {
            String constructorKey = (String) args[1];
            switch (constructorKey.hashCode()) {
                case -1968665286:
                    break;
                case -1298341185:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorKey, Integer.valueOf(constructorKey.hashCode()), "core/chat/http/bean/FastQuerySellerInfomationEvent"));
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ bridge below is a private instance method that makes exactly one super call,
     * which is how the static access$super reaches the Object implementation.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Throws InterruptedException, or IllegalMonitorStateException when the caller does not hold
     * this object's monitor, per Object.wait.
     */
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

    /**
     * Inner response holder with the same hook, bridges and dispatch keys as the outer class; its
     * fields also start as null.
     */
    public static class QuickBaseResponseEntity {

        public static transient volatile IncrementalChange $change;

        public String code;
        public String desc;
        /**
         * May be null or empty. toString prints it through List.toString, which in turn calls each
         * element's own toString.
         */
        public List<V2NearUserDeatailsBeanListEntity> v2NearUserDeatailsBeanList;

        public static final long serialVersionUID = 0L;

        /**
         * No hook means no work: code, desc and the list all stay null.
         */
        public QuickBaseResponseEntity() {
            init$0();
        }

        QuickBaseResponseEntity(Object[] args, InstantReloadException marker) {
            init$1(args, marker);
        }

        @Override
        public String toString() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                return (String)incrementalChange._access$dispatch("toString.()Ljava/lang/String;", this);
            }
            // Example: code "A", desc "B" and a null list give
            // QuickBaseResponseEntity{v2NearUserDeatailsBeanList=null, code='A', desc='B'}. Null
            // strings print as 'null' inside the quotes.
            StringBuilder sb = new StringBuilder();
            sb.append("QuickBaseResponseEntity{v2NearUserDeatailsBeanList=");
            sb.append(this.v2NearUserDeatailsBeanList);
            sb.append(", code='");
            sb.append(this.code);
            sb.append('\'');
            sb.append(", desc='");
            sb.append(this.desc);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }

        /**
         * Same six method keys and the same handling as the outer access$super; only the class
         * named in the error differs.
         */
        public static Object access$super(QuickBaseResponseEntity instance, String methodKey, Object... args) {
            try {
                Object result;
                switch (methodKey.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.super$equals(args[0]));
                        break;
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodKey, Integer.valueOf(methodKey.hashCode()),
                                "core/chat/http/bean/FastQuerySellerInfomationEvent$QuickBaseResponseEntity"));
                }
                return result;
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * Same hook-driven sequence as the outer init$0: fetch the arguments, validate the key,
         * place this in slot 0, run the body.
         */
        private void init$0() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Lcore/chat/http/bean/FastQuerySellerInfomationEvent$QuickBaseResponseEntity;[Ljava/lang/Object;)Ljava/lang/Object;",
                        null, new Object[0]);
                Object[] bodyArgs = (Object[]) initArgs[0];
                init$1(initArgs, null);
                bodyArgs[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcore/chat/http/bean/FastQuerySellerInfomationEvent$QuickBaseResponseEntity;[Ljava/lang/Object;)V",
                        bodyArgs);
            }
        }

        /**
         * Differs from the outer init$1 only in which key re-enters init$0; the no-op key is the
         * same.
         */
        private void init$1(Object[] args, InstantReloadException marker) {
            try {
                String constructorKey = (String) args[1];
                switch (constructorKey.hashCode()) {
                    case -1968665286:
                        break;
                    case 1297759357:
                        init$0();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                constructorKey, Integer.valueOf(constructorKey.hashCode()),
                                "core/chat/http/bean/FastQuerySellerInfomationEvent$QuickBaseResponseEntity"));
                }
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * Same non-returning rethrow helper as the outer class, kept private to this nested class.
         */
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

    /**
     * Record held in the response list: seven string fields, all null after construction and
     * stored without any parsing, so id and age stay text.
     */
    public static class V2NearUserDeatailsBeanListEntity {

        public static transient volatile IncrementalChange $change;

        public String qianming;
        public String nickName;
        public String realName;
        public String sex;
        public String icon;
        public String id;
        public String age;

        public static final long serialVersionUID = 0L;

        public V2NearUserDeatailsBeanListEntity() {
            init$0();
        }

        V2NearUserDeatailsBeanListEntity(Object[] args, InstantReloadException marker) {
            init$1(args, marker);
        }

        @Override
        public String toString() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                return (String)incrementalChange._access$dispatch("toString.()Ljava/lang/String;", this);
            }
            // Example: with only nickName set to "N", this prints
            // V2NearUserDeatailsBeanListEntity{qianming='null', nickName='N', realName='null',
            // sex='null', icon='null', id='null', age='null'}.
            StringBuilder sb = new StringBuilder();
            sb.append("V2NearUserDeatailsBeanListEntity{qianming='");
            sb.append(this.qianming);
            sb.append('\'');
            sb.append(", nickName='");
            sb.append(this.nickName);
            sb.append('\'');
            sb.append(", realName='");
            sb.append(this.realName);
            sb.append('\'');
            sb.append(", sex='");
            sb.append(this.sex);
            sb.append('\'');
            sb.append(", icon='");
            sb.append(this.icon);
            sb.append('\'');
            sb.append(", id='");
            sb.append(this.id);
            sb.append('\'');
            sb.append(", age='");
            sb.append(this.age);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }

        /**
         * Same key table as the other two access$super methods; unknown keys name this nested
         * class in the error.
         */
        public static Object access$super(V2NearUserDeatailsBeanListEntity instance, String methodKey, Object... args) {
            try {
                Object result;
                switch (methodKey.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.super$equals(args[0]));
                        break;
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodKey, Integer.valueOf(methodKey.hashCode()),
                                "core/chat/http/bean/FastQuerySellerInfomationEvent$V2NearUserDeatailsBeanListEntity"));
                }
                return result;
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * Identical sequence to the other init$0 methods, keyed to this class's own signatures.
         */
        private void init$0() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Lcore/chat/http/bean/FastQuerySellerInfomationEvent$V2NearUserDeatailsBeanListEntity;[Ljava/lang/Object;)Ljava/lang/Object;",
                        null, new Object[0]);
                Object[] bodyArgs = (Object[]) initArgs[0];
                init$1(initArgs, null);
                bodyArgs[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcore/chat/http/bean/FastQuerySellerInfomationEvent$V2NearUserDeatailsBeanListEntity;[Ljava/lang/Object;)V",
                        bodyArgs);
            }
        }

        /**
         * Only its re-entry key differs from the other init$1 methods.
         */
        private void init$1(Object[] args, InstantReloadException marker) {
            try {
                String constructorKey = (String) args[1];
                switch (constructorKey.hashCode()) {
                    case -1968665286:
                        break;
                    case -341865834:
                        init$0();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                constructorKey, Integer.valueOf(constructorKey.hashCode()),
                                "core/chat/http/bean/FastQuerySellerInfomationEvent$V2NearUserDeatailsBeanListEntity"));
                }
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * Non-returning rethrow helper, private to this record class.
         */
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
}

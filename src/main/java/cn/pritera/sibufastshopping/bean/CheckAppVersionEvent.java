/*
 * Holds a three-level response as an event. The outer object has one QuickBaseResponse field,
 * which holds desc and code strings plus a DataEntity. The DataEntity has string, boolean and int
 * fields about versions and updates. Each level is a holder of public fields whose toString embeds
 * the next level's text, so printing the event prints the whole tree. Every class has its own
 * $change hook; when it is set, toString and construction are answered through _access$dispatch
 * instead of the local code. access$super gives the hook a path to each class's Object methods.
 */
package cn.pritera.sibufastshopping.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class CheckAppVersionEvent {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * The field has the same name as the nested type. Where a name could mean either, Java reads
     * QuickBaseResponse as this field; in a type position it still names the class.
     */
    @SuppressWarnings("UnusedDeclaration")
    public QuickBaseResponse QuickBaseResponse;

    public CheckAppVersionEvent() {
        init$0();
    }

    @Override
    public String toString() {
        // When the hook is set, the whole string comes from it and the concatenation below never
        // runs.
        final IncrementalChange change0 = $change;
        if (change0 != null) {
            return (String) change0._access$dispatch("toString.()Ljava/lang/String;", this);
        } else {
            // With the field unset this prints CheckAppVersionEvent{null}; otherwise the
            // response's own toString text sits between the braces.
            return "CheckAppVersionEvent{" + this.QuickBaseResponse + '}';
        }
    }

    // Constructor used when a class is reloaded at runtime
    CheckAppVersionEvent(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    // Dispatches a call to a super method selected by the hash of its signature
    public static Object access$super(CheckAppVersionEvent event, String signature, Object... args) {
        // Catching Throwable covers the checked exceptions of finalize, wait and clone, which this
        // method does not declare, and passes them on through rethrow$.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/bean/CheckAppVersionEvent"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void init$0() {
        IncrementalChange change = $change;
        if (change != null) {
            // The constructor arguments are requested with a null receiver, before any instance
            // state is handed over; only the empty trailing array follows.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/CheckAppVersionEvent;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // Slot 0 is set to this only after init$1, so the body dispatch is the first to
            // receive the new object.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/CheckAppVersionEvent;[Ljava/lang/Object;)V",
                    bodyArgs);
        } else {}
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[1];
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                // At this level -1561739071 re-runs init$0, while -1968665286 leaves the object as
                // it is.
                case -1561739071:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/bean/CheckAppVersionEvent"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape a method that declares none, and the
        // declared return type keeps the callers' throw statements valid.
        throw (T) thrown;
    }

    /**
     * Middle level of the response. Its desc, code and data fields stay null until something
     * assigns them, because the constructor sets none of them.
     */
    public static class QuickBaseResponse {
        public static transient volatile IncrementalChange $change;
        public static final long serialVersionUID = 0L;
        public String desc;
        public String code;
        /**
         * Holds the inner DataEntity; when null it prints as data=null.
         */
        public DataEntity data;

        public QuickBaseResponse() {
            init$0();
        }

        @Override
        public String toString() {
            final IncrementalChange change0 = $change;
            if (change0 != null) {
                return (String) change0._access$dispatch("toString.()Ljava/lang/String;", this);
            } else {
                // Example: desc "ok", code "0" and no data give desc='ok', code='0', data=null}.
                return "desc='" + this.desc + '\'' + ", code='" + this.code + '\'' + ", data=" + this.data + '}';
            }
        }

        // Constructor used when a class is reloaded at runtime
        QuickBaseResponse(Object[] args, InstantReloadException exception) {
            init$1(args, exception);
        }

        // Dispatches a call to a super method selected by the hash of its signature
        public static Object access$super(QuickBaseResponse response, String signature, Object... args) {
            try {
                Object result;
                switch (signature.hashCode()) {
                    case -2128160755:
                        result = response.super$toString();
                        break;
                    case -1554832987:
                        response.super$finalize();
                        result = null;
                        break;
                    case -1021472056:
                        // A Long or an Integer timeout both work, since only Number.longValue is
                        // called on the argument.
                        response.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        response.super$wait();
                        result = null;
                        break;
                    case 1814730534:
                        {
                            boolean equals = response.super$equals(args[0]);
                            result = new Boolean(equals);
                            break;
                        }
                    case 2025021518:
                        result = response.super$clone();
                        break;
                    default:
                        // The reported class name uses $ for the nesting, so a failure here can be
                        // told apart from one in the outer event.
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()),
                                "cn/pritera/sibufastshopping/bean/CheckAppVersionEvent$QuickBaseResponse"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private void init$0() {
            IncrementalChange change = $change;
            if (change != null) {
                // The descriptor names this class with its $-separated binary name, the same form
                // used in this class's error messages.
                Object[] args = (Object[]) change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/CheckAppVersionEvent$QuickBaseResponse;[Ljava/lang/Object;)Ljava/lang/Object;",
                        null, new Object[0]);
                Object[] bodyArgs = (Object[]) args[0];
                init$1(args, null);
                // Filled after init$1 so that a re-run of init$0 inside init$1 cannot reach the
                // body call with a missing receiver.
                bodyArgs[0] = this;
                change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/CheckAppVersionEvent$QuickBaseResponse;[Ljava/lang/Object;)V",
                        bodyArgs);
            } else {}
        }

        private void init$1(Object[] args, InstantReloadException exception) {
            try {
                String signature = (String) args[1];
                switch (signature.hashCode()) {
                    case -1968665286:
                        break;
                    // -1688069700 is this level's case for re-running init$0.
                    case -1688069700:
                        init$0();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()),
                                "cn/pritera/sibufastshopping/bean/CheckAppVersionEvent$QuickBaseResponse"));
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Innermost holder. The constructor assigns nothing, so the strings start as null,
         * needUpdate as false and forceUpdate as 0.
         */
        @SuppressWarnings("UnusedDeclaration")
        public static class DataEntity {
            public static transient volatile IncrementalChange $change;
            public static final long serialVersionUID = 0L;
            public String versionNum;
            public String version;
            public boolean needUpdate;
            public String updateDesc;
            public String updateUrl;
            /**
             * An int rather than a boolean, unlike needUpdate, and it is printed as a number
             * inside quotes.
             */
            public int forceUpdate;

            public DataEntity() {
                init$0();
            }

            @Override
            public String toString() {
                final IncrementalChange change0 = $change;
                if (change0 != null) {
                    return (String) change0._access$dispatch("toString.()Ljava/lang/String;", this);
                } else {
                    // Example: with needUpdate true, forceUpdate 1 and nothing else set, this
                    // yields versionNum='null', version='null', needUpdate='true',
                    // updateDesc='null', updateUrl='null', forceUpdate='1'}. Every value is
                    // quoted, including the boolean and the int.
                    return "versionNum='" + this.versionNum + '\'' + ", version='" + this.version + '\'' + ", needUpdate='" + this.needUpdate + '\'' + ", updateDesc='" + this.updateDesc + '\'' + ", updateUrl='" + this.updateUrl + '\'' + ", forceUpdate='" + this.forceUpdate + '\'' + '}';
                }
            }

            // Constructor used when a class is reloaded at runtime
            DataEntity(Object[] args, InstantReloadException exception) {
                init$1(args, exception);
            }

            // Dispatches a call to a super method selected by the hash of its signature
            public static Object access$super(DataEntity entity, String signature, Object... args) {
                try {
                    Object result;
                    switch (signature.hashCode()) {
                        case -2128160755:
                            result = entity.super$toString();
                            break;
                        case -1554832987:
                            entity.super$finalize();
                            result = null;
                            break;
                        case -1021472056:
                            entity.super$wait(((Number) args[0]).longValue());
                            result = null;
                            break;
                        case 244142972:
                            entity.super$wait();
                            result = null;
                            break;
                        case 1814730534:
                            {
                                // Boxed into a Boolean because every branch leaves its value in
                                // the single Object result.
                                boolean equals = entity.super$equals(args[0]);
                                result = new Boolean(equals);
                                break;
                            }
                        case 2025021518:
                            result = entity.super$clone();
                            break;
                        default:
                            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                    signature, Integer.valueOf(signature.hashCode()),
                                    "cn/pritera/sibufastshopping/bean/CheckAppVersionEvent$QuickBaseResponse$DataEntity"));
                    }
                    return result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private void init$0() {
                IncrementalChange change = $change;
                if (change != null) {
                    // The descriptor spells out the full nesting down to DataEntity, and both
                    // dispatch strings must name the same class.
                    Object[] args = (Object[]) change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/CheckAppVersionEvent$QuickBaseResponse$DataEntity;[Ljava/lang/Object;)Ljava/lang/Object;",
                            null, new Object[0]);
                    Object[] bodyArgs = (Object[]) args[0];
                    init$1(args, null);
                    bodyArgs[0] = this;
                    change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/CheckAppVersionEvent$QuickBaseResponse$DataEntity;[Ljava/lang/Object;)V",
                            bodyArgs);
                } else {}
            }

            private void init$1(Object[] args, InstantReloadException exception) {
                try {
                    String signature = (String) args[1];
                    switch (signature.hashCode()) {
                        case -1968665286:
                            break;
                        // -1591295197 re-runs init$0 for this level; any other unknown hash
                        // throws.
                        case -1591295197:
                            init$0();
                            break;
                        default:
                            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                    signature, Integer.valueOf(signature.hashCode()),
                                    "cn/pritera/sibufastshopping/bean/CheckAppVersionEvent$QuickBaseResponse$DataEntity"));
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            // Rethrows any throwable without declaring it
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Wrappers over Object's methods so the static access$super can invoke them on a given
             * DataEntity.
             */
            private String super$toString() {
                return super.toString();
            }

            private void super$finalize() throws java.lang.Throwable {
                super.finalize();
            }

            private void super$wait(final long arg0) throws java.lang.InterruptedException {
                super.wait(arg0);
            }

            private void super$wait() throws java.lang.InterruptedException {
                super.wait();
            }

            private boolean super$equals(final Object arg0) {
                return super.equals(arg0);
            }

            /**
             * Throws CloneNotSupportedException because DataEntity does not implement Cloneable;
             * access$super passes it on unchanged.
             */
            private Object super$clone() throws java.lang.CloneNotSupportedException {
                return super.clone();
            }
        }

        /**
         * QuickBaseResponse keeps its own wrappers because super inside each nested class refers
         * only to that class's own superclass.
         */
        private String super$toString() {
            return super.toString();
        }

        private void super$finalize() throws java.lang.Throwable {
            super.finalize();
        }

        private void super$wait(final long arg0) throws java.lang.InterruptedException {
            super.wait(arg0);
        }

        private void super$wait() throws java.lang.InterruptedException {
            super.wait();
        }

        private boolean super$equals(final Object arg0) {
            return super.equals(arg0);
        }

        private Object super$clone() throws java.lang.CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The outer event's wrappers, called from its top-level access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws java.lang.Throwable {
        super.finalize();
    }

    private void super$wait(final long arg0) throws java.lang.InterruptedException {
        super.wait(arg0);
    }

    private void super$wait() throws java.lang.InterruptedException {
        super.wait();
    }

    private boolean super$equals(final Object arg0) {
        return super.equals(arg0);
    }

    /**
     * CheckAppVersionEvent does not implement Cloneable, so this throws
     * CloneNotSupportedException.
     */
    private Object super$clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}

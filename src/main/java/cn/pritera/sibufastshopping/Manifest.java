/*
 * Holds one permission name string, as a constant in the nested permission class, inside an outer
 * class with no data of its own. Both classes have the same shape. A static volatile $change hook,
 * when set, takes over construction through _access$dispatch. An access$super switch reaches
 * Object's own methods through private super$ helpers. The init$0 and init$1 helpers are what the
 * public and reload constructors run. The constant is a compile-time String, so reading it needs
 * no instance and never consults $change.
 */
package cn.pritera.sibufastshopping;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class Manifest {
    /**
     * Shared by every instance; init$0 copies it into a local first, so one construction works
     * with a single hook value even if another thread replaces the field. Null means the plain
     * constructor path runs.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public Manifest() {
        // All construction work goes through init$0, which either does nothing or hands the work
        // to the hook.
        init$0();
    }

    // Constructor used when a class is reloaded at runtime
    Manifest(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    // Dispatches a call to a super method selected by the hash of its signature
    public static Object access$super(Manifest manifest, String signature, Object... args) {
        // Failures are caught and passed on unchanged through rethrow$, including the
        // InstantReloadException from the default branch, so callers see the original exception
        // type.
        try {
            Object result;
            switch (signature.hashCode()) {
                case -2128160755:
                    result = manifest.super$toString();
                    break;
                case -1554832987:
                    manifest.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // Any Number is accepted here, so a boxed Integer or Long both give the
                    // timeout in milliseconds. A non-Number argument fails the cast, and that
                    // ClassCastException is rethrown.
                    manifest.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    manifest.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = manifest.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = manifest.super$clone();
                    break;
                default:
                    // A hash that matches no case ends here, and the message carries the signature
                    // text, its hash and this class's slash-separated name.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/Manifest"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void init$0() {
        IncrementalChange change = $change;
        if (change != null) {
            // This first dispatch passes null as the receiver because no instance is handed to the
            // hook yet. Its result's slot 0 is used as the body arguments and slot 1 as the
            // signature that init$1 switches on.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/Manifest;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, new Object[0]);
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // The receiver slot is filled only after init$1 has run, so init$body is the first
            // call that gets this.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/Manifest;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            // Only args[1] is read. A hash of -1968665286 needs no further work, a hash of
            // 1974949494 re-runs init$0, and any other hash throws.
            String signature = (String) args[1];
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 1974949494:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/Manifest"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of type erasure the cast is unchecked, so the original throwable leaves as is.
        // The RuntimeException return type only lets callers write throw rethrow$(...) so that the
        // branch visibly ends.
        throw (T) thrown;
    }

    /**
     * Groups permission names as constants, with its own copy of the outer class's hook, dispatch
     * and construction helpers under its own signature strings and hashes.
     */
    public static final class permission {
        public static transient volatile IncrementalChange $change;
        /**
         * A compile-time constant, so readers get the value inlined and do not need this class
         * initialized.
         */
        public static final String JPUSH_MESSAGE="cn.pritera.sibufastshopping.permission.JPUSH_MESSAGE";
        public static final long serialVersionUID = 0L;

        public permission() {
            init$0();
        }

        // Constructor used when a class is reloaded at runtime
        permission(Object[] args, InstantReloadException exception) {
            init$1(args, exception);
        }

        // Dispatches a call to a super method selected by the hash of its signature
        public static Object access$super(permission permission1, String signature, Object... args) {
            try {
                Object result;
                switch (signature.hashCode()) {
                    case -2128160755:
                        result = permission1.super$toString();
                        break;
                    case -1554832987:
                        permission1.super$finalize();
                        result = null;
                        break;
                    case -1021472056:
                        permission1.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        permission1.super$wait();
                        result = null;
                        break;
                    case 1814730534:
                        {
                            boolean equals = permission1.super$equals(args[0]);
                            result = new Boolean(equals);
                            break;
                        }
                    case 2025021518:
                        result = permission1.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/Manifest$permission"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private void init$0() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] args = (Object[]) change._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/Manifest$permission;[Ljava/lang/Object;)Ljava/lang/Object;",
                        null, new Object[0]);
                Object[] bodyArgs = (Object[]) args[0];
                init$1(args, null);
                bodyArgs[0] = this;
                change._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/Manifest$permission;[Ljava/lang/Object;)V",
                        bodyArgs);
            } else {}
        }

        private void init$1(Object[] args, InstantReloadException exception) {
            try {
                String signature = (String) args[1];
                switch (signature.hashCode()) {
                    case -1968665286:
                        break;
                    // For this class -273961301 is the case that re-runs init$0; the no-op case
                    // has the same hash as in the outer class.
                    case -273961301:
                        init$0();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()), "cn/pritera/sibufastshopping/Manifest$permission"));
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
         * These wrappers let the static access$super call Object's implementations on a given
         * permission instance, bypassing any override.
         */
        private String super$toString() {
            return super.toString();
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$wait(long arg0) throws InterruptedException {
            super.wait(arg0);
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private boolean super$equals(Object arg0) {
            return super.equals(arg0);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long arg0) throws InterruptedException {
        super.wait(arg0);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(Object arg0) {
        return super.equals(arg0);
    }

    /**
     * Object.clone throws CloneNotSupportedException here because Manifest does not implement
     * Cloneable; access$super rethrows it unchanged.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

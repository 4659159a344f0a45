/*
 * Holds the result of a version check as a three-level object tree: the event wraps a response
 * with a code, description and plugin list, and the response holds a data entry with a version
 * code and a URL. Each of the three classes follows the same pattern. When its static
 * IncrementalChange field is set, toString and construction are handed to that replacement by
 * passing a method signature string; otherwise the class runs its own code. access$super lets
 * replacement code reach the Object methods of an instance through private super$ bridges, picked
 * by the hash of the signature string.
 */
package cn.pritera.sibufastshopping.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import core.dl.bean.PluginBean;

import java.util.List;

/**
 * Top-level event whose only data is the nested response; its toString prints just that response.
 */
public class SystemVersionCheckEvent {
    /**
     * With no replacement installed, the result wraps the response's own string, e.g. desc 'ok',
     * code '0', data and list null gives SystemVersionCheckEvent{desc='ok', code='0', data=null,
     * pluginList=null}}; a null response prints as SystemVersionCheckEvent{null}.
     */
    @Override
    public String toString() {
        // $change is read once into a local, so the null check and the dispatch use the same value
        // even if the volatile field changes in between.
        IncrementalChange change = $change;
        return change != null ? (String) change._access$dispatch("toString.()Ljava/lang/String;", new Object[]{this}) : "SystemVersionCheckEvent{" + this.QuickBaseResponse + '}';
    }

    /**
     * The field shares its name with its type. No constructor here assigns it, so it stays null
     * until set from outside or by a replacement body.
     */
    public QuickBaseResponse QuickBaseResponse;
    /**
     * Static, so one replacement serves every instance of this class; volatile makes a newly
     * installed replacement visible to other threads.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * All the work is in init$0, which returns at once unless a replacement is installed.
     */
    public SystemVersionCheckEvent() {
        init$0();
    }

    /**
     * Takes an argument array and routes on the selector string at index 1 through init$1.
     */
    SystemVersionCheckEvent(Object[] objArr, InstantReloadException instantReloadException) {
        init$1(objArr, instantReloadException);
    }

    // Routes calls from reloaded code to the superclass implementations, keyed by signature hash.
    public static Object access$super(SystemVersionCheckEvent event, String str, Object... objArr) {
        try {
            switch (str.hashCode()) {
                case -2128160755:
                    return event.super$toString();
                case -1554832987:
                    event.super$finalize();
                    return null;
                case -1021472056:
                    // The timeout arrives boxed as any Number and is read as a long.
                    event.super$wait(((Number) objArr[0]).longValue());
                    return null;
                case 244142972:
                    event.super$wait();
                    return null;
                case 1814730534:
                    // The equals result is boxed because the bridge returns Object.
                    return new Boolean(event.super$equals(objArr[0]));
                case 2025021518:
                    return event.super$clone();
                // A signature whose hash is not listed fails with InstantReloadException, whose
                // message names the string, its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/bean/SystemVersionCheckEvent"}));
            }
        } catch (Throwable throwable) {
            // Checked exceptions from finalize, wait or clone, and the InstantReloadException
            // itself, pass straight out unchanged.
            throw rethrow$(throwable);
        }
    }

    /**
     * With a replacement installed, this asks it for constructor arguments (init$args) and runs
     * init$1 on that result. It then puts this into slot 0 of the array found at index 0 and runs
     * the replacement body (init$body) with that array.
     */
    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/SystemVersionCheckEvent;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
            // The first element of the returned array is the argument array that init$body later
            // receives.
            Object[] objArr2 = (Object[]) objArr[0];
            init$1(objArr, null);
            // The body's signature takes the instance as its first parameter, so slot 0 must hold
            // this before the dispatch.
            objArr2[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/SystemVersionCheckEvent;[Ljava/lang/Object;)V", objArr2);
            return;
        }
    }

    /**
     * Switches on the hash of the string at index 1: one hash just returns, another reruns init$0,
     * and any other throws InstantReloadException.
     */
    private void init$1(Object[] objArr, InstantReloadException instantReloadException) {
        try {
            String str = (String) objArr[1];
            switch (str.hashCode()) {
                case -1968665286:
                    break;
                case -120026333:
                    init$0();
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/bean/SystemVersionCheckEvent"}));
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        // The cast to T is unchecked, so the original throwable, checked or not, is thrown as is.
        // The RuntimeException return type only lets callers write throw rethrow$(...) as a
        // statement.
        throw (T) throwable;
    }

    /**
     * Response payload: a status code and a description, both strings, plus a DataEntity and a
     * list of PluginBean entries.
     */
    public static class QuickBaseResponse {
        @Override
        public String toString() {
            IncrementalChange change = $change;
            // Prints desc before code and ends with a closing brace but opens none. For example,
            // code '200', desc 'ok', with data and list null, gives desc='ok', code='200',
            // data=null, pluginList=null}.
            return change != null ? (String) change._access$dispatch("toString.()Ljava/lang/String;", new Object[]{this}) : "desc='" + this.desc + "', code='" + this.code + "', data=" + this.data + ", pluginList=" + this.pluginList + '}';
        }

        public String code;
        public String desc;
        public DataEntity data;
        /**
         * Printed through List.toString, so each PluginBean appears in its own string form; a null
         * list prints as null.
         */
        public List<PluginBean> pluginList;
        /**
         * Separate from the outer class's field, so installing a replacement for one class leaves
         * the others running their own code.
         */
        public static transient volatile IncrementalChange $change;
        public static final long serialVersionUID = 0L;

        public QuickBaseResponse() {
            init$0();
        }

        QuickBaseResponse(Object[] objArr, InstantReloadException instantReloadException) {
            init$1(objArr, instantReloadException);
        }

        /**
         * Same bridge as the outer class, bound to this nested type; its error message names
         * SystemVersionCheckEvent$QuickBaseResponse.
         */
        public static Object access$super(QuickBaseResponse response, String str, Object... objArr) {
            try {
                switch (str.hashCode()) {
                    case -2128160755:
                        return response.super$toString();
                    case -1554832987:
                        response.super$finalize();
                        return null;
                    case -1021472056:
                        response.super$wait(((Number) objArr[0]).longValue());
                        return null;
                    case 244142972:
                        response.super$wait();
                        return null;
                    case 1814730534:
                        return new Boolean(response.super$equals(objArr[0]));
                    case 2025021518:
                        return response.super$clone();
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/bean/SystemVersionCheckEvent$QuickBaseResponse"}));
                }
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        private void init$0() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/SystemVersionCheckEvent$QuickBaseResponse;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
                Object[] objArr2 = (Object[]) objArr[0];
                init$1(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/SystemVersionCheckEvent$QuickBaseResponse;[Ljava/lang/Object;)V", objArr2);
                return;
            }
        }

        /**
         * Only the hash that reruns init$0 differs from the outer class; the hash that just
         * returns is the same in all three classes.
         */
        private void init$1(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case -1104425058:
                        init$0();
                        return;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/bean/SystemVersionCheckEvent$QuickBaseResponse"}));
                }
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * Version data: a version code and a URL, both kept as strings with no parsing or checks.
         */
        public static class DataEntity {
            @Override
            public String toString() {
                IncrementalChange change = $change;
                // Output has no class name and a trailing brace, e.g. versioncode='12', url='u'}.
                // Inside the response's string it follows data=.
                return change != null ? (String) change._access$dispatch("toString.()Ljava/lang/String;", new Object[]{this}) : "versioncode='" + this.versioncode + "', url='" + this.url + "'}";
            }

            public String versioncode;
            public String url;
            public static transient volatile IncrementalChange $change;
            public static final long serialVersionUID = 0L;

            public DataEntity() {
                init$0();
            }

            DataEntity(Object[] objArr, InstantReloadException instantReloadException) {
                init$1(objArr, instantReloadException);
            }

            /**
             * Bridge for the innermost type: it returns Object's result, or null for the void
             * methods finalize and wait.
             */
            public static Object access$super(DataEntity entity, String str, Object... objArr) {
                try {
                    switch (str.hashCode()) {
                        case -2128160755:
                            return entity.super$toString();
                        case -1554832987:
                            entity.super$finalize();
                            return null;
                        case -1021472056:
                            entity.super$wait(((Number) objArr[0]).longValue());
                            return null;
                        case 244142972:
                            entity.super$wait();
                            return null;
                        case 1814730534:
                            return new Boolean(entity.super$equals(objArr[0]));
                        case 2025021518:
                            return entity.super$clone();
                        default:
                            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/bean/SystemVersionCheckEvent$QuickBaseResponse$DataEntity"}));
                    }
                } catch (Throwable throwable) {
                    throw rethrow$(throwable);
                }
            }

            private void init$0() {
                IncrementalChange incrementalChange = $change;
                if (incrementalChange != null) {
                    Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/bean/SystemVersionCheckEvent$QuickBaseResponse$DataEntity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
                    Object[] objArr2 = (Object[]) objArr[0];
                    init$1(objArr, null);
                    objArr2[0] = this;
                    incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/bean/SystemVersionCheckEvent$QuickBaseResponse$DataEntity;[Ljava/lang/Object;)V", objArr2);
                    return;
                }
            }

            private void init$1(Object[] objArr, InstantReloadException instantReloadException) {
                try {
                    String str = (String) objArr[1];
                    switch (str.hashCode()) {
                        case -1968665286:
                            break;
                        case 2071849985:
                            init$0();
                            return;
                        default:
                            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/bean/SystemVersionCheckEvent$QuickBaseResponse$DataEntity"}));
                    }
                } catch (Throwable throwable) {
                    throw rethrow$(throwable);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
                throw (T) throwable;
            }

            /**
             * The super$ bridges are private and called only from access$super. They give
             * replacement code Object's behaviour, which the overridden toString would otherwise
             * hide.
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

            /**
             * Object.clone throws CloneNotSupportedException here because this class does not
             * implement Cloneable.
             */
            private Object super$clone() throws CloneNotSupportedException {
                return super.clone();
            }
        }

        /**
         * Bridges for QuickBaseResponse, matching those of DataEntity and the outer class one for
         * one.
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

        /**
         * As with the other clone bridges, this throws CloneNotSupportedException, since none of
         * the three classes implements Cloneable.
         */
        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Returns Object's form, the class name followed by @ and the hash code in hex, not the braced
     * form of the override.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    /**
     * The caller must hold this instance's monitor, or Object.wait throws
     * IllegalMonitorStateException; a timeout of 0 waits with no limit.
     */
    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    /**
     * Object.equals compares identity, so this is true only when the argument is the same
     * instance.
     */
    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

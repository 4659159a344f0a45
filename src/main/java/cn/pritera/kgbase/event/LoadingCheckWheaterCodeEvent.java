/*
 * Holds one event's data: an int type, a user id, token, code, message, mobile number and a nested
 * User, which in turn holds a nested AuthInfos. Chainable setters fill type, token and uid and
 * return the same instance, and each toString concatenates its own fields, so printing the event
 * also prints User and then AuthInfos through their toString methods. All three classes carry
 * their own static $change hook. Every method with a body checks that hook first and, when it is
 * set, forwards the call with a descriptor string instead of running locally. access$super, the
 * super$ helpers and rethrow$ let the hook reach Object's methods and pass failures through.
 */
package cn.pritera.kgbase.event;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

@SuppressWarnings("ALL")
public class LoadingCheckWheaterCodeEvent {

    /**
     * Instant Run
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * Defaults to 0; written by setType or by direct access, since the field is public.
     */
    public int type;

    public String uid;//用户id
    public String token;//token

    public String code;
    public String msg;
    public String mobile;
    /**
     * Null until assigned; nothing in this class creates a User.
     */
    public User user;

    @Override
    public String toString() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch(
                    "toString.()Ljava/lang/String;", this);
        }
        // The type field is left out of this string. Example: with only uid "7" set, the string
        // starts "LoadingCheckWheaterCodeEvent{uid='7', token='null'" and ends with "user=null}".
        return "LoadingCheckWheaterCodeEvent{" + "uid='" + uid + '\'' + ", token='" + token + '\'' + ", code='" + code + '\'' + ", msg='" + msg + '\'' + ", mobile='" + mobile + '\'' + ", user=" + user + '}';
    }

    /**
     * Static nested class, so a User can exist without any event instance.
     */
    public static class User {

        /**
         * Instant Run
         */
        public static transient volatile IncrementalChange $change;
        public static final long serialVersionUID = 0L;
        public String appCode;
        public String createtime;
        public String email;
        public String icon;
        public String id;
        public String introduce;
        public String job;
        public String location;
        public String mobile;
        public String nickname;
        public String password;
        public String iswallet;

        /**
         * Null until assigned; User's toString prints it through AuthInfos.toString, or as "null".
         */
        public AuthInfos AuthInfo;

        @Override
        public String toString() {
            IncrementalChange change = $change;
            if (change != null) {
                return (String) change._access$dispatch(
                        "toString.()Ljava/lang/String;", this);
            }
            // Fields appear in declaration order, each wrapped in single quotes. A null field
            // prints as 'null', which cannot be told apart from the text "null".
            return "User{" + "appCode='" + appCode + '\'' + ", createtime='" + createtime + '\'' + ", email='" + email + '\'' + ", icon='" + icon + '\'' + ", id='" + id + '\'' + ", introduce='" + introduce + '\'' + ", job='" + job + '\'' + ", location='" + location + '\'' + ", mobile='" + mobile + '\'' + ", nickname='" + nickname + '\'' + ", password='" + password + '\'' + ", iswallet='" + iswallet + '\'' + ", AuthInfo=" + AuthInfo + '}';
        }

        /**
         * Every field is a String, so values are kept exactly as assigned, with no parsing or
         * range checks.
         */
        public static class AuthInfos {

            /**
             * Instant Run
             */
            public static transient volatile IncrementalChange $change;
            public static final long serialVersionUID = 0L;
            public String age;
            public String auth_end_time;
            public String auth_shop;
            public String auth_start_time;
            public String auth_type;
            public String code;
            public String company_name;
            public String createtime;
            public String dna;
            public String email;
            public String groupid;
            public String haschildren;
            public String id;
            public String last_ip;
            public String last_logintime;
            public String login_count;
            public String mobile;
            public String move_status;
            public String oldweixin;
            public String parent_id;
            public String password;
            public String qianming;

            public String qq;
            public String realname;
            public String reg_ip;
            public String sex;
            public String sfid;
            public String shouquan;
            public String status;
            public String taobao_name;
            public String tel;
            public String updatetime;
            public String username;
            public String wangwang;
            public String web_url;
            public String weixin;
            public String weixin_name;

            @Override
            public String toString() {
                IncrementalChange change = $change;
                if (change != null) {
                    return (String) change._access$dispatch(
                            "toString.()Ljava/lang/String;", this);
                }
                // Prints every field in declaration order, each quoted. With no fields set, the
                // result is "AuthInfos{age='null', auth_end_time='null', ..." through
                // "weixin_name='null'}".
                return "AuthInfos{" + "age='" + age + '\'' + ", auth_end_time='" + auth_end_time + '\'' + ", auth_shop='" + auth_shop + '\'' + ", auth_start_time='" + auth_start_time + '\'' + ", auth_type='" + auth_type + '\'' + ", code='" + code + '\'' + ", company_name='" + company_name + '\'' + ", createtime='" + createtime + '\'' + ", dna='" + dna + '\'' + ", email='" + email + '\'' + ", groupid='" + groupid + '\'' + ", haschildren='" + haschildren + '\'' + ", id='" + id + '\'' + ", last_ip='" + last_ip + '\'' + ", last_logintime='" + last_logintime + '\'' + ", login_count='" + login_count + '\'' + ", mobile='" + mobile + '\'' + ", move_status='" + move_status + '\'' + ", oldweixin='" + oldweixin + '\'' + ", parent_id='" + parent_id + '\'' + ", password='" + password + '\'' + ", qianming='" + qianming + '\'' + ", qq='" + qq + '\'' + ", realname='" + realname + '\'' + ", reg_ip='" + reg_ip + '\'' + ", sex='" + sex + '\'' + ", sfid='" + sfid + '\'' + ", shouquan='" + shouquan + '\'' + ", status='" + status + '\'' + ", taobao_name='" + taobao_name + '\'' + ", tel='" + tel + '\'' + ", updatetime='" + updatetime + '\'' + ", username='" + username + '\'' + ", wangwang='" + wangwang + '\'' + ", web_url='" + web_url + '\'' + ", weixin='" + weixin + '\'' + ", weixin_name='" + weixin_name + '\'' + '}';
            }

            public AuthInfos() {
                // Without a hook, $init$() has no body to run, so every field starts null.
                this.$init$();
            }

            AuthInfos(Object[] objectArray, InstantReloadException instantReloadException) {
                // Used only by the hook path to build an instance without running the normal
                // constructor body.
                this.$init$(objectArray, instantReloadException);
            }

            // Instant Run entry point for calls to the superclass methods
            public static Object access$super(AuthInfos infos, String s, Object... os) {
                try {
                    Object o;
                    switch (s.hashCode()) {
                        case -2128160755:
                            o = infos.super$toString();
                            break;
                        case -1554832987:
                            infos.super$finalize();
                            o = null;
                            break;
                        case -1021472056:
                            infos.super$wait(((Number) os[0]).longValue());
                            o = null;
                            break;
                        case 244142972:
                            infos.super$wait();
                            o = null;
                            break;
                        case 1814730534: {
                            boolean equals = infos.super$equals(os[0]);
                            // The primitive result is boxed because the method returns Object.
                            o = new Boolean(equals);
                            break;
                        }
                        case 2025021518:
                            o = infos.super$clone();
                            break;
                        default:
                            // An unknown name ends here; the catch below passes this exception on
                            // unchanged.
                            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                    s, Integer.valueOf(s.hashCode()),
                                    "cn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent$User$AuthInfos"));
                    }
                    return o;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private void $init$() {
                IncrementalChange change = $change;
                if (change != null) {
                    // The descriptor lists no constructor arguments beyond the trailing object
                    // array, matching the no-arg constructor.
                    Object[] objectArray = (Object[]) change._access$dispatch(
                            "init$args.([Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent$User$AuthInfos;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                    Object[] objectArray2 = (Object[]) objectArray[0];
                    this.$init$(objectArray, null);
                    // The new instance goes into slot 0 of the body arguments before the
                    // replacement body runs.
                    objectArray2[0] = this;
                    change._access$dispatch(
                            "init$body.(Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent$User$AuthInfos;[Ljava/lang/Object;)V", objectArray2);
                }
            }

            private void $init$(Object[] objectArray, InstantReloadException instantReloadException) {
                try {
                    String s = (String) objectArray[1];
                    // One known case reruns $init$(); the other does nothing. Any other name
                    // throws.
                    switch (s.hashCode()) {
                        case -1968665286:
                            break;
                        case 1260591285:
                            this.$init$();
                            break;
                        default:
                            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                    s, Integer.valueOf(s.hashCode()),
                                    "cn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent$User$AuthInfos"));
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            // Rethrows any throwable without declaring it
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                // The unchecked cast is erased, so the original throwable leaves unchanged; the
                // return type only lets callers write "throw rethrow$(...)".
                throw (T) thrown;
            }

            private String super$toString() {
                // Each super$ helper lets access$super reach Object's version even where this
                // class overrides it.
                return super.toString();
            }

            private void super$finalize() throws Throwable {
                super.finalize();
            }

            private void super$wait(long p0) throws InterruptedException {
                super.wait(p0);
            }

            private void super$wait() throws InterruptedException {
                super.wait();
            }

            private boolean super$equals(Object p0) {
                return super.equals(p0);
            }

            private Object super$clone() throws CloneNotSupportedException {
                return super.clone();
            }
        }

        public User() {
            // Without a hook, $init$() does nothing, so every User field, AuthInfo included,
            // starts null.
            this.$init$();
        }

        User(Object[] objectArray, InstantReloadException instantReloadException) {
            // Used only by the hook path to create an instance without the normal constructor
            // body.
            this.$init$(objectArray, instantReloadException);
        }

        // Instant Run entry point for calls to the superclass methods
        public static Object access$super(User user, String s, Object... os) {
            try {
                Object o;
                switch (s.hashCode()) {
                    case -2128160755:
                        o = user.super$toString();
                        break;
                    case -1554832987:
                        user.super$finalize();
                        o = null;
                        break;
                    case -1021472056:
                        user.super$wait(((Number) os[0]).longValue());
                        o = null;
                        break;
                    case 244142972:
                        user.super$wait();
                        o = null;
                        break;
                    case 1814730534: {
                        boolean equals = user.super$equals(os[0]);
                        o = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        o = user.super$clone();
                        break;
                    default:
                        // An unknown name throws InstantReloadException, which the catch rethrows
                        // unchanged.
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                s, Integer.valueOf(s.hashCode()),
                                "cn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent$User"));
                }
                return o;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private void $init$() {
            IncrementalChange change = $change;
            if (change != null) {
                // Slot 0 of the returned array becomes the argument array for the body call, and
                // slot 1 is the name switched on below.
                Object[] objectArray = (Object[]) change._access$dispatch(
                        "init$args.([Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent$User;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objectArray2 = (Object[]) objectArray[0];
                this.$init$(objectArray, null);
                objectArray2[0] = this;
                change._access$dispatch(
                        "init$body.(Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent$User;[Ljava/lang/Object;)V", objectArray2);
            }
        }

        private void $init$(Object[] objectArray, InstantReloadException instantReloadException) {
            try {
                String s = (String) objectArray[1];
                // The case calling $init$() reruns the normal body; the other known case does
                // nothing.
                switch (s.hashCode()) {
                    case -1968665286:
                        break;
                    case -349063556:
                        this.$init$();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                s, Integer.valueOf(s.hashCode()),
                                "cn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent$User"));
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The erased cast lets any throwable, checked or not, leave without a throws clause on
            // callers.
            throw (T) thrown;
        }

        private String super$toString() {
            // These helpers give access$super a route to Object's methods for User.
            return super.toString();
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$wait(long p0) throws InterruptedException {
            super.wait(p0);
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private boolean super$equals(Object p0) {
            return super.equals(p0);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Returns this so calls chain. Example: new
     * LoadingCheckWheaterCodeEvent().setType(1).setUid("u").setToken("t") leaves code, msg, mobile
     * and user null.
     */
    public LoadingCheckWheaterCodeEvent setType(int type) {
        IncrementalChange change = $change;
        if (change != null) {
            return (LoadingCheckWheaterCodeEvent) change._access$dispatch(
                    "setType.(I)Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent;", this, new Integer(type));
        }
        this.type = type;
        return this;
    }

    /**
     * Stores the value as given; null is accepted and later printed as 'null'.
     */
    public LoadingCheckWheaterCodeEvent setToken(String token) {
        IncrementalChange change = $change;
        if (change != null) {
            return (LoadingCheckWheaterCodeEvent) change._access$dispatch(
                    "setToken.(Ljava/lang/String;)Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent;", this, token);
        }
        this.token = token;
        return this;
    }

    /**
     * No check on the value; null or empty strings are stored as they are.
     */
    public LoadingCheckWheaterCodeEvent setUid(String uid) {
        IncrementalChange change = $change;
        if (change != null) {
            return (LoadingCheckWheaterCodeEvent) change._access$dispatch(
                    "setUid.(Ljava/lang/String;)Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent;", this, uid);
        }
        this.uid = uid;
        return this;
    }

    public LoadingCheckWheaterCodeEvent() {
        // Without a hook, every field keeps its default: type 0 and all references null.
        this.$init$();
    }

    LoadingCheckWheaterCodeEvent(Object[] objectArray, InstantReloadException instantReloadException) {
        // Used only by the hook path to build an instance without running the normal constructor
        // body.
        this.$init$(objectArray, instantReloadException);
    }

    // Instant Run entry point for calls to the superclass methods
    public static Object access$super(LoadingCheckWheaterCodeEvent event, String s, Object... os) {
        try {
            Object o;
            switch (s.hashCode()) {
                case -2128160755:
                    o = event.super$toString();
                    break;
                case -1554832987:
                    event.super$finalize();
                    o = null;
                    break;
                case -1021472056:
                    event.super$wait(((Number) os[0]).longValue());
                    o = null;
                    break;
                case 244142972:
                    event.super$wait();
                    o = null;
                    break;
                case 1814730534: {
                    boolean equals = event.super$equals(os[0]);
                    o = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o = event.super$clone();
                    break;
                default:
                    // An unknown name throws here, and the catch below passes the exception on
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "cn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent"));
            }
            return o;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void $init$() {
        IncrementalChange change = $change;
        if (change != null) {
            // The returned array carries the body arguments at slot 0 and the constructor name at
            // slot 1.
            Object[] objectArray = (Object[]) change._access$dispatch(
                    "init$args.([Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
            Object[] objectArray2 = (Object[]) objectArray[0];
            this.$init$(objectArray, null);
            // This instance fills slot 0 so the replacement body can act on it.
            objectArray2[0] = this;
            change._access$dispatch(
                    "init$body.(Lcn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent;[Ljava/lang/Object;)V", objectArray2);
        }
    }

    private void $init$(Object[] objectArray, InstantReloadException instantReloadException) {
        try {
            String s = (String) objectArray[1];
            // Case 1288591713 reruns the no-arg body and -1968665286 does nothing; any other name
            // throws.
            switch (s.hashCode()) {
                case -1968665286:
                    break;
                case 1288591713:
                    this.$init$();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "cn/pritera/kgbase/event/LoadingCheckWheaterCodeEvent"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable passes through unchanged.
        throw (T) thrown;
    }

    private String super$toString() {
        // These helpers let access$super reach Object's methods for the event class.
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

/*
 * Holds one location reading: latitude, longitude, bearing and address parts, plus an int flag and
 * an untyped object passed to the constructor. Construction sets flag to 0 and stores that object,
 * which getAMapLocation hands back unchanged. toString prints every field. Each method with a body
 * checks the static $change hook first and forwards to it when set. access$super, the super$
 * helpers and rethrow$ let that hook reach Object's methods and rethrow failures unchanged.
 */
package cn.pritera.kgbase.event;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

@SuppressWarnings("ALL")
public class LocationEvent {
    /**
     * Instant Run
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Set to 0 at construction; being public, it can be changed freely afterwards.
     */
    public int flag;
    /**
     * Typed as Object, so callers of getAMapLocation must cast it to the type they stored.
     */
    public Object object;

    /**
     * The numeric fields stay 0.0 and the address strings stay null until assigned directly.
     */
    public double latitude; //纬度
    public double lontitude; //经度
    public float bearing; //航向
    public String province; //省名称
    public String city; //市名称
    public String district;   //区名称
    public String street; //街道
    public String addrStr; //具体地址

    public Object getAMapLocation() {
        IncrementalChange change = $change;
        if (change != null) {
            return change._access$dispatch(
                    "getAMapLocation.()Ljava/lang/Object;", this);
        }
        // Returns the stored reference itself, without cast or copy, and null if the constructor
        // received null.
        return this.object;
    }

    @Override
    public String toString() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch(
                    "toString.()Ljava/lang/String;", this);
        }
        // Example: new LocationEvent(null) prints "LocationEvent{flag=0, object=null,
        // latitude=0.0, lontitude=0.0, bearing=0.0, province='null', ..." up to "addrStr='null'}".
        return "LocationEvent{" + "flag=" + this.flag + ", " + "object=" + this.object + ", " + "latitude=" + this.latitude + ", " + "lontitude=" + this.lontitude + ", " + "bearing=" + this.bearing + ", " + "province='" + this.province + "', " + "city='" + this.city + "', " + "district='" + this.district + "', " + "street='" + this.street + "', " + "addrStr='" + this.addrStr + "'}";
    }

    public LocationEvent(Object object) {
        // Any object, null included, is accepted and stored.
        this.$init$(object);
    }

    LocationEvent(Object[] objectArray, InstantReloadException instantReloadException) {
        // Used only by the hook path to build an instance without running the normal constructor
        // body.
        this.$init$(objectArray, instantReloadException);
    }

    // Instant Run entry point for calls to the superclass methods
    public static Object access$super(LocationEvent event, String s, Object... os) {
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
                    // An unknown name throws, and the catch below passes the exception on
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "cn/pritera/kgbase/event/LocationEvent"));
            }
            return o;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void $init$(Object object) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] objectArray = (Object[]) change._access$dispatch(
                    "init$args.([Lcn/pritera/kgbase/event/LocationEvent;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;", null, object, new Object[0]);
            Object[] objectArray2 = (Object[]) objectArray[0];
            this.$init$(objectArray, null);
            objectArray2[0] = this;
            change._access$dispatch(
                    "init$body.(Lcn/pritera/kgbase/event/LocationEvent;Ljava/lang/Object;[Ljava/lang/Object;)V", objectArray2);
            // Returning here skips the assignments below, so only the replacement body sets flag
            // and object.
            return;
        }
        // Explicitly 0, matching the field default.
        this.flag = 0;
        this.object = object;
    }

    private void $init$(Object[] objectArray, InstantReloadException instantReloadException) {
        try {
            String s = (String) objectArray[1];
            switch (s.hashCode()) {
                case -1968665286:
                    break;
                case 895197651:
                    // Slot 2 carries the constructor argument; the other known case does nothing.
                    this.$init$(objectArray[2]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "cn/pritera/kgbase/event/LocationEvent"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets any throwable leave without being declared.
        throw (T) thrown;
    }

    private String super$toString() {
        // These helpers give access$super a route to Object's own methods.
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

/*
 * Registers GPS position listeners and a GPS status listener on an Android LocationManager, and
 * records when a fix uses enough satellites. startUpdates() subscribes the three listeners and
 * stopUpdates() removes the same three. The status callback reaches onGpsStatusChanged through the
 * static access method, which writes into the state object given to the constructor.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Iterator;

public class LocationProvider {
    public LocationManager locationManager = null;
    LocationListener fallbackListener = new e(this);
    LocationListener locationListener = new f(this);
    private final GpsStatus.Listener gpsStatusListener = new g(this);
    Context context;
    a state;
    a.a_2 callback;

    // Entry point used by the GPS status listener.
    static void access$5000(LocationProvider provider, int event, GpsStatus gpsStatus) {
        provider.onGpsStatusChanged(event, gpsStatus);
    }

    LocationProvider(Context context, LocationManager locationManager, a.a_2 locationCallback, a state) {
        this.context = context;
        this.locationManager = locationManager;
        this.state = state;
        this.callback = locationCallback;
    }

    /**
     * Requests GPS updates at the caller's interval and distance, plus a second subscription every
     * 5000 ms with no minimum distance. Both deliver on the main looper, so callbacks run on the
     * main thread. Any exception, such as a missing location permission, is printed and swallowed.
     */
    void startUpdates(long fixInterval, float fixMovement) {
        try {
            Looper mainLooper = context.getMainLooper();
            // Gives the calling thread a looper if it has none, while updates still go to the main
            // looper.
            if(Looper.myLooper()==null){
                Looper.prepare();
            }
            locationManager.addGpsStatusListener(gpsStatusListener);
            locationManager.requestLocationUpdates("gps", fixInterval, fixMovement, locationListener, mainLooper);
            locationManager.requestLocationUpdates("gps", 5000L, 0F, fallbackListener, mainLooper);
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    void reset() {
    }

    void stopUpdates() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (gpsStatusListener != null) {
            locationManager.removeGpsStatusListener(gpsStatusListener);
        }
        if (fallbackListener != null) {
            locationManager.removeUpdates(fallbackListener);
        }

    }

    private void onGpsStatusChanged(int event, GpsStatus gpsStatus) {
        // 4: GPS_EVENT_SATELLITE_STATUS, 1: GPS_EVENT_STARTED, 2: GPS_EVENT_STOPPED
        if (event == 4) {
            int maxSatellites = gpsStatus.getMaxSatellites();
            Iterator iterator = gpsStatus.getSatellites().iterator();
            int used = 0;
            // The loop also stops once used exceeds the reported maximum. Example: four
            // satellites, three of them usedInFix, give used = 3, which meets the threshold below
            // and stamps state.i with the current elapsed realtime.
            while (iterator.hasNext() && used <= maxSatellites) {
                if (((GpsSatellite) iterator.next()).usedInFix()) {
                    used++;
                }
            }
            if (used >= 3) {
                state.i = SystemClock.elapsedRealtime();
            }
        } else if (event == 1) {
        } else if (event == 2) {
            state.b(false);
        }
    }
}

package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in of the Baidu location SDK: hands on the fixes of Android's LocationManager (network, and GPS
 * when the option opens it) to its listeners as BDLocations.
 */
public class LocationClient {
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final LocationListener forwarder = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            BDLocation location = new BDLocation(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation, fix.getLatitude(), fix.getLongitude());
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * A scan span below 1000 ms here asks Android for fixes as often as they come, while the Baidu
     * SDK takes such a span to mean a single fix.
     */
    public void start() {
        List<String> providers = manager.getAllProviders();
        if (option.openGps && providers.contains(LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, forwarder, Looper.getMainLooper());
        }
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.scanSpan, 0, forwarder, Looper.getMainLooper());
        }
    }

    public void stop() {
        manager.removeUpdates(forwarder);
    }
}

package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PlaceList;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the AMap location SDK: hands on the fixes of Android's LocationManager (GPS and network
 * providers) as AMapLocations, with their address taken from the nearest place of the stand-ins'
 * place list (stubs/data/places.json) in place of the vendor's reverse geocoding.
 */
public class LocationManagerProxy {
    private final LocationManager manager;
    private final Map<AMapLocationListener, LocationListener> forwarders = new HashMap<>();

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /**
     * Asks for fixes from every provider ("lbs" means all of them); a negative interval asks for one
     * fix only.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        final boolean once = minTime < 0;
        LocationListener forwarder = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                if (once) {
                    removeUpdates(listener);
                }
                listener.onLocationChanged(withAddress(fix));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onProviderEnabled(provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onProviderDisabled(provider);
            }
        };
        removeUpdates(listener);
        forwarders.put(listener, forwarder);
        // This stub never reads the provider argument and asks for both GPS and network updates
        // whatever was passed, whereas the SDK limits its "gps" provider to GPS fixes.
        for (String name : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(name)) {
                manager.requestLocationUpdates(name, Math.max(minTime, 0), minDistance, forwarder, Looper.getMainLooper());
            }
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            manager.removeUpdates(forwarder);
        }
    }

    public void destroy() {
        for (LocationListener forwarder : forwarders.values()) {
            manager.removeUpdates(forwarder);
        }
        forwarders.clear();
    }

    static AMapLocation withAddress(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        Bundle extras = fix.getExtras() == null ? new Bundle() : new Bundle(fix.getExtras());
        JSONObject place = PlaceList.nearest(fix.getLatitude(), fix.getLongitude());
        if (place != null) {
            location.province = place.getString("province");
            location.city = place.getString("city");
            location.district = place.getString("district");
            location.adCode = place.getString("adcode");
            extras.putString("citycode", place.getString("citycode"));
            extras.putString("desc", location.province + " " + location.city + " " + location.district + " "
                    + place.getString("address") + " 靠近" + place.getString("name"));
        }
        location.setExtras(extras);
        return location;
    }
}

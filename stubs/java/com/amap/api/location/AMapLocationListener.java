package com.amap.api.location;

import android.location.LocationListener;

/**
 * Stand-in of the AMap location SDK: receives the fixes a LocationManagerProxy hands on.
 */
public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}

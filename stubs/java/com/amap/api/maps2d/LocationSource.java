package com.amap.api.maps2d;

import android.location.Location;

/**
 * Stand-in of the AMap 2D map SDK: what gives the map its own-position fixes.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

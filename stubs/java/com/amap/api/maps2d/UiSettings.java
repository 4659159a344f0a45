package com.amap.api.maps2d;

/**
 * Stand-in of the AMap 2D map SDK: the map's own controls (this stand-in draws none; it keeps the
 * switches).
 */
public class UiSettings {
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}

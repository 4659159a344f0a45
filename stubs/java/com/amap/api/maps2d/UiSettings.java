package com.amap.api.maps2d;

/**
 * Stand-in of the AMap 2D map SDK: the switches of the map's own controls, which this stand-in does
 * not draw, so they change nothing.
 */
public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}

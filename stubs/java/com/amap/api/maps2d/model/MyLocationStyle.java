package com.amap.api.maps2d.model;

/**
 * Stand-in of the AMap 2D map SDK: how the map draws the user's own position (its icon; this
 * stand-in draws no accuracy circle, so the circle's stroke changes nothing).
 */
public class MyLocationStyle {
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }
}

package com.amap.api.maps2d.model;

/**
 * Stand-in of the AMap 2D map SDK: how the map draws the user's own position.
 */
public class MyLocationStyle {
    BitmapDescriptor icon;
    int strokeColor;
    float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }
}

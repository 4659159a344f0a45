package com.baidu.mapapi.map;

/**
 * Stand-in of the Baidu map SDK: how the own position is shown (mode, direction arrow, custom icon).
 * This stand-in's map draws it as a plain dot, so nothing of it is kept.
 */
public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}

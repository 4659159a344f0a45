package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in of the Baidu map SDK: a place of the base map (this stand-in's map has none to tap).
 */
public final class MapPoi {
    public String getName() {
        return "";
    }

    public LatLng getPosition() {
        return null;
    }
}

package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in of the Baidu map SDK: the status changes the app asks for.
 */
public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate(from -> from.zoom(zoom));
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate(from -> from.target(target));
    }
}

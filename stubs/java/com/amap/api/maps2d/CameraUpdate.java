package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

/**
 * Stand-in of the AMap 2D map SDK: a change of the camera, applied by AMap to its current position
 * and the size of its view.
 */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from, Projection projection);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}

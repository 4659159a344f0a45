package com.amap.api.maps2d.model;

/**
 * Stand-in of the AMap 2D map SDK: where the camera looks (target and zoom; a 2D map draws without
 * tilt and bearing, so they are not kept).
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}

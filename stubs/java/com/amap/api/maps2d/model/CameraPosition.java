package com.amap.api.maps2d.model;

/**
 * Stand-in of the AMap 2D map SDK: where the camera looks (target and zoom; tilt and bearing are kept
 * but a 2D map draws without them).
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}

package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

/**
 * Stand-in of the AMap 2D map SDK: the camera changes the app asks for.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((from, projection) -> position);
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate((from, projection) -> new CameraPosition(target, from.zoom, 0, 0));
    }

    /** Centres the box and takes the largest whole zoom at which it fits in the view, less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((from, projection) -> {
            LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            float zoom = AMap.MAX_ZOOM;
            while (zoom > AMap.MIN_ZOOM && !projection.fits(bounds, zoom, padding)) {
                zoom--;
            }
            return new CameraPosition(centre, zoom, 0, 0);
        });
    }
}

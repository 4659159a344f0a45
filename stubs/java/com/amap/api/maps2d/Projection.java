package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

/**
 * Stand-in of the AMap 2D map SDK: turns positions into points of the map view and back, where the
 * camera and the view's size put them (WebMercator).
 */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng position) {
        return mercator().toScreen(position.latitude, position.longitude);
    }

    public LatLng fromScreenLocation(Point point) {
        double[] position = mercator().fromScreen(point.x, point.y);
        return new LatLng(position[0], position[1]);
    }

    boolean fits(LatLngBounds bounds, float zoom, int padding) {
        double scale = WebMercator.scale(zoom);
        double w = (WebMercator.x(bounds.northeast.longitude) - WebMercator.x(bounds.southwest.longitude)) * scale;
        double h = (WebMercator.y(bounds.southwest.latitude) - WebMercator.y(bounds.northeast.latitude)) * scale;
        return w <= map.width() - 2 * padding && h <= map.height() - 2 * padding;
    }

    private WebMercator mercator() {
        CameraPosition camera = map.getCameraPosition();
        return new WebMercator(camera.target.latitude, camera.target.longitude, camera.zoom, map.width(), map.height());
    }
}

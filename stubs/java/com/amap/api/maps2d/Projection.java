package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

/**
 * Stand-in of the AMap 2D map SDK: turns positions into points of the map view and back (Web
 * Mercator, 256-pixel tiles, as map SDKs draw).
 */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng position) {
        double scale = scale(map.getCameraPosition().zoom);
        LatLng target = map.getCameraPosition().target;
        double x = (worldX(position.longitude) - worldX(target.longitude)) * scale + map.width() / 2.0;
        double y = (worldY(position.latitude) - worldY(target.latitude)) * scale + map.height() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = scale(map.getCameraPosition().zoom);
        LatLng target = map.getCameraPosition().target;
        double wx = worldX(target.longitude) + (point.x - map.width() / 2.0) / scale;
        double wy = worldY(target.latitude) + (point.y - map.height() / 2.0) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360 - 180);
    }

    boolean fits(LatLngBounds bounds, float zoom, int padding) {
        double scale = scale(zoom);
        double w = (worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude)) * scale;
        double h = (worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude)) * scale;
        return w <= map.width() - 2 * padding && h <= map.height() - 2 * padding;
    }

    private static double scale(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}

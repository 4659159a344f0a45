package com.amap.api.maps2d;

import android.graphics.Point;

/**
 * Part of the map stand-ins (AMap's Projection and Baidu's BaiduMap both use it): Web Mercator with
 * 256-pixel tiles, as map SDKs draw, on a view of the given size centred on a target at a zoom.
 */
public final class WebMercator {
    private final double targetX;
    private final double targetY;
    private final double scale;
    private final double width;
    private final double height;

    public WebMercator(double targetLatitude, double targetLongitude, float zoom, int width, int height) {
        targetX = x(targetLongitude);
        targetY = y(targetLatitude);
        scale = scale(zoom);
        this.width = width;
        this.height = height;
    }

    /** The point of the view where the position lies. */
    public Point toScreen(double latitude, double longitude) {
        return new Point((int) Math.round((x(longitude) - targetX) * scale + width / 2),
                (int) Math.round((y(latitude) - targetY) * scale + height / 2));
    }

    /** The position at a point of the view: {latitude, longitude}. */
    public double[] fromScreen(double px, double py) {
        double x = targetX + (px - width / 2) / scale;
        double y = targetY + (py - height / 2) / scale;
        return new double[]{Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180};
    }

    static double scale(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}

package com.baidu.mapapi.map;

/**
 * Stand-in of the Baidu map SDK: how a MapView starts (status; the controls are kept as switches,
 * this stand-in draws none).
 */
public class BaiduMapOptions {
    MapStatus mapStatus = new MapStatus.Builder().build();
    boolean compassEnabled = true;
    boolean zoomControlsEnabled = true;
    boolean scaleControlEnabled = true;

    public BaiduMapOptions mapStatus(MapStatus status) {
        mapStatus = status;
        return this;
    }

    public BaiduMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControlEnabled = enabled;
        return this;
    }
}

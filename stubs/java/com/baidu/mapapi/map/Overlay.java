package com.baidu.mapapi.map;

/**
 * Stand-in of the Baidu map SDK: something the map holds and draws.
 */
public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}

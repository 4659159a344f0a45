package com.baidu.mapapi.map;

/**
 * Stand-in of the Baidu map SDK: what an overlay is made of.
 */
public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
